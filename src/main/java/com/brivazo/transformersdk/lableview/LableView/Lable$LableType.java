/*
 * Label kinds, each carrying an int code from 0 to 3 in mType.
 */
package com.brivazo.transformersdk.lableview.LableView;

public enum Lable$LableType {
		Brand(0), Location(1), Price(2), UNKNOWN(3);
		public int mType;

		Lable$LableType(int type) {
			mType = type;
		}
	}
