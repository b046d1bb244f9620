/*
 * Runs a client-side digital-certificate flow against a remote security API. installDC gets a
 * per-user private key from the install endpoint and confirms it through the verify endpoint; only
 * after that does it store the key in EnhancedStorage under a key built from the device id and
 * uid. encrypt and decrypt later fetch a server-wrapped AES key, unwrap it with that stored
 * private key and transform the caller's data, while verifySign asks the server to check a
 * signature the caller supplies. Requests carry the stored device id, and a response is accepted
 * only when its device id matches and its timestamp is within a minute of the local clock. All
 * members are static and asynchronous, and results reach listeners through BaseApi callbacks.
 */
package com.brivazo.mgjsecuritysdk.digitalcertificate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.ixronex.utils.ApplicationContextGetter;
import com.ixronex.utils.EncryptUtil;
import com.ixronex.utils.EnhancedStorage;
import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;
import com.brivazo.env.checker.EnvChecker;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjsecuritysdk.digitalcertificate.data.DCResult;
import com.brivazo.security.EncryptUtils;

import java.util.HashMap;

public class DCApi {

	public interface IVerifySignDoneListener{
		void onVerifySignDone(boolean result);
	}

	public interface IEncryptDoneListener{
		void onEncryptDone(String encryptedData);
	}

	public interface IDecryptDoneListener{
		void onDecryptDone(String decryptedData);
	}

