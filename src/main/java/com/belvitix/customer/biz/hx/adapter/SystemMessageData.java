/*
 * Sorts a conversation's messages newest first and groups them into one bucket per calendar day.
 * Each bucket is keyed by its formatted date. Because messages are inserted in sorted order and
 * the map keeps insertion order, groups come out newest day first. groupEntries then gives
 * positional access to the groups for a list adapter.
 */
package com.belvitix.customer.biz.hx.adapter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理消息的帮助类
 */
public class SystemMessageData {

	/**
	 * LinkedHashMap keeps keys in first-insertion order, so group order follows the newest-first
	 * sort rather than hashing.
	 */
	HashMap<String, ArrayList<EMMessage>> messagesByDate = new LinkedHashMap<String, ArrayList<EMMessage>>();
	/**
	 * Null until fromConversation finishes, which is why callers check it before use.
	 */
	ArrayList<Map.Entry<String, ArrayList<EMMessage>>> groupEntries;

	/**
	 * 将会话中的消息按时间倒序排列并按日期分组
	 */
	public static SystemMessageData fromConversation(
			EMConversation conversation) {
		// The key includes the year, so the same date in different years stays apart;
		// a message of 5 March 2026 is keyed "2026年03月05日".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		SystemMessageData data = new SystemMessageData();
		List<EMMessage> messages = conversation.getAllMessages();
		// Sorts in descending order of getMsgTime; for times 200 and 100 the compare returns -1,
		// so the message at 200 is placed first.
		Collections.sort(messages, new Comparator() {

			@Override
			public int compare(Object l, Object r) {
				return compareByTime((EMMessage) l, (EMMessage) r);
			}

			public int compareByTime(EMMessage lhs, EMMessage rhs) {
				return lhs.getMsgTime() > rhs.getMsgTime() ? -1
						: (lhs.getMsgTime() == rhs.getMsgTime() ? 0 : +1);
			}
		});
		for (EMMessage msg : messages) {
			String key = sdf.format(new Date(msg.getMsgTime()));
			if (data.messagesByDate.containsKey(key)) {
				ArrayList<EMMessage> mList = data.messagesByDate.get(key);
				if (mList == null) {
					mList = new ArrayList<EMMessage>();
				}
				mList.add(msg);
			} else {
				// The first message seen for a day creates that day's bucket; later messages of
				// the same day append to it in sorted order.
				ArrayList<EMMessage> mList = new ArrayList<EMMessage>();
				mList.add(msg);
				data.messagesByDate.put(key, mList);
			}
		}
		// Copies the entries into a list so a group can be fetched by position, which a map cannot
		// do.
		data.groupEntries = new ArrayList<Map.Entry<String, ArrayList<EMMessage>>>(
				data.messagesByDate.entrySet());
		return data;
	}

	/**
	 * 物流信息,订单信息扩展常量
	 */
	interface ext {

		/** 标题 */
		String titleKey = "title";
		/** 消息类型 */
		String msgTypeKey = "msgType";
		/** 交易信息标题 */
		String tradeTitleKey = "trade_title";
		/** 订单编号 */
		String orderIdKey = "order_id";
		/** 商品图片 */
		String stockImageUrlKey = "stock_imageUrl";
		/** 点击item 跳转的路径 */
		String jumpUrlKey = "jumpURL";
	}
}
