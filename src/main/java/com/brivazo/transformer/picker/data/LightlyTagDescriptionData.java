/*
 * Serializable holder of two strings, title and content, whose getters return an empty string when
 * the field is null.
 */
package com.brivazo.transformer.picker.data;

import java.io.Serializable;

public class LightlyTagDescriptionData implements Serializable {

	private String title;
	private String content;

	/**
	 * Reads the title field, which setDescription writes.
	 */
	public String getDescription() {
		if (title == null) {
			return "";
		}
		return title;
	}

	public void setDescription(String title) {
		this.title = title;
	}

	public String getAttentions() {
		if (content == null) {
			return "";
		}
		return content;
	}

	public void setAttentions(String content) {
		this.content = content;
	}

}
