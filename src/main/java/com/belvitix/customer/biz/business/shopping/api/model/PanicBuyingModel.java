/*
 * Describes one flash-sale session: status code, remaining times, start and end times, hour,
 * title, activity id and the list of ModelSecKilling stock items.
 */
package com.belvitix.customer.biz.business.shopping.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PanicBuyingModel implements Serializable {
	// 1未开始,2进行中,3已结束,0未有数据(取默认值即可)
	public int status;
	public long leftTime;
	public long leftTimeForEnd;// 距离活动结束时间
	public long leftTimeForStart;// 距离活动开始时间
	public long startTime;
	public long endTime;
	public int hour;
	public String title;
	public String activityId;
	public ArrayList<ModelSecKilling> stockInfo;
}
