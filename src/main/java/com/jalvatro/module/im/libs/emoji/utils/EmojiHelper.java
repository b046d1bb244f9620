/*
 * Keeps emoji files in an app data folder, with all state held in static fields. copyAssetsToLocal
 * first deletes an older external-storage folder. Then, unless a preference flag is set, it copies
 * the bundled "emoji" assets on a worker thread and waits for it to finish.
 * getEmojiConfigsFromServer sets a busy flag and loads the local emoji list. A main-thread handler
 * counts finish and failure messages and clears the busy flag once the count reaches
 * mCountOfNeedDownload. A finished zip is checked by MD5 against its pending TabConfig, unzipped
 * and dropped from mNeedUpdate; when that list empties, the configs are written as JSON and the
 * emojis are refreshed.
 */
package com.jalvatro.module.im.libs.emoji.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.biz.task.biz.entity.EmojiConfigMeta.TabConfig;
import com.jalvatro.module.im.libs.emoji.model.Emoji;
import com.jalvatro.module.im.libs.sp.IMSharedPreferences;
import com.jalvatro.module.im.ui.utils.FileUtil;
import com.jalvatro.module.im.ui.utils.MD5Util;
import com.jalvatro.module.im.ui.utils.ZipUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

public class EmojiHelper {

	private static final String TAG = "EmojiHelper";

	private static final String EMOJI_ZIP_FILE_FORMAT = "group%d-%d.zip";
	private static final String EMOJI_HISTORY_DOWNLOAD_PATH = FileUtil.getSDCardPath()
			+ "TSJ-IM" + File.separator + "emoji/";
	/**
	 * Group 3 at version 2 gives ".../emoji/group3-2.zip"; downloaded paths must equal this exact
	 * string to match a pending group.
	 */
	private static final String EMOJI_DOWNLOAD_FILE_FORMAT = FileUtil.getDataFilePath()
			+ "TSJ-IM" + File.separator + "emoji/group%d-%d.zip";
	private static final String EMOJI_TABCONFIGS_PATH = FileUtil.getDataFilePath()
			+ "TSJ-IM" + File.separator + "emoji/tabconfigs.json";
	private static final String EMOJI_DOWNLOAD_PATH = FileUtil.getDataFilePath() + "TSJ-IM"
			+ File.separator + "emoji";
	/**
	 * Number of finish or failure messages expected before the busy flag is cleared.
	 */
	static int mCountOfNeedDownload;
	static boolean mIsStartingDownload = false;
	private static String mJsonConfigs;
	private static Context mContext;
	
	/**
	 * Counts finished and failed messages alike, so one failure still moves the batch toward
	 * completion.
	 */
	static int mCount = 0;

	private static final int HANDLER_DOWNLOAD_FAILED = 3;
	private static final int HANDLER_DOWNLOAD_FINISH = 2;

	private static final String SP_NAME = "copy_assets";
	private static final String SP_KEY = "assets_in_sdcard";

	/**
	 * Running on the main looper makes message handling and counter updates happen one at a time.
	 * With mCountOfNeedDownload at 2, one finish plus one failure bring mCount to 2, which resets
	 * the counter and the busy flag.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper()) {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_DOWNLOAD_FINISH: {
				handleDownloadFile((String) msg.obj);
				mCount = mCount + 1;
				if (mCount == mCountOfNeedDownload) {
					mCount = 0;
					mIsStartingDownload = false;
				}
				break;
			}
			case HANDLER_DOWNLOAD_FAILED: {
			     mCount = mCount + 1;
	             if (mCount == mCountOfNeedDownload) {
						mCount = 0;
						mIsStartingDownload = false;
	             }
				break;
			}
			}
		}
	};

	/**
	 * mTabConfigs is the full list written to tabconfigs.json; mNeedUpdate holds groups whose zips
	 * are still pending; mEmojis is the local snapshot.
	 */
	private static List<TabConfig> mTabConfigs;
	private static List<TabConfig> mNeedUpdate;
	private static List<Emoji> mEmojis;

