/*
 * Builds one screen item from an XML element and, after passing the element to BaseScreenItem,
 * derives flags and an icon from the item's numeric type and icon codes. typeOf turns the raw type
 * number into an ItemType. The constructor maps that type to the folder, promotion, shortcut and
 * number flags. The icon code picks a drawable from the app's resources.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.content.Context;
import android.content.res.Resources;

import com.MitaZa.Common.Screen.BaseScreenItem;
import com.MitaZa.Common.loader.ImageLoader;
import com.MitaZa.Onewinner.R;

import org.w3c.dom.Element;

public final class ScreenItem extends BaseScreenItem {
	public ScreenItem (	Context context, 
			          ImageLoader imageLoader, Element item, int level ) {
		
		super(context, imageLoader, item, level);
		Resources r = context.getResources();
		
		
		 // Field initializers run right after super returns and before this body, so the true
		 // values set here are not overwritten by the "= false" defaults.
		 switch (typeOf(getItemType()))
         {
             
             case Folder:
                 isFolder = true;
                 break;
             case PromotionCode:
                 isPromotion = true;
                 break;
             case ShortCutSharing:
                 isShortCut = true;
                 break;
             case MyData:
             // MyData (type code 7) sets hasNumber; other types, such as Vote, leave every flag
             // false.
             case Number1:
                 hasNumber = true;
                 break;
             default:break;
         } 
		 // Codes 4, 5, 6 and 9 pick specific drawables. Code 1 and any unlisted code, say 7, get
		 // noicon. Codes 2, 3, 8 and 10 leave the icon untouched by this constructor.
		 switch (getIconType()) {
			 case 1:			
		           setIcon(r.getDrawable(R.drawable.noicon));		
		           break;
			 case 4:
		           setIcon(r.getDrawable(R.drawable.help1icon));		
		           break;
			 case 5:
		           setIcon(r.getDrawable(R.drawable.informationicon));		
		           break;
			 case 6:
		           setIcon(r.getDrawable(R.drawable.onewinnericon));		
		           break;
			 case 9:
		           setIcon(r.getDrawable(R.drawable.promotionalcodeicon));		
		           break;
			 case 8:
				 break;
			 case 2:
				 break;
			 case 3:
				 break;
			 case 10:
				 break;
			 default:
		           // Unrecognised icon codes fall back to the "no icon" image
		           setIcon(r.getDrawable(R.drawable.noicon));
		           break;
		 }
		 
		
    }
	
	private Boolean isFolder = false;
	private Boolean hasNumber = false;
	private Boolean isHidden = false;
	private Boolean isShortCut = false;
	private Boolean isPromotion = false;
    private Boolean isPending  = false;
    
    /**
     * Codes missing from the table, such as 2 or 100, map to ItemType.Unknown, which the
     * constructor's type switch ignores.
     */
    public static ItemType typeOf (int value) {
	    switch (value) {
	    	case 1: return ItemType.Vote;
	    	case 4: return ItemType.Folder;
	    	case 25: return ItemType.Contact;
	    	case 7: return ItemType.MyData;
	    	case 11: return ItemType.ProfilerItem;
	    	case 19: return ItemType.PromotionCode;
	    	case 20: return ItemType.ShortCutSharing;
	    	case 10: return ItemType.NormalItem;
	    	case 23: return ItemType.Message;
	    	case 44: return ItemType.MainSpace;
	    	case 26: return ItemType.OneEntity;
	    	case 27: return ItemType.OneEntityAdd;
	    	case 37: return ItemType.HelpInitMain;
	    	case 38: return ItemType.HelpInitHistory;
	    	case 39: return ItemType.HelpInitNotification;
	    	case 40: return ItemType.HelpInitProfiler;  
	    	case 45: return ItemType.HelpInitMainPhoto;
	    	case 46: return ItemType.AppSocial;
	    	case 47: return ItemType.HelpInitOnewinner;
	    	case 48: return ItemType.Competition;
	    	case 49: return ItemType.CompetitionAdd;
	    	case 62: return ItemType.CompetitionHistory;
	    	case 50: return ItemType.OnewinnerConcept1;
	    	case 51: return ItemType.OnewinnerConcept2;
     		default: return ItemType.Unknown;
	    }
    }

}
