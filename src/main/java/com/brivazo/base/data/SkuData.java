/*
 * Order item model holding one SKU line: prices and stock counts, style and size, shop details,
 * comment text and nested status, refund and complaint blocks. The constructor sets most string
 * fields to "", and each String getter except getEventItemIco, getPreEventImg and getPreEventTxt
 * swaps a null field for "" and stores it, so display code can read values without null checks.
 * getStatusForShow, getComplaint, getRefund and getTags likewise create empty objects on demand.
 * All nested types implement Serializable, so the whole item can go through Java serialization.
 */
package com.brivazo.base.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品实体类
 */
public class SkuData implements Serializable {

	/**
	 * 该锁定状态的类型 0 库存有变更不需要重新下单 1 库存有变更需要重新下单
	 */
	public static final int LOCK_TYPE_NUM_CHANGEABLE = 0;
	public static final int LOCK_TYPE_NUM_UNCHANGEABLE = 1;

	/**
	 * Fixed at 1 so serialized forms stay readable after compatible changes to the class; changing
	 * it makes earlier serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Has no constructor default, so it reads 0 unless assigned, which equals
	 * LOCK_TYPE_NUM_CHANGEABLE.
	 */
	public int lockType;

	public String eventItemIco;
	public String preEventImg;
	public String preEventTxt;

	public boolean isItemInEvent;

	public static class ImgData implements Serializable {
		public int w, h;// w,h为0 表示该数据无效
		private String img;

		public String getImg() {
			if (img == null) {
				img = "";
			}
			return img;
		}
	}

	public static class StatusForShow implements Serializable{
		public int creditOrderStatus;
		public String refundOrderStatus;
		public String complaintOrderStatus;
		/**
		 * Starts both strings at "" and creditOrderStatus at 0; the getters below still guard
		 * against null because the public fields can be reassigned.
		 */
		public StatusForShow(){
			refundOrderStatus="";
			complaintOrderStatus="";
		}

		public String getRefundOrderStatus() {
			if (refundOrderStatus == null) {
				refundOrderStatus = "";
			}
			return refundOrderStatus;
		}

		public String getComplaintOrderStatus() {
			if (complaintOrderStatus == null) {
				complaintOrderStatus = "";
			}
			return complaintOrderStatus;
		}
	}

	/**
	 * These three have no constructor default and start as null; only their getters turn them into
	 * "".
	 */
	private String ptp;
	private String promotionDesc;
	private String reducedPriceDesc;

	/**
	 * isJump is the only field set to true here; ptp, the two price texts, the event fields, tags
	 * and the nested status, complaint and refund objects are left null for the getters to fill.
	 */
	public SkuData() {
		stockId = "";
		currency = "";
		style = "";
		size = "";
		img = "";
		type = 0;
		logo = "";
		title = "";
		proId = "";
		subOrderId = "";
		itemInfoId = "";
		styleKey = "";
		sizeKey = "";
		skuDesc = "";
		lock = false;
		lockInfo = "";
		clientUrl = "";
		comment = "";
		appendComment = "";
		refundDesc = "";
		orderId = "";
		shopName = "";
		shopId = "";
		shopUrl = "";
		isJump = true;
		_channel = "";
	}

	public String getPtp() {
		if (ptp == null) {
			ptp = "";
		}
		return ptp;
	}

	public boolean isItemInEvent(){
		return isItemInEvent;
	}

	/**
	 * Returns the field as stored, so this and the next two getters can yield null, unlike the
	 * other String getters in the class.
	 */
	public String getEventItemIco() {
		return eventItemIco;
	}

	public String getPreEventImg() {
		return preEventImg;
	}

	public String getPreEventTxt() {
		return preEventTxt;
	}

	public String getReducedPriceDesc() {
		if (reducedPriceDesc == null) {
			reducedPriceDesc = "";
		}
		return reducedPriceDesc;
	}

	public String getPromotionDesc() {
		if (promotionDesc == null) {
			promotionDesc = "";
		}
		return promotionDesc;
	}

	private StatusForShow statusForShow;

	private Complaint complaint;
	private Refund refund;

	public int status;
	public String stockId;
	public String currency;
	public int price;
	public int nowprice;
	public int stock;
	public int number;
	public String style;
	public String size;
	public String img;
	public String subOrderId;
	public String title;
	public String proId;

	/**
	 * 资源类型
	 */
	public int type;
	public String itemInfoId;

	public String styleKey;
	public String sizeKey;
	public String skuDesc;

	public boolean lock;
	public String lockInfo;

	/**
	 *  订单详情页跳转字段
	 */
	public String clientUrl;

	/**
	 * 评价内容，为空时表示没有评论，默认不显示
	 */
	public String comment;
	/**
	 * 追加评论。包含了“追加评论”这五个字。如果为空，则显示追加评论入口
	 */
	public String appendComment;

	/**
	 * 属性
	 */
	public List<ImgData> tags;

	public String refundDesc;

	/**
	 * 所属订单的id
	 */
	public String orderId;

	/**
	 * 订单详情新增 店铺名字
	 */
	public String shopName;
	public String logo;

	/**
	 * 订单详情新增 进入店铺
	 */
	public String shopId;
	public String shopUrl;

	/** 个人订单列表-退款/维权提示语 -start*/
	public static class Refund implements Serializable {
		public int status;
		public String desc;
		public String url;
		public Refund(){
			desc="";
			url="";
		}

