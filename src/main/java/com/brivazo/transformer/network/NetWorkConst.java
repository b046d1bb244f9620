/*
 * Groups the endpoint URLs for sticker and tag image requests into two enums, and defines a
 * timeout for synchronous HTTP calls.
 */
package com.brivazo.transformer.network;

public class NetWorkConst {

	/**
	 * Each constant holds a complete endpoint URL, and getValue returns it unchanged. The BRIVAZO
	 * and XIAODIAN entries use different hosts and path versions.
	 */
	public enum REQUEST_STICKER {
		BRIVAZO_STICKER_CATEGORY("http://www.shop.example/nmapi/util/v4/sticker/category"),
		BRIVAZO_STICKER_PAGE_CATEGORY("http://www.shop.example/nmapi/util/v4/sticker/subcategory"),
		XIAODIAN_STICKER_CATEGORY("http://xd.shop.example/app/util/v1/sticker/category"),
		XIAODIAN_STICKER_PAGE_CATEGORY("http://xd.shop.example/app/util/v1/sticker/subcategory");
		private String value;
		private REQUEST_STICKER(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
	}

	/**
	 * Tag endpoints work the same way: each constant holds a full URL, and the BRIVAZO and
	 * XIAODIAN entries point at separate hosts.
	 */
	public enum REQUEST_TAG {
		BRIVAZO_TAG_CATEGORY("http://www.shop.example/nmapi/util/v1/tagimage/tags"),
		BRIVAZO_TAG_DATA("http://www.shop.example/nmapi/util/v1/tagimage/tag"),
		XIAODIAN_TAG_CATEGORY("http://xd.shop.example/app/util/v1/tagimage/tags"),
		XIAODIAN_TAG_DATA("http://xd.shop.example/app/util/v1/tagimage/tag");
		private String value;
		private REQUEST_TAG(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
	}

	/**
	 * Ten seconds in milliseconds, 10 * 1000 = 10000.
	 */
	public static final long HTTP_SYNC_TIMEOUT = 10 * 1000;
}
