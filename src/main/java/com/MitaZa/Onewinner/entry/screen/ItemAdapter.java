/*
 * Turns each ScreenEntry into a row view. getView takes the entry at the requested position,
 * records that position on it, builds a ScreenItem from the entry's element and level, and picks a
 * row class by the item's type; that class's createView produces the view. Every row class
 * receives the same adapter, activity, context, token, DataStore and two callbacks, so listeners
 * inside a row can reach shared data through the adapter. Types without a case fall back to a
 * ScreenItemBase with the default layout.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.view.View;
import android.view.ViewGroup;

import com.MitaZa.Common.Screen.ScreenAdapter;
import com.MitaZa.Common.Screen.ScreenEntry;
import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;

/**
 * Shared data comes from ScreenAdapter's getters; this class adds only the dispatch by item type.
 */
public final class ItemAdapter extends ScreenAdapter {

    /**
     * Delegates to ScreenAdapter. Row listeners such as ModifyClickListener and
     * NumbersSendCallback call it through owner.adapter for the device account id and the store
     * source.
     */
    @Override
    public DataStore getDataStore(){
        return super.getDataStore();
    }

    /**
     * A new row object is built on every call. Between calls a row keeps only what createView
     * stores on pConvertView, such as CompetitionItem's holder tag.
     */
    @Override
    public View getView(int pPosition,View pConvertView,ViewGroup pParent) {
        View row = null;

        try {
            // An out-of-range position makes get throw; the exception is caught below and the row
            // is null.
            ScreenEntry e = this.getEntries().get(pPosition);
            e.setPosition(pPosition);

            // The item is built from the entry's XML element and level.
            ScreenItem item = new ScreenItem(this.getContext(), null, e.getElement(), e.getLevel());

            // typeOf maps the item's type value to one of the cases below. Every case passes the
            // same arguments and differs only in the row class, and each ends with break so
            // exactly one createView runs.
            switch (ScreenItem.typeOf(item.getItemType())) {
                case ProfilerItem: {
                    row = new ProfilerItemScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case OneEntity: {
                    row = new OneEntityScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case OneEntityAdd: {
                    row = new OneEntityAddScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitMain: {
                    row = new HelpInitMainScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitHistory: {
                    row = new HelpInitHistoryScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitOnewinner: {
                    row = new HelpInitOnewinnerScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitNotification: {
                    row = new HelpInitNotificationScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitProfiler: {
                    row = new HelpInitProfilerScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case MainSpace: {
                    row = new MainSpaceScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case HelpInitMainPhoto: {
                    row = new HelpInitMainPhotoScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case AppSocial: {
                    row = new AppSocialItem(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                // CompetitionItem keeps this adapter so that its listeners can reach the DataStore
                // and the context.
                case Competition: {
                    row = new CompetitionItem(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case CompetitionAdd: {
                    row = new CompetitionAddScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case OnewinnerConcept1: {
                    row = new OnewinnerConcept1Screen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case OnewinnerConcept2: {
                    row = new OnewinnerConcept2Screen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                case CompetitionHistory: {
                    row = new CompetitionHistoryScreen(this, this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);

                } break;

                // Any other type is shown with the generic base item and the screenitemdefault
                // layout.
                default: {
                    row = new ScreenItemBase(this.getActivity(), this.getContext(), this.getToken(), super.getDataStore(), item, R.layout.screenitemdefault, this.getProfilerItemCallback(), this.getItemCallback()).createView(pPosition, pConvertView, pParent);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            row = null;
        }

        return row;
    }
}
