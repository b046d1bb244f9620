/*
 * Immutable response holding one randNum string, fixed at construction; unlike its sibling
 * classes, the getters return whatever was passed, null included.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

public class SrandNumInfo extends MGBaseData {
	public final Result result;

	public SrandNumInfo(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public static class Result {
		public final String randNum;

		public Result(String randNum) {
			this.randNum = randNum;
		}

		public String getRandNum() {
			return randNum;
		}
	}
}