	/**
	 * The constructor is private, so the class is never instantiated and is used only through its
	 * static members.
	 */
	private DCApi() {
		// references the hotpatch marker class
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	private static final String SERVER = "https://www.shop.example/nmapi/security/v1/";

	/**
	 * Strips one leading slash so that relative paths and paths starting with a slash both build
	 * the same URL under the base address, for example "/index/key" and "index/key".
	 */
	private static String join(String path){
		if(path.startsWith("/")){
			return SERVER + path.substring(1);
		} else{
			return SERVER + path;
		}
	}

	private static final String DC_API_INSTALL = join("index/install");
	private static final String DC_API_VERIFY = join("index/verify");
	private static final String DC_API_GET_KEY = join("index/key");
	private static final String DC_API_TEST_AES_DECRYPT = join("index/testAESDecrypt");

	/**
	 * Tolerance used by isTimeOk, 60,000 ms.
	 */
	private static final long ONE_MINUTE_IN_MS = 1 * 60 * 1000L;

	private static final String INSTALL_SEPARATOR1 = "`13J[olvr'UX$?-p";
	private static final String INSTALL_SEPARATOR2 = "ScK:8hAsGPjhx2{y";
	private static final String INSTALL_SEPARATOR3 = "%fO{YZ<\"{Fo6!RTp";
	private static final String INSTALL_SEPARATOR4 = "%OB@2Jtn{U4@sJ$k";
	private static final String INSTALL_SEPARATOR5 = ".$`!mY9+(\\X+iC;6";
	private static final String INSTALL_SEPARATOR6 = "#^-0uwx9K*]v*Z&C";

	private static final String VERIFY_INSTALL_SEPARATOR1 = "7a-[yYava7+o|Tzk";
	private static final String VERIFY_INSTALL_SEPARATOR2 = "wHR/l6k@0IUw`:aO";
	private static final String VERIFY_INSTALL_SEPARATOR3 = "M&itRlI%7oez2Z};";
	private static final String VERIFY_INSTALL_SEPARATOR4 = "}X^#5R{We[`kf@AP";
	private static final String VERIFY_INSTALL_SEPARATOR5 = "u:P5yaQP4=j\"3YY7";
	private static final String VERIFY_INSTALL_SEPARATOR6 = "};UK\"K#sxU$!bE5&";

	private static final String VERIFY_SIGN_SEPARATOR1 = "8l|L+AL@xR9jh0&Q";
	private static final String VERIFY_SIGN_SEPARATOR2 = "%$d:E9$P;!hsE[[q";

	/**
	 * The first four separators are shared with the verify-install hash, so this test hash differs
	 * only in the last two separators and the outer sign separator.
	 */
	private static final String TEST_DECRYPT_SEPARATOR1 = VERIFY_INSTALL_SEPARATOR1;
	private static final String TEST_DECRYPT_SEPARATOR2 = VERIFY_INSTALL_SEPARATOR2;
	private static final String TEST_DECRYPT_SEPARATOR3 = VERIFY_INSTALL_SEPARATOR3;
	private static final String TEST_DECRYPT_SEPARATOR4 = VERIFY_INSTALL_SEPARATOR4;
	private static final String TEST_DECRYPT_SEPARATOR5 = "bM6m:L$}!Q3b}QJ>";
	private static final String TEST_DECRYPT_SEPARATOR6 = "AZ3[wk''FaEz%OXx";

	private static final String TEST_DECRYPT_SIGN_SEPARATOR1 = "_(M_^\"GYANM*}>@$";
	private static final String TEST_DECRYPT_SIGN_SEPARATOR2 = TEST_DECRYPT_SEPARATOR3;

	/**
	 * Values passed by callers as origin and sent as the s_f parameter.
	 */
	public static final String DC_INSTALL_ORIGIN_REGISTER = "1";
	public static final String DC_INSTALL_ORIGIN_LOGIN = "2";
	public static final String DC_INSTALL_ORIGIN_LOGIN_VERIFIED = "3";
	public static final String DC_INSTALL_ORIGIN_CASHIER = "4";
	public static final String DC_INSTALL_ORIGIN_REALNAME = "5";
	public static final String DC_INSTALL_ORIGIN_RECHARGE = "6";
	public static final String DC_INSTALL_ORIGIN_ADDBANKCARD = "7";
	public static final String DC_INSTALL_ORIGIN_FINANCE = "8";

	/**
	 * Base64.DEFAULT appends a line break, and the same encoded string goes both into the request
	 * and into the hashes built from it, so client and server hash identical text.
	 */
	private static String getEncodedDeviceName(){
		return Base64.encodeToString(Build.MODEL.getBytes(), Base64.DEFAULT);
	}


	/**
	 * Silently does nothing outside the main package, for an empty uid, with no stored device id,
	 * or when a private key is already stored for this device and uid, so repeated calls after
	 * success make no request.
	 */
	public static void installDC(final String uid, String origin,
			final String channel) {
		if (!isMainClient()) {
			return;
		}
		if (TextUtils.isEmpty(uid)) {
			LogUtils.d("uid is empty...");
			return;
		}
		final String did2 = getDeviceId();
		if (TextUtils.isEmpty(did2)) {
			LogUtils.d("did2 is empty...");
			return;
		}
		String userPk = getUserPk(did2, uid);
		if (!TextUtils.isEmpty(userPk)){
			LogUtils.d("already has private key, skip...");
			return;
		}
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("s_i", did2);
		param.put("s_f", origin);
		if (!TextUtils.isEmpty(channel)) {
			param.put("s_v", channel);
		}

		String device = getEncodedDeviceName();
		param.put("s_n", device);

		String env = getEnvParam();
		param.put("s_e", env);

		// Every hashed field goes into the token in a fixed order. A null channel is left out of
		// the params but joins the token as the text "null".
		String sh = getInstallSHParam(uid, channel, did2, origin, device, env);
		param.put("s_h", sh);
		BaseApi.getInstance().post(DC_API_INSTALL, param, true,
				new UnpackUICallback() {

					@Override
					public void onSuccess(String response) {
						DCResult result = BaseApi.getInstance()
								.decodeSafely(response, DCResult.class);
						if (isDCResultOk(result, did2)) {
							// The install response's data field is taken as the private key and
							// passed as pk. It is not stored until the verify call confirms it.
							verifyDCFromInstall(uid, result.deviceId, "", result.data);
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {

					}

				});
	}

	private static Context getContext(){
		return ApplicationContextGetter.instance().get();
	}

	/**
	 * Compares the running package name case-insensitively, so every network flow is limited to
	 * that one app.
	 */
	private static boolean isMainClient(){
		return "com.brivazo".equalsIgnoreCase(getContext().getPackageName());
	}

	/**
	 * Builds four characters, one per check, in the order root, emulator, VPN, mock location. For
	 * example, a rooted phone on a VPN gives "1010".
	 */
	private static String getEnvParam() {
		StringBuilder sb = new StringBuilder("");
		Context context = getContext();

		boolean isRoot = EnvChecker.isRoot();
		sb.append(isRoot ? "1" : "0");

		boolean isEmulator = EnvChecker.isEmulator(context);
		sb.append(isEmulator ? "1" : "0");

		boolean isVPN = EnvChecker.vpnEnabled(context);
		sb.append(isVPN ? "1" : "0");

		boolean isMockLoc = EnvChecker.mockLocationEnabled(context);
		sb.append(isMockLoc ? "1" : "0");

		String paramE = sb.toString();
		return paramE;
	}

	/**
	 * Interleaves the six install separators with the fields and returns the MD5 of the whole
	 * string, sent as s_h so the server can recompute it from the same parameters.
	 */
	private static String getInstallSHParam(String uid, String channel,
			String did2, String origin, String deviceName, String env) {
		String value1 = uid;
		String value3 = did2;
		String value4 = deviceName;

		String token = value1 + INSTALL_SEPARATOR1 + channel
				+ INSTALL_SEPARATOR2 + value3 + INSTALL_SEPARATOR3
				+ origin + INSTALL_SEPARATOR4 + value4
				+ INSTALL_SEPARATOR5 + env + INSTALL_SEPARATOR6;
		EncryptUtil eLib = EncryptUtil.instance();
		token = eLib.strToMD5(token);
		return token;
	}

	/**
	 * Rejects a null result, a device id that differs from the one sent, or a stale timestamp.
	 * did2 is never null here because every caller checks it is non-empty first.
	 */
	static boolean isDCResultOk(DCResult result, String did2) {
		if (result == null
				|| !did2.equals(result.deviceId)
				|| !isTimeOk(result.timestamp)) {
			return false;
		}
		return true;
	}

	/**
	 * The server timestamp is in seconds and is scaled to milliseconds. For example, 1,000 s
	 * becomes 1,000,000 ms: a local time of 1,030,000 ms is 30,000 ms away and passes, while
	 * 1,070,000 ms is 70,000 ms away and fails.
	 */
	private static boolean isTimeOk(long timestamp) {
		return Math.abs(timestamp * 1000L - System.currentTimeMillis()) <= ONE_MINUTE_IN_MS;
	}

	/**
	 * Storage key per device and user. For example, did2 "abc" and uid "42" give "pk_abc_42".
	 */
	static String getUserPkKey(String did2, String uid){
		return "pk_" + did2 + "_" + uid;
	}

	public static String getUserPk(String uid){
		String did2 = getDeviceId();
		return getUserPk(did2, uid);
	}

	/**
	 * Returns "" rather than null for an empty uid or device id, so callers can test the result
	 * with TextUtils.isEmpty.
	 */
	static String getUserPk(String did2, String uid){
		if (TextUtils.isEmpty(uid)) {
			LogUtils.d("uid is empty...");
			return "";
		}
		if (TextUtils.isEmpty(did2)) {
			LogUtils.d("did2 is empty...");
			return "";
		}
		return EnhancedStorage.getValue(getUserPkKey(did2, uid));
	}

	private static String getDeviceId() {
		return EnhancedStorage.getValue("did2");
	}

	/**
	 * Proves possession of the freshly issued key by signing a hash of the request fields with it.
	 * s_f is fixed to "1" here.
	 */
	static void verifyDCFromInstall(final String uid, final String did2,
			final String data, final String pk) {
		
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("s_i", did2);
		param.put("s_d", data);
		String flag = "1";
		param.put("s_f", flag);
		String deviceName = getEncodedDeviceName();
		String device = deviceName;
		param.put("s_n", device);
		String env = getEnvParam();
		param.put("s_e", env);
		String ss = getSignWhenVerifyInstall(data, did2, flag, deviceName, env, pk);
		param.put("s_s", ss);

		BaseApi.getInstance().post(DC_API_VERIFY, param, true,
				new UnpackUICallback() {

					@Override
					public void onSuccess(String response) {
						DCResult result = BaseApi.getInstance()
								.decodeSafely(response, DCResult.class);
						if (isDCResultOk(result, did2)
								&& Boolean.parseBoolean(result.data)) {
							// Only an accepted result whose data parses as true (case-insensitive)
							// stores the key. Any other outcome leaves nothing stored, so the next
							// installDC call starts over.
							EnhancedStorage.saveValue(getUserPkKey(did2, uid), pk);
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {
					}
				});
	}

	/**
	 * Hashes the fields wrapped in the six verify-install separators, wraps that MD5 in two more
	 * separators, and RSA-signs the resulting string with the supplied private key.
	 */
	private static String getSignWhenVerifyInstall(String data, String did2,
			String s_f, String deviceName, String paramE, String privateKey) {
		String value1 = data;
		String value2 = did2;
		String value3 = s_f;
		String value4 = deviceName;
		String value5 = paramE;
		String part1 = EncryptUtil.instance().strToMD5(
				VERIFY_INSTALL_SEPARATOR1 + value1
						+ VERIFY_INSTALL_SEPARATOR2 + value2
						+ VERIFY_INSTALL_SEPARATOR3 + value3
						+ VERIFY_INSTALL_SEPARATOR4 + value4
						+ VERIFY_INSTALL_SEPARATOR5 + value5
						+ VERIFY_INSTALL_SEPARATOR6);
		String pattern = VERIFY_SIGN_SEPARATOR1 + part1 + VERIFY_SIGN_SEPARATOR2;
		String result = EncryptUtils.signWithRSANative(pattern, privateKey);
		return result;
	}

	/**
	 * If no device id is stored, the method returns without a request and the listener is never
	 * called. Otherwise the listener always gets exactly one boolean.
	 */
	public static void verifySign(String data, String sign,
			final IVerifySignDoneListener listener) {
		final String did2 = getDeviceId();
		if (TextUtils.isEmpty(did2)) {
			LogUtils.d("did2 is empty...");
			return;
		}
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("s_i", did2);
		param.put("s_d", data);
		param.put("s_s", sign);
		String deviceName = getEncodedDeviceName();
		param.put("s_n", deviceName);
		String paramE = getEnvParam();
		param.put("s_e", paramE);

		BaseApi.getInstance().post(DC_API_VERIFY, param, true,
				new UnpackUICallback() {

					@Override
					public void onSuccess(String response) {
						if (listener != null) {
							DCResult result = BaseApi.getInstance()
									.decodeSafely(response, DCResult.class);
							boolean boolResult = isDCResultOk(result, did2) && Boolean.parseBoolean(result.data);
							listener.onVerifySignDone(boolResult);
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {
						if (listener != null){
							listener.onVerifySignDone(false);
						}
					}

				});
	}

	/**
	 * An empty uid or device id returns without calling the listener. After a request, the
	 * listener receives "" on network failure or on a rejected result.
	 */
	public static void encrypt(final String uid, final String data, final String origin,
			final IEncryptDoneListener listener) {
		if (TextUtils.isEmpty(uid)) {
			LogUtils.d("uid is empty...");
			return;
		}
		final String did2 = getDeviceId();
		if (TextUtils.isEmpty(did2)) {
			LogUtils.d("did2 is empty...");
			return;
		}
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("s_i", did2);
		param.put("s_f", origin);
		BaseApi.getInstance().post(DC_API_GET_KEY, param, true,
				new UnpackUICallback() {

					@Override
					public void onSuccess(String response) {
						if (listener != null){
							DCResult result = BaseApi.getInstance()
									.decodeSafely(response, DCResult.class);
							if (isDCResultOk(result, did2)) {
								// The AES key comes back from the server RSA-encrypted and is
								// unwrapped with the private key that installDC stored for this
								// device and uid.
								String privateKey = getUserPk(did2, uid);
								String key = EncryptUtils.decryptRSAWithPrivateKeyNative(result.data, privateKey);
								EncryptUtils.encryptAESNativeKey(data, key);
								listener.onEncryptDone(EncryptUtils.encryptAESNativeKey(data, key));
							} else {
								listener.onEncryptDone("");
							}
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {
						if (listener != null){
							listener.onEncryptDone("");
						}
					}

				});
	}

	/**
	 * Same construction as getSignWhenVerifyInstall, but with the test-decrypt separator set and a
	 * different outer wrapping.
	 */
	private static String getTestSSParam(String data, String did2, String origin, String deviceName, String paramE, String privateKey) {
		String value1 = data;
		String value2 = did2;
		String value3 = origin;
		String value4 = deviceName;
		String value5 = paramE;
		String part1 = EncryptUtil.instance().strToMD5(
				TEST_DECRYPT_SEPARATOR1 + value1 + TEST_DECRYPT_SEPARATOR2
						+ value2 + TEST_DECRYPT_SEPARATOR3 + value3
						+ TEST_DECRYPT_SEPARATOR4 + value4 + TEST_DECRYPT_SEPARATOR5
						+ value5 + TEST_DECRYPT_SEPARATOR6);
		String part2 = TEST_DECRYPT_SIGN_SEPARATOR2;
		String pattern = TEST_DECRYPT_SIGN_SEPARATOR1 + part1 + part2;
		String result = EncryptUtils.signWithRSANative(pattern, privateKey);
		return result;
	}

	/**
	 * Mirrors encrypt: the same key request and unwrapping, then AES decryption of data. An empty
	 * uid or device id skips the listener, and failures deliver "".
	 */
	public static void decrypt(final String uid, final String data, final String origin, final IDecryptDoneListener listener){
		if (TextUtils.isEmpty(uid)) {
			LogUtils.d("uid is empty...");
			return;
		}
		final String did2 = getDeviceId();
		if (TextUtils.isEmpty(did2)) {
			LogUtils.d("did2 is empty...");
			return;
		}
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("s_i", did2);
		param.put("s_f", origin);
		BaseApi.getInstance().post(DC_API_GET_KEY, param, true,
				new UnpackUICallback() {

					@Override
					public void onSuccess(String response) {
						if (listener != null){
							DCResult result = BaseApi.getInstance()
									.decodeSafely(response, DCResult.class);
							if (isDCResultOk(result, did2)) {
								String privateKey = getUserPk(did2, uid);
								String key = EncryptUtils.decryptRSAWithPrivateKeyNative(result.data, privateKey);
								listener.onDecryptDone(EncryptUtils.decryptAESNativeKey(data, key));
							} else {
								listener.onDecryptDone("");
							}
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {
						if (listener != null){
							listener.onDecryptDone("");
						}
					}

				});
	}
}
