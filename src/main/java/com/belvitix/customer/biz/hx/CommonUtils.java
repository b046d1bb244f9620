/*
 * Static helpers for the chat layer check connectivity and external storage, read the foreground
 * task's activity and the app version, and map remote image URLs to local cache paths. They also
 * turn an Easemob message into a short text preview that names its sender. The methods share no
 * state; getMessageDigest calls getMessageSenderName for received location messages.
 */
package com.belvitix.customer.biz.hx;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.belvitix.customer.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

import java.util.List;

public class CommonUtils {

	/**
	 * check the network
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context or no active network gives false; otherwise the active network's own
		// availability flag is returned.
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null)
				return info.isAvailable();
		}
		return false;
	}

	/**
	 * check if sd card is exist
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * get top activity class name
	 * 
	 * @param context
	 * @return
	 */
	public static String getTopActivityClassName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only one running task is asked for, so index 0 is the foreground task; an empty string
		// comes back when the list is null.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		if (runningTaskInfos != null) {
			ComponentName topActivity = runningTaskInfos.get(0).topActivity;
			return topActivity.getClassName();
		}
		return "";
	}

	public static String getImagePath(String remoteUrl) {
		String path = null;
		try {
			// Keeps the text after the last slash, e.g. a/b/c.jpg gives c.jpg; with no slash
			// lastIndexOf is -1, so the whole string is kept. A null URL throws here, is printed,
			// and null is returned.
			String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
			path = PathUtil.getInstance().getImagePath() + "/" + imageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		EMLog.d("msg", "image path:" + path);
		return path;

	}


	public static String getThumbImagePath(String thumbRemoteUrl) {
		String path = null;
		try {
			String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
			// Same naming as getImagePath but with a th prefix, e.g. a/c.jpg maps to thc.jpg in
			// the image folder, so a thumbnail and its full image get different files.
			path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		EMLog.d("msg", "thum image path:" + path);
		return path;

	}

	/**
	 * 根据消息内容和消息类型获取消息内容提示
	 * 
	 * @param message
	 * @param context
	 * @return
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		String digest = "";
		// Each type maps to a string resource; text messages show their body, images add their
		// file name, and an unlisted type returns an empty string.
		switch (message.getType()) {
		case LOCATION: // 位置消息
			// Received locations are formatted with the sender's name and returned at once; sent
			// ones get only the prefix.
			if (message.direct == EMMessage.Direct.RECEIVE) {
				digest = String.format(context.getResources().getString(R.string.location_recv), getMessageSenderName(message));
				return digest;
			} else {
				digest = context.getResources().getString(R.string.location_prefix);
			}
			break;
		case IMAGE: // 图片消息
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			digest = context.getResources().getString(R.string.picture) + imageBody.getFileName();
			break;
		case VOICE:// 语音消息
			digest = context.getResources().getString(R.string.voice);
			break;
		case VIDEO: // 视频消息
			digest = context.getResources().getString(R.string.video);
			break;
		case TXT: // 文本消息
			// Text flagged with the is_voice_call attribute gets the voice-call label before its
			// body; a missing attribute counts as false.
			if (!message.getBooleanAttribute("is_voice_call", false)) {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
			} else {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = context.getResources().getString(R.string.voice_call) + txtBody.getMessage();
			}
			break;
		case FILE: // 普通文件消息
			digest = context.getResources().getString(R.string.file);
			break;
		default:
			System.err.println("error, unknow type");
			return "";
		}

		return digest;
	}

	public static String getAppVersionName(Context context){
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionName;

		} catch (Exception e) {
		}
		return null;
	}

	public static String getMessageSenderName(EMMessage message){
		String ret = null;
		try {
			// The nick attribute is tried first; if reading it fails or it is empty, a sent
			// message falls back to its recipient and a received one to its sender.
			ret = message.getStringAttribute("nick");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(TextUtils.isEmpty(ret)){
			if(EMMessage.Direct.SEND == message.direct){
				ret = message.getTo();
			}else{
				ret = message.getFrom();
			}
		}
		return ret;
	}
}
