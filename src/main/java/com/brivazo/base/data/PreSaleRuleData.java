/*
 * Response holding a Result with a list of rule strings and one sized Image. getResult, getRule
 * and getImg create and keep empty values on first call, but a fresh Image still has a null img
 * and w and h of 0.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreSaleRuleData extends MGBaseData{
	public static class Image implements Serializable{
		public String img;
		public int w;
		public int h;
		public Image(){

		}
	}
	public static class Result implements Serializable{
		public Result(){

		}
		public List<String> getRule() {
			if (rule == null) {
				rule = new ArrayList<String>();
			}
			return rule;
		}

		public Image getImg() {
			if (img == null) {
				img = new Image();
			}
			return img;
		}

		private List<String> rule;
		private Image img;
	}

	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}

	private Result result;
}
