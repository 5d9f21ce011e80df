/*
 * Wraps one screen item element and reads its id, type and icon as integers, and its title and
 * text, on demand. The constructor keeps only the element; the icon stays null until someone sets
 * it.
 */
package com.MitaZa.Common.Screen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.MitaZa.Common.loader.ImageLoader;

import org.w3c.dom.Element;

/**
 * A row's data, read from its element: id, type, icon, title attributes and the JSON content.
 */
public class BaseScreenItem {
	final Element item;
	Drawable icon;

	public BaseScreenItem(Context context, ImageLoader imageLoader, Element item, int level) {
		this.item = item;
	}

	/**
	 * Any attribute that is not an integer, missing ones included, reads as 0.
	 */
	int number(String attribute) {
		try {
			return Integer.parseInt(item.getAttribute(attribute));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getId() {
		return number("id");
	}

	public int getItemType() {
		return number("type");
	}

	public int getIconType() {
		return number("icon");
	}

	public String getTitle() {
		return item.getAttribute("title");
	}

	public String getContent() {
		// getTextContent joins the text of all descendants, so the text of nested item elements is
		// included.
		return item.getTextContent();
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
