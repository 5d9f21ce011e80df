/*
 * Fetches the account's screen as XML by posting to the "screen" action and parses it. It keeps
 * one entry per item element, in document order, each with its nesting depth. load does network
 * I/O, so it belongs off the UI thread. getEntries returns the last successful result.
 */
package com.MitaZa.Common.Screen;

import android.content.Context;
import android.content.SharedPreferences;

import com.MitaZa.Common.resource.ResourceResolver;
import com.MitaZa.Common.storage.DataSource;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Loads an account's screen from the backend: XML with one item element per row.
 */
public final class ScreenManager {
	final DataSource source;
	List<ScreenEntry> entries = new ArrayList<ScreenEntry>();

	public ScreenManager(Context context, DataSource source, SharedPreferences settings, ResourceResolver resolver) {
		this.source = source;
	}

	public boolean load(String token, int deviceAccountId) {
		String xml = source.post("screen", token, "idDeviceAccount", deviceAccountId);
		if (xml == null) {
			return false;
		}
		try {
			NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getElementsByTagName("item");
			List<ScreenEntry> list = new ArrayList<ScreenEntry>();
			for (int i = 0; i < items.getLength(); i++) {
				int level = 0;
				// Counts item ancestors up to the first parent that is not an item: an item
				// directly under the root is level 0, and an item inside it is level 1.
				for (Node n = items.item(i).getParentNode(); "item".equals(n.getNodeName()); n = n.getParentNode()) {
					level++;
				}
				list.add(new ScreenEntry((Element) items.item(i), level));
			}
			// The list is replaced only after a full parse, so a failed load keeps the previous
			// entries.
			entries = list;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public List<ScreenEntry> getEntries() {
		return entries;
	}
}
