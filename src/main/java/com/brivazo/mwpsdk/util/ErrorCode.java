/*
 * Lists the result codes that code strings are compared against, each carrying a Chinese
 * description in desc. The static predicates classify a code string either by an exact match on a
 * constant's name or by its FAIL_SYS_, FAIL_BIZ_ or FAIL_SDK_ prefix. Because of the prefix
 * checks, a code that is not declared here but follows the naming still lands in the right group.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public enum ErrorCode {

    /**
     * 无异常
     */
    SUCCESS("成功"),

    /**
     * 系统异常（错误代码严格按照约定来，每个服务接口出现的异常都会是下面的一种或几种）
     */
    FAIL_SYS_SIGN_ERROR("签名失败"),
    FAIL_SYS_REQUEST_EXPIRED("请求失效"),
    FAIL_SYS_NEED_HTTPS("需要https"),

    /**
     * 业务异常 沟通约定，每个服务接口，以FAIL_BIZ开头
     */
    FAIL_BIZ_SESSION_INVALID("Session失效"),

    /**
     * SDK 请求异常 以FAIL_SDK开头
     */
    FAIL_SDK_NO_NETWORK("无网络"),
    /**
     * 如 404
     */
    FAIL_SDK_NETWORK_ERROR("网络错误"),
    FAIL_SDK_JSON_PARSE_ERROR("解析JSON数据错误"),
    FAIL_SDK_BUILD_REQUEST_ERROR("构建请求参数失败"),
    FAIL_SDK_BUILD_NETWORK_ERROR("构建网络请求实例失败"),
    FAIL_SDK_GENERATE_SIGN_ERROR("生成请求签名失败"),
    FAIL_SDK_TIMEOUT_ERROR("请求超时"),
    FAIL_SDK_REQUEST_CANCEL_ERROR("请求取消"),    ;

    /**
     * These prefixes match the constant names above, so a new constant falls into a group only if
     * its name starts with one of them.
     */
    private static final String FAIL_SYS_PREFIX = "FAIL_SYS_";
    private static final String FAIL_BIZ_PREFIX = "FAIL_BIZ_";
    private static final String FAIL_SDK_PREFIX = "FAIL_SDK_";

    /**
     * The field is public and not final, so any caller can replace a constant's description for
     * the whole process.
     */
    public String desc;

    ErrorCode(String desc) {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        this.desc = desc;
    }

    /**
     * 判断是否成功
     *
     * @param code
     * @return
     */
    public static boolean isSuccess(String code) {
        // The match is exact and case-sensitive, and a null code gives false.
        return SUCCESS.name().equals(code);
    }

    /**
     * 判断是否是系统错误
     *
     * @param code
     * @return
     */
    public static boolean isSystemError(String code) {
        return StringUtils.isNotBlank(code) && code.startsWith(FAIL_SYS_PREFIX);
    }

    /**
     * 判断是否是SDK错误
     *
     * @param code
     * @return
     */
    public static boolean isSdkError(String code) {
        // Unlike the other group checks, a null, empty or whitespace-only code counts as an SDK
        // error, so isSdkError(null) is true while isSystemError(null) is false.
        return StringUtils.isBlank(code) || code.startsWith(FAIL_SDK_PREFIX);
    }

    /**
     * 判断是否是业务错误
     *
     * @param code
     * @return
     */
    public static boolean isBizError(String code) {
        return StringUtils.isNotBlank(code) && code.startsWith(FAIL_BIZ_PREFIX);
    }


    /**
     * 判断是否是签名错误
     *
     * @param code
     * @return
     */
    public static boolean isIllegalSign(String code) {
        return FAIL_SYS_SIGN_ERROR.name().equals(code);
    }

    /**
     * 判断是否是请求失效
     *
     * @param code
     * @return
     */
    public static boolean isExpiredRequest(String code) {
        // Uses a prefix match rather than equality, so a code such as "FAIL_SYS_REQUEST_EXPIRED_X"
        // also counts as expired.
        return StringUtils.isNotBlank(code) && code.startsWith(FAIL_SYS_REQUEST_EXPIRED.name());
    }

    /**
     * 判断是网络错误
     *
     * @param code
     * @return
     */
    public static boolean isNetworkError(String code) {
        // True for either of the two network constants only; FAIL_SDK_TIMEOUT_ERROR is not treated
        // as a network error.
        return FAIL_SDK_NO_NETWORK.name().equals(code)
                || FAIL_SDK_NETWORK_ERROR.name().equals(code);
    }

    /**
     * 判断否是无网络
     *
     * @param code
     * @return
     */
    public static boolean isNoNetwork(String code) {
        return FAIL_SDK_NO_NETWORK.name().equals(code);
    }

    /**
     * 判断否是 Session 失效
     *
     * @param code
     * @return
     */
    public static boolean isSessionInvalid(String code) {
        return FAIL_BIZ_SESSION_INVALID.name().equals(code);
    }

    /**
     * 判断是否需要 https，使用http请求的话，会报这个错
     *
     */
    public static boolean isNeedHttps(String code) {
        return FAIL_SYS_NEED_HTTPS.name().equals(code);
    }

    /**
     * 判断是否请求超时
     */
    public static boolean isTimeout(String code) {
        return FAIL_SDK_TIMEOUT_ERROR.name().equals(code);
    }
}
