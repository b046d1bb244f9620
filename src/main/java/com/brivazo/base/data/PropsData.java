/*
 * Serializable group of PropItem entries with a label and default flag; the constructor sets
 * isDefault false and label "", and getList creates and keeps an empty list.
 */
package com.brivazo.base.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropsData implements Serializable {

	private List<PropItem> list;

	public boolean isDefault;

	public String label;

	public PropsData() {
		isDefault = false;
		label = "";
	}

	public static class PropItem implements Serializable {
		public String name;
		public String type;
	}

	public List<PropItem> getList() {
		if (list == null) {
			list = new ArrayList<>();
		}
		return list;
	}

}
