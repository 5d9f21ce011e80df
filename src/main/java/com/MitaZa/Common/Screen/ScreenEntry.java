package com.MitaZa.Common.Screen;

import org.w3c.dom.Element;

/**
 * One row of a screen: its element in the screen XML and how deep it is nested.
 */
public final class ScreenEntry {
	final Element element;
	final int level;
	int position;

	public ScreenEntry(Element element, int level) {
		this.element = element;
		this.level = level;
	}

	public Element getElement() {
		return element;
	}

	public int getLevel() {
		return level;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
