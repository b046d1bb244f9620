/*
 * Extends BannerItem with a height and width, both kept as strings, for panic-buying banners.
 */
package com.belvitix.customer.biz.business.shopping.api.model;

import com.jalvatro.bizcommon.commonapi.modle.BannerItem;

import java.io.Serializable;

public class PanicBannerItem extends BannerItem implements Serializable{

	public String height;
	public String width;
}