		public String getDesc() {
			if (desc == null) {
				desc = "";
			}
			return desc;
		}

		public String getUrl() {
			if (url == null) {
				url = "";
			}
			return url;
		}
	}

	public static class Complaint implements Serializable {
		public int status;
		public String desc;
		public String url;
		public Complaint(){
			desc="";
			url="";
		}

		public String getDesc() {
			if (desc == null) {
				desc = "";
			}
			return desc;
		}

		public String getUrl() {
			if (url == null) {
				url = "";
			}
			return url;
		}
	}

	public boolean isJump;

	/*订单页面的状态*/
	public void setStatusForShow(StatusForShow statusForShow){
		// Passing null is allowed; the next getStatusForShow call then replaces it with a fresh
		// default.
		this.statusForShow=statusForShow;
	}

	public StatusForShow getStatusForShow(){
		if(statusForShow==null){
			statusForShow=new StatusForShow();
		}
		return statusForShow;
	}

	/**
	 * Complaint and Refund are built the same way: created on first call with "" for desc and url
	 * and 0 for status.
	 */
	public Complaint getComplaint(){
		if(complaint==null){
			complaint=new Complaint();
		}
		return complaint;
	}

	public Refund getRefund(){
		if(refund==null){
			refund=new Refund();
		}
		return refund;
	}

	/** 个人订单列表-退款/维权提示语 -end*/

	public String getStockId() {
		// Example: after setStockId(null), this branch runs, stockId becomes "" and "" is
		// returned; later calls skip the branch.
		if (stockId == null) {
			stockId = "";
		}
		return stockId;
	}

	public String getCurrency() {
		if (currency == null) {
			currency = "";
		}
		return currency;
	}

	public String getStyle() {
		if (style == null) {
			style = "";
		}
		return style;
	}

	public String getSize() {
		if (size == null) {
			size = "";
		}
		return size;
	}

	public String getImg() {
		if (img == null) {
			img = "";
		}
		return img;
	}

	public String getTitle() {
		if (title == null) {
			title = "";
		}
		return title;
	}

	public String getProId() {
		if (proId == null) {
			proId = "";
		}
		return proId;
	}

	public String getSubOrderId() {
		if (subOrderId == null) {
			subOrderId = "";
		}
		return subOrderId;
	}

	public String getItemInfoId() {
		if (itemInfoId == null) {
			itemInfoId = "";
		}
		return itemInfoId;
	}

	public String getStyleKey() {
		if (styleKey == null) {
			styleKey = "";
		}
		return styleKey;
	}

	public String getSizeKey() {
		if (sizeKey == null) {
			sizeKey = "";
		}
		return sizeKey;
	}

	public String getSkuDesc() {
		if (skuDesc == null) {
			skuDesc = "";
		}
		return skuDesc;
	}

	public String getLockInfo() {
		if (lockInfo == null) {
			lockInfo = "";
		}
		return lockInfo;
	}

	public String getClientUrl() {
		if (clientUrl == null) {
			clientUrl = "";
		}
		return clientUrl;
	}

	public String getComment() {
		if (comment == null) {
			comment = "";
		}
		return comment;
	}

	public String getAppendComment() {
		if (appendComment == null) {
			appendComment = "";
		}
		return appendComment;
	}

	public String getRefundDesc() {
		if (refundDesc == null) {
			refundDesc = "";
		}
		return refundDesc;
	}

	public String getOrderId() {
		if (orderId == null) {
			orderId = "";
		}
		return orderId;
	}

	public String getShopName() {
		if (shopName == null) {
			shopName = "";
		}

		return shopName;
	}

	public String getShopId() {
		if (shopId == null) {
			shopId = "";
		}
		return shopId;
	}

	public String getShopUrl() {
		if (shopUrl == null) {
			shopUrl = "";
		}
		return shopUrl;
	}

	/**
	 * Creates and keeps an empty ArrayList when tags is null, so items added to the returned list
	 * are kept.
	 */
	public List<ImgData> getTags() {
		if (tags == null) {
			tags = new ArrayList<>();
		}
		return tags;
	}

	/**
	 * Stores the given list as is, without copying; a null argument makes the next getTags call
	 * start a new empty list.
	 */
	public void setTags(List<ImgData> tags) {
		this.tags = tags;
	}

	/**
	 * The setters store values unchanged, null included; the matching getters turn a null back
	 * into "" on the next read.
	 */
	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setSubOrderId(String subOrderId) {
		this.subOrderId = subOrderId;
	}

	public void setItemInfoId(String itemInfoId) {
		this.itemInfoId = itemInfoId;
	}

	public void setStyleKey(String styleKey) {
		this.styleKey = styleKey;
	}

	public void setSizeKey(String sizeKey) {
		this.sizeKey = sizeKey;
	}

	public void setLockInfo(String lockInfo) {
		this.lockInfo = lockInfo;
	}

	public void setClientUrl(String clientUrl) {
		this.clientUrl = clientUrl;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setAppendComment(String appendComment) {
		this.appendComment = appendComment;
	}

	public void setPtp(String ptp) {
		this.ptp = ptp;
	}

	/**
	 * Set to "" by the constructor; it has no getter or setter, so it is read and written
	 * directly.
	 */
	public String _channel;
}
