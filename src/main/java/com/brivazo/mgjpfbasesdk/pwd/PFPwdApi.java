/*
 * Sends the payment-password requests to the server. Each call that carries a password derives a
 * key from a seed with getKey, then encrypts the password through the shared encryptor, AES first
 * and RSA second. It puts the result in a parameter map with pwdVersion "1" and sends it either
 * through the MWP adapter or as a BaseApi GET. modifyPwd first fetches a random number through
 * getSrandNum and uses it as the seed. The typed-result calls wrap an UnpackUICallback that
 * decodes the raw data string into a data class and forwards it, skipping the work when the
 * callback is null.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import com.brivazo.vegetaglass.DeviceData;
import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpfbasesdk.dagger.ComponentHolder;
import com.brivazo.mgjpfbasesdk.data.PFCheckPwdCorrectResult;
import com.brivazo.mgjpfbasesdk.data.PFFindPwdSendSmsResult;
import com.brivazo.mgjpfbasesdk.data.PFPwdSetInfo;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.utils.AESUtil;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfbasesdk.utils.PFEncryptor;

import java.util.HashMap;
import java.util.Map;

public class PFPwdApi {
    /**
     * Taken once, when the class is initialised, from the component holder's API component, so
     * that component must be ready before PFPwdApi is first used. Every hashing and encryption
     * helper below goes through this instance.
     */
    private static PFEncryptor sEncryptor = ComponentHolder.getApiComponent().encryptor();

    /**
     * 获取加密的key
     *
     * @param seed 密钥种子，可以是随机数（srand），也可以是固定值
     * @return 加密的key
     */
    public static String getKey(String seed) {
        // The key is the first 16 characters of the string strToMD5 returns. The same seed always
        // yields the same key, so the seed passed here decides which key both sides must use. If
        // the digest string were shorter than 16 characters, substring would throw.
        return sEncryptor.strToMD5(seed).substring(0, 16);
    }

    /**
     * 获得加密后的密码
     *
     * @param pwd 密码字符串
     * @param key 加密密钥
     * @return 加密后的密码
     */
    public static String getEncryptedPwd(String pwd, String key) {
        // If AES or RSA throws, the exception is logged and this initial value is returned
        // instead, so callers never receive the exception.
        String encryptedPwd = "";
        try {
            // The RSA step encrypts the AES ciphertext, not the plain password.
            encryptedPwd = sEncryptor.encryptRSA(sEncryptor.encryptAES(pwd, key));
        } catch (Exception ex) {
            LogUtils.logStackTrace(ex);
        }
        return encryptedPwd;
    }

    /**
     * 获取随机数
     *
     * @param callback 回调
     */
    public int getSrandNum_im(UICallback<PFSrandNum> callback) {
        // Instance-method wrapper that only delegates to the static version and returns the same
        // int.
        return getSrandNum(callback);
    }

    /**
     * 获取随机数
     *
     * @param callback 回调
     */
    public static int getSrandNum(UICallback<PFSrandNum> callback) {
        // Posted through the MWP adapter with an API name and version "1" and no parameters. The
        // adapter decodes the response into PFSrandNum for the callback.
        return ComponentHolder.getApiComponent().mwpAdapter().postMWP(
                "https://pay.example/wallet/pwd/getSrandNum/v1",
                "mwp.pay_cashier.getSrandNum",
                "1", null, PFSrandNum.class,
                callback);
    }

    /**
     * 校验是否设置过密码
     *
     * @param callback 回调
     */
    public static int checkPwdSet(final PFUICallback<PFPwdSetInfo> callback) {
        // GET with no parameters. The anonymous callback turns the unpacked data string into
        // PFPwdSetInfo with decodeSafely.
        return BaseApi.getInstance()
                .get(
                        "https://pay.example/wallet/pwd/checkPasswordSet/v1",
                        null, true, new UnpackUICallback() {
                            @Override
                            public void onSuccess(String data) {
                                // With a null callback the request is still sent, but its result
                                // is dropped.
                                if (callback != null) {
                                    PFPwdSetInfo result = BaseApi.getInstance()
                                            .decodeSafely(data, PFPwdSetInfo.class);
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                if (callback != null) {
                                    callback.onFailure(errorCode, errorMsg);
                                }
                            }
                        });
    }

    /**
     * 校验实名信息是否存在
     *
     * @param callback 回调
     */
    public static int checkRealNameInfo(final PFUICallback<PFRealNameInfo> callback) {
        // Same pattern as checkPwdSet, decoding into PFRealNameInfo instead.
        return BaseApi.getInstance().get(
                "https://pay.example/wallet/pwd/checkRealNameIndex/v1",
                null, true, new UnpackUICallback() {
                    @Override
                    public void onSuccess(String data) {
                        if (callback != null) {
                            PFRealNameInfo result = BaseApi.getInstance()
                                    .decodeSafely(data, PFRealNameInfo.class);
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 校验支付密码是否正确
     *
     * @param password 支付密码
     * @param seed     随机数
     * @param callback 回调
     */
    public static int checkPasswordCorrect(String password,
                                           String seed,
                                           UICallback<PFCheckPwdCorrectResult> callback) {
        String key = getKey(seed);
        Map<String, String> params = new HashMap<>();
        //加密密码和服务端协商密钥
        try {
            // getEncryptedPwd catches its own exceptions, so this try mainly covers
            // getLocalIpAddress. Because pwd and pwdVersion are put first, a failure there leaves
            // only clientIp out, and the request is still sent.
            params.put("pwd", getEncryptedPwd(password, key));
            params.put("pwdVersion", "1");
            params.put("clientIp", DeviceData.getLocalIpAddress());
        } catch (Exception ex) {
            LogUtils.logStackTrace(ex);
        }

        // Unlike addPassword and findSetPwd, this check goes through the MWP adapter, and the
        // adapter decodes the typed result.
        return ComponentHolder.getApiComponent().mwpAdapter()
                .postMWP("https://pay.example/wallet/pwd/checkPasswordCorrect/v1",
                        "mwp.pay_cashier.passwordCheck",
                        "1", params, PFCheckPwdCorrectResult.class, callback);
    }

    /**
     * 注册时设置支付密码
     *
     * @param pwd        密码
     * @param pwdComfirm 确认密码
     * @param seed       随机数
     * @param callback   回调
     */
    public static int addPassword(String pwd, String pwdComfirm, String seed, RawCallback callback) {
        String key = getKey(seed);
        Map<String, String> params = new HashMap<>();
        try {
            // Both entries are encrypted with the one key derived from the single seed.
            params.put("pwd", getEncryptedPwd(pwd, key));
            params.put("pwdConfirm", getEncryptedPwd(pwdComfirm, key));
            params.put("pwdVersion", "1");
        } catch (Exception ex) {
            LogUtils.logStackTrace(ex);
        }

        // The RawCallback receives the response undecoded.
        return BaseApi.getInstance().get("https://pay.example/wallet/pwd/addPassword/v1",
                params, true, callback);
    }

    /**
     * 设置/找回支付密码
     *
     * @param pwd      密码
     * @param seed     随机数
     * @param callback 回调
     */
    public static void findSetPwd(String pwd, String seed, RawCallback callback) {
        String key = getKey(seed);
        Map<String, String> params = new HashMap<>();
        try {
            params.put("pwd", getEncryptedPwd(pwd, key));
            params.put("pwdVersion", "1");
        } catch (Exception ex) {
            LogUtils.logStackTrace(ex);
        }

        // The int that BaseApi.get returns is discarded here, since this method is void.
        BaseApi.getInstance().get("https://pay.example/wallet/pwd/findPassword/v1",
                params, true, callback);
    }

    /**
     * 找回密码时发送短信
     *
     * @param seed     密钥种子
     * @param realName 真实姓名
     * @param idCard   身份证
     * @param callback 回调
     */
    public static int sendSMSWhenFindPwd(String seed, String realName, String idCard,
                                         final PFUICallback<PFFindPwdSendSmsResult> callback) {
        //加密密码和服务端协商密钥
        String key = getKey(seed);
        // Name and ID number are encrypted with AESUtil only, with no RSA step, under the
        // seed-derived key. If encrypting realName throws, idNum is never put either.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("name", AESUtil.encrypt(realName, key));
            params.put("idNum", AESUtil.encrypt(idCard, key));
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
        }
        return BaseApi.getInstance().get("https://pay.example/wallet/pwd/sendPwdSms/v1",
                params, true, new UnpackUICallback() {
                    @Override
                    public void onSuccess(String data) {
                        if (callback != null) {
                            PFFindPwdSendSmsResult result = BaseApi.getInstance()
                                    .decodeSafely(data, PFFindPwdSendSmsResult.class);
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 找回密码时验证用户信息
     *
     * @param verCode  用户输入的校验码
     * @param callback 回调
     */
    public static int verifyUserInfoWhenFindPwd(String verCode, RawCallback callback) {
        // The code travels in the query string, and params is null.
        return BaseApi.getInstance().get(
                "https://pay.example/wallet/pwd/verifyCode/v1?verCode=" + verCode, null, true,
                callback);
    }

    /**
     * 修改密码
     *
     * @param oldPwd   原支付密码
     * @param newPwd   新支付密码
     * @param callback 回调
     */
    public static void modifyPwd(final String oldPwd, final String newPwd,
                                 final RawCallback callback) {
        // Runs in two stages: a fresh random number is fetched first, and the modify request is
        // built only in its success callback, so no caller-supplied seed is used.
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfSrandNum) {
                // The key comes from the server-issued random number. Both the old and new
                // passwords are encrypted with it.
                String key = getKey(pfSrandNum.getRandNum());
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("oldPwd", getEncryptedPwd(oldPwd, key));
                    params.put("newPwd", getEncryptedPwd(newPwd, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("clientIp", DeviceData.getLocalIpAddress());
                params.put("pwdVersion", "1");
                BaseApi.getInstance().get("https://pay.example/wallet/pwd/modifyPassword/v1",
                        params, true, callback);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // When the random-number request fails, its error goes straight to the caller's
                // callback and the modify request is never sent.
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

}
