/*
 * Response model that extends MGBaseData and exposes its payload through a Result, which groups
 * startup settings: splash data in Welcome and a WelcomeImageListData list, switches and URLs in
 * Extra, plus Gate, Hotfix and Update blocks. Every getter on a private object field except
 * getGate creates a default object, list, map or empty string on first call and stores it, so a
 * chain such as getResult().getExtra().couponUrl does not throw when data is missing. Public
 * fields such as hotfix, update, whiteList, imageRules and the int arrays have no such getter and
 * can stay null.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;
import com.squareup.picasso.PicCofigData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MGWelcomeData extends MGBaseData {
	public static class MobileData {
		public int orderStatus;
	}

	public static class Extra {
		public int imSocketLog;
		/**
		 * spm采样下发率; 0~1
		 */
		public int refsLog;

		public int pfmLog;

		/**
		 * 性能监控日志采集频率（单位：秒）
		 */
		public int sendInterval;

		/**
		 * 性能监控日志需要以gzip压缩的临界文件大小(单位：K)
		 */
		public int fileSize;

		/**
		 * 性能监控日志是否gzip压缩
		 */
		public int gzipLog;

		/**
		 * 用户信息开关
		 */
		public MobileData mobiledata;

		public String hotline;

		public String serviceInfo;

		/**
		 * 客服地址
		 */
		public String serviceImurl;

		/**
		 * 优惠券我的优惠券地址
		 */
		public String couponUrl;

		/**
		 * 是否启用滑动锁屏
		 */
		public boolean useLoginCaptcha;

		/**
		 * slide lock screen url address
		 */
		public String lockUrl;

		public int[] thirdLogin;

		public int[] share;
		/**
		 * 本地文件版本号
		 */
		public int locJsonVer;
		/**
		 * 本地文件下载地址
		 */
		public String locJsonUrl;

		public boolean useRegCaptcha;

		/**
		 * publish page goods
		 */
		public String publishPageUrlGoods;

		/**
		 * publish page lifestyle
		 */
		public String publishPageUrlLifeStyle;

		/**
		 * publish page topbar url address
		 */
		public String publishPageTopUrl;

		/**
		 * 贴纸更新时间
		 */
		public int stickerUpdateTime;
		/**
		 * 图片质量web接口
		 */
		public int imageLog;
		/**
		 * Only the string fields and four ints get defaults here: the strings start as "" so they
		 * can be read without null checks, refsLog and pfmLog start at 1, and imageLog and
		 * useCronet start at 0. Every other int stays 0, the booleans false, and mobiledata,
		 * thirdLogin and share null.
		 */
		public Extra(){
			hotline="";
			serviceInfo="";
			serviceImurl="";
			couponUrl="";
			lockUrl="";
			publishPageUrlGoods="";
			publishPageUrlLifeStyle="";
			publishPageTopUrl="";
			imageLog=0;
			refsLog = 1;
			pfmLog = 1;
			useCronet = 0;
		}
		public int enableImageRule;
		//cdn上传是否使用cronet,默认 不使用
		public int useCronet;
	}

	public static class Welcome {
		private String img;
		private boolean logoHide;
		private String activityOpUrl;
		private String id;
		/**
		 * 开机图片播放时长
		 */
		private int duration;
		public boolean isWifi;
		/**
		 * 开机页面显示动画，0:猫头鹰， 1:喵喵， 2:体操,3：ps动画
		 */
		private int animType;

		/**
		 * 开机页面显示开始时间和结束时间
		 */
		public int start;
		public int end;

		/**
		 * Replaces a missing img with "" and keeps it, so later direct reads of the field also see
		 * "" rather than null; getId and getActivityOpUrl work the same way.
		 */
		public String getImg() {
			if (img == null) {
				img = "";
			}
			return img;
		}

		public String getId(){
			if (id == null) {
				id = "";
			}
			return id;
		}

		public String getActivityOpUrl() {
			if (activityOpUrl == null) {
				activityOpUrl = "";
			}
			return activityOpUrl;
		}

		public boolean isLogoHide() {
			return logoHide;
		}

		public void setLogoHide(boolean logoHide) {
			this.logoHide = logoHide;
		}

		/**
		 * Falls back to 3 for any value of zero or below, leaving the field unchanged: a duration
		 * of 0 or -2 gives 3, and a duration of 5 gives 5.
		 */
		public int getDuration() {
			return duration <= 0 ? 3 : duration;
		}

		public int getAnimType() {
			return animType;
		}

		private long diff;
		public void setDiff(long diff) {
			this.diff = diff;
		}
	}

	public static class Update {
		public String title;
		public String msg;
		public String leftBtn;
		public String rightBtn;
		public String align;
	}

	/**
	 * Serializable, unlike Welcome, so a list of these can go through Java serialization; start,
	 * end and cachedTime read 0 until set.
	 */
	public static class WelcomeImageListData implements Serializable {
		private String img;
		public boolean logoHide;
		private String activityOpUrl;
		public int duration;
		public String mt_id;
		public String mt_name;
		public long start = 0;
		public long end = 0;
		public long cachedTime = 0;

		public String getImg() {
			if (img == null) {
				img = "";
			}
			return img;
		}

		public String getActivityOpUrl() {
			if (activityOpUrl == null) {
				activityOpUrl = "";
			}
			return activityOpUrl;
		}
	}

	public static class Gate {
		public String img;
		public String url;

		public int w;

		public int h;
		/**
		 * img and url start as "" while w and h stay 0.
		 */
		public Gate() {
			img = "";
			url = "";
		}
	}
	public static class Hotfix {
		public String hashValue;

		public String url;
	}

	public static class Result {

		public boolean isForceLogin;

		public Hotfix hotfix;

		public Update update;

		/**
		 * Sets defaults before any data is assigned: both update flags false, the four patch
		 * strings "", androidSignature true, mwp_net 1 and networkMonitorInterval 300. mtcfg and
		 * env are set to null, and mtcfg only becomes an empty map on the first getMtcfg call.
		 */
		public Result() {
			needUpdate = false;
			urgencyUpdate = false;
			patchUrl = "";
			oldApkMd5 = "";
			newApkMd5 = "";
			updateFileMd5 = "";
			mtcfg = null;
			antiDNSHijack = false;
			env = null;
			mwp_net = 1;
			androidSignature=true;
			userPerfectCoupon=false;
			networkMonitorInterval=300;
			enableDebug=false;
		}

		/*
		* This flag is used to control android cert update and signature verification
		* */
		public boolean androidSignature;

		/*
		* This flag is used to control using mwp_net lib
		* */
		public int mwp_net;
		public boolean isAndroidSignature() {
			return androidSignature;
		}

		private Gate gate;

		/**
		 * Unlike the other getters in Result, this returns gate as stored, so callers get null
		 * when none was set.
		 */
		public Gate getGate() {
			return gate;
		}

		private String updateUrl;

		public String getUpdateUrl() {
			if (updateUrl == null) {
				updateUrl = "";
			}
			return updateUrl;
		}

		private Welcome welcome;

		private List<WelcomeImageListData> welcomes;

		/**
		 * An empty Welcome created here reports a duration of 3 and "" from its string getters, so
		 * splash code still gets usable values.
		 */
		public Welcome getWelcome() {
			if (welcome == null) {
				welcome = new Welcome();
			}
			return welcome;
		}

		/**
		 * Returns the stored list itself, so items added through it stay in this Result.
		 */
		public List<WelcomeImageListData> getWelcomes() {
			if (welcomes == null) {
				welcomes = new ArrayList<WelcomeImageListData>();
			}
			return welcomes;
		}

		private Extra extra;

		public Extra getExtra() {
			if (extra == null) {
				extra = new Extra();
			}
			return extra;
		}

		/**
		 * 顶部通栏右上角入口开启，用户是否完善过优惠券
		 */
		private boolean userPerfectCoupon;

		private HashMap<String, String> mtcfg;

		public boolean isUserPerfectCoupon() {
			return userPerfectCoupon;
		}

		public boolean needUpdate;
		public boolean urgencyUpdate;

		public String patchUrl;
		public String oldApkMd5;
		public String newApkMd5;
		public String updateFileMd5;

		/**
		 * tales config info
		 */
		public HashMap<String, String> getMtcfg() {
			if (mtcfg == null) {
				mtcfg = new HashMap<String, String>();
			}
			return mtcfg;
		}

		public String url;// 向服务器发送请求的地址
		public String cacheToggle;

		public int ver;

		public int profileNew;

		/**
		 * No getter guards this list, so it stays null unless assigned.
		 */
		public List<String> whiteList;

		// return the time diff of server minus local
		public long ts;

		public boolean antiDNSHijack;

		public String env;

		/*
		* control network level monitor switch
		* */
		public int networkMonitorInterval;

		/**
		 * weex in debug mode
		 */
		public boolean enableDebug;

		public ArrayList<PicCofigData>imageRules;
	}

	private Result result;

	/**
	 * Creates a default Result on first call, so this never returns null and repeated calls return
	 * the same instance.
	 */
	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}
}