	public static void getEmojiConfigsFromServer(final Context context) {
		try {
			// While a run is marked active, repeated calls return without reloading anything.
			if (mIsStartingDownload)
				return;
			mIsStartingDownload = true;
			mContext = context;
			// 首先获取本地表情文件信息。
			try {
				// Any failure here is swallowed and leaves mEmojis unchanged, possibly null, which
				// isGroupConfigChanged treats as changed.
				mEmojis = EmojiParser.getInstance(context).getmEmojis();
			} catch (Exception e) {
				e.printStackTrace();
			}
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					// 暂不从服务器下载表情配置。
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void handleDownloadFile(String filePath) {
		if (isDownloadFileRight(filePath)) {
			try {
				// The zip is extracted next to itself into a folder without the extension, e.g.
				// ".../group3-2.zip" into ".../group3-2".
				int point = filePath.lastIndexOf(".");
				if (point > 0) {
					ZipUtils.unZipFolder(filePath,
							filePath.substring(0, point));
					for (TabConfig tc : mNeedUpdate) {
						if (TextUtils.equals(
								filePath,
								String.format(Locale.US,
										EMOJI_DOWNLOAD_FILE_FORMAT,
										tc.groupId, tc.groupVersion))) {
							// Removing inside the for-each is tolerated only because the loop
							// breaks at once, so the iterator is never advanced again.
							mNeedUpdate.remove(tc);
							break;
						}
					}
					// The config file is written and the emojis reloaded only after the last
					// pending group has arrived.
					if (replaceTabConfigsFile()) {
						EmojiParser.reFreshEmojis(mContext);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The zip is deleted whether or not it passed the check, since it is only needed for
		// extraction.
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Returns false when the path matches no pending group; otherwise compares the lowercased
	 * expected MD5 with the file's computed MD5.
	 */
	private static boolean isDownloadFileRight(String filePath) {
		boolean result = false;
		for (TabConfig tc : mNeedUpdate) {
			if (TextUtils.equals(
					filePath,
					String.format(Locale.US, EMOJI_DOWNLOAD_FILE_FORMAT,
							tc.groupId, tc.groupVersion))) {
				String correctMd5 = tc.md5.toLowerCase(Locale.US);
				String remoteMd5 = MD5Util.getFileMD5(filePath, true);
				result = TextUtils.equals(remoteMd5, correctMd5);
				break;
			}
		}
		return result;
	}

	private static boolean replaceTabConfigsFile() {
		boolean result = false;
		// While any group is still pending, nothing is written and false is returned.
		if (mNeedUpdate.size() == 0) {
			String json = new Gson().toJson(mTabConfigs);
			try {
				FileOutputStream fos = new FileOutputStream(
						EMOJI_TABCONFIGS_PATH);
				fos.write(json.getBytes(Charset.forName("UTF-8")));
				fos.flush();
				fos.close();
				result = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * @DESC : 删除最开始保存已经下载的文件。
	 */
	private static void delHistoryEmojiSaveFile(Context context) {
		// The SP_NAME preferences are cleared only when the old folder existed, just before
		// copyAssetsToLocal reads its flag from them.
		File file = new File(EMOJI_HISTORY_DOWNLOAD_PATH);
		if (file != null && file.exists()) {
			FileUtil.delete(file);
			IMSharedPreferences.clearValue(context, SP_NAME);
		}
	}

	/**
	 * @DESC : 判断本地缓存的表情文件是不是最新的？
	 */
	private static boolean isGroupConfigChanged(TabConfig tc) {
		// A null config counts as unchanged, and an empty or missing local list counts as changed.
		// Otherwise a local group with the same id and version at least the server's means no
		// change: local 3/v2 against server v3 returns true, and against v2 returns false.
		if (tc == null) {
			return false;
		} else if ((mEmojis == null || mEmojis.size() == 0)) {
			return true;
		}
		for (Emoji em : mEmojis) {
			if (em.groupId == tc.groupId && em.version >= tc.groupVersion) {
				return false;
			}
		}
		return true;
	}

	public static void copyAssetsToLocal(Context context) {
		// 删除最开始设计的表情保存文件。
		delHistoryEmojiSaveFile(context);
		// 将assets表情文件copy到内存中。
		if (!IMSharedPreferences.getBooleanExtra(context, SP_NAME, SP_KEY,
				false)) {
			// Joining right after start blocks the caller until the copy ends; an interrupt only
			// cuts the wait short.
			CopyAssetsThread assetThread = new CopyAssetsThread(context);
			assetThread.start();
			try {
				assetThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	static class CopyAssetsThread extends Thread {
		private Context mContext;
		/**
		 * Set by copyFile on any read or write error and checked before the done flag is saved.
		 */
		private boolean mCopyFailed = false;
		private static final String MGJ_FILE_PATH = FileUtil.getDataFilePath()
				+ "TSJ-IM" + File.separator;

		public CopyAssetsThread(Context context) {
			this.mContext = context;
		}

		public void run() {
			copyAssetsFiles();
		}

		private void copyAssetsFiles() {
			AssetManager am = mContext.getAssets();
			String[] files = null;
			try {
				files = am.list("emoji");
				// 创建文件夹
				File file = new File(MGJ_FILE_PATH);
				if (!file.exists()) {
					file.mkdir();
				}
				File emojiFile = new File(MGJ_FILE_PATH + "emoji");
				if (!emojiFile.exists()) {
					emojiFile.mkdir();
				}
			} catch (IOException e) {
				Logger.e(TAG, "Failed to get asset file list:" + e);
			}

			boolean result = true;
			if (files != null)
				for (String fileName : files) {
					// 初始化下载表情所需要的文件。
					if (fileName.contains(".")) {
						copyFile(am, fileName);
					} else {
						try {
							String[] subFileName = am.list("emoji/" + fileName);
							// 创建文件夹
							File subFile = new File(MGJ_FILE_PATH + "emoji/"
									+ fileName + "/");
							if (!subFile.exists()) {
								subFile.mkdir();
							}
							for (String filename2 : subFileName) {
								copyFile(am, fileName + "/" + filename2);
							}
						} catch (IOException e) {
							e.printStackTrace();
							// Listing errors and copyFile errors both block the flag.
							result = false;
						}
					}
				}

			// These literals are the same preference name and key as SP_NAME and SP_KEY, so a
			// later copyAssetsToLocal call skips the copy.
			if (result && !mCopyFailed) {
				IMSharedPreferences.saveBooleanExtra(mContext, "copy_assets",
						"assets_in_sdcard", true);
			}
		}

		private void copyFile(AssetManager am, String fileName) {
			FileOutputStream fos = null;
			InputStream is = null;
			try {
				is = am.open("emoji/" + fileName);
				// The destination mirrors the asset path under the data folder, so for a subfolder
				// asset the folder must already exist.
				File file = new File(MGJ_FILE_PATH + "emoji/", fileName);
				fos = new FileOutputStream(file);
				// Copies in 1024-byte chunks, writing only the bytes each read returned.
				byte[] buffer = new byte[1024];
				int byteCount = 0;
				while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
																// buffer字节
					fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
				}
			} catch (IOException e) {
				Logger.e(TAG, "copy non group files failed:" + e);
				mCopyFailed = true;
			} finally {
				// Each stream is closed in its own try, so a failure closing one still lets the
				// other close.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						Logger.e(TAG, "FileOutputStream close failed:" + e);
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						Logger.e(TAG, "FileOutputStream close failed:" + e);
					}
				}
			}
		}
	}
}
