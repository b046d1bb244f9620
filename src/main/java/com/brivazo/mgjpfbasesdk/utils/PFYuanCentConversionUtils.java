/*
 * Converts money strings between yuan with two decimal places and whole cents. It does this by
 * moving the decimal point in the text, not by arithmetic, and it also pads yuan strings to two
 * decimals. All methods are static and stateless.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class PFYuanCentConversionUtils {
    
    private static final int MAX_DECIMAL_COUNT = 2;
    private static final String ZERO_YUAN = "0.00";

    private PFYuanCentConversionUtils(){
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 将 moneyInCent 转成元，小数点后有两位，方便界面显示,只转换数字字符串，如果还带了"元"，则应该将这个方法的结果再append"元"<br/>
     * 
     * @param moneyInCent 参数要保证money>=0,如果传入的str为null或者空字符串,返回0.00字符串
     */
    public static String fromCentToYuan(String moneyInCent) {
        CheckUtils.checkAssert(!TextUtils.isEmpty(moneyInCent), "moneyInCent = " + moneyInCent);
        
        String yuanMoney = null;
        
        // Null, empty or "0" give "0.00". Any other input is expected to be plain non-negative
        // digits.
        if (TextUtils.isEmpty(moneyInCent) || "0".equals(moneyInCent)) {
            // 为空或为0时返回 0.00
            yuanMoney = ZERO_YUAN;
        } else {
            // The parsed value is only checked by the assert; the result is built from the
            // original string.
            int money = PFStrToNumUtils.toInt(moneyInCent);
            CheckUtils.checkAssert(money >= 0, "money should >= 0, now money = " + money);
            int len = moneyInCent.length();
            StringBuilder builder = new StringBuilder(moneyInCent);
            // 不够3位补0
            int append0Num = 3 - len;
            // Padding to at least three digits leaves one yuan digit before the point: "5" becomes
            // "005" and then "0.05", "123" becomes "1.23", and "12345" becomes "123.45".
            for (int i = 0; i < append0Num; i++) {
                builder.insert(0, '0');
            }

            // 插入’.’号
            builder.insert(builder.length() - MAX_DECIMAL_COUNT, '.');

            yuanMoney = builder.toString();
        }

        return yuanMoney;
    }

    /**
     * 将 moneyInYuan 转成分<br/>
     * 
     * @param moneyInYuan 要确保参数不能为null,否则这里会引起程序崩溃
     */
    public static String fromYuanToCent(String moneyInYuan) {
        String yuanMoneyStr = moneyInYuan;

        // 看有没有'.'
        String moneyStrTemp = null;
        String dotMoneyStrTemp = "";
        
        // Null input throws here at indexOf. Without a dot, "12" becomes "1200"; "12.3" gives "12"
        // + "30" = "1230".
        int dotCharIndex = yuanMoneyStr.indexOf('.');

        if (dotCharIndex == -1) {
            // 如果没有点号
            moneyStrTemp = yuanMoneyStr;
            dotMoneyStrTemp = "00";
        } else {
            // 如果有点号
            moneyStrTemp = yuanMoneyStr.substring(0, dotCharIndex);//元

            //点号后的，可能为0,1或者2个字符,构造一个长度为2的字符串 "xx"
            String partOfMonyStr = yuanMoneyStr.substring(dotCharIndex + 1);//可能是空的,可能是 1 位，可能是2位
            StringBuilder dotMoneyBuilder = new StringBuilder();
            int len = partOfMonyStr.length();
            // Only the first two fraction digits are kept, so "1.234" becomes "123". Missing
            // fraction digits are filled with '0'.
            for (int i = 0; i < MAX_DECIMAL_COUNT; i++) {
                if (i < len) {//存在
                    dotMoneyBuilder.append(partOfMonyStr.charAt(i));
                } else {//补0
                    dotMoneyBuilder.append('0');
                }
            }
            dotMoneyStrTemp = dotMoneyBuilder.toString();//精准2位"xx"
            
            // A "0" yuan part is dropped, and then one leading zero of the fraction, so "0.05"
            // gives "5" and "0.00" gives "0", while "0.5" stays "50".
            if ("0".equals(moneyStrTemp)) {
                moneyStrTemp = "";//去掉.前面的0
                if (dotMoneyStrTemp.startsWith(("0"))) {//去掉开头的0
                    dotMoneyStrTemp = dotMoneyStrTemp.substring(1);
                }
            }
        }
        //需要的组合为 moneyStr + dotMoneyStrTemp
        return moneyStrTemp + dotMoneyStrTemp;
    }
    
    /**
     * 末尾补0,如 1 变为 1.00<br/>
     * 
     * @param moneyStr 需要补0的金钱
     * @return 补0的结果
     */
    public static String append0AtNumEnd(String moneyStr) {
        StringBuilder sb = new StringBuilder(moneyStr);
        int index = moneyStr.indexOf('.');
        int n = 0;
        if (index == -1) {
            n = MAX_DECIMAL_COUNT;
            sb.append('.');
        } else {
            int len = moneyStr.length();
            // n counts the missing fraction digits: "1.5" gives 2 - (3 - 1 - 1) = 1 and becomes
            // "1.50", and "1." becomes "1.00". With more than two digits n is negative, the loop
            // is skipped, and "1.234" is returned unchanged.
            n = MAX_DECIMAL_COUNT - (len - 1 - index);
        }

        for (int i = 0; i < n; i++) {
            sb.append('0');
        }

        return sb.toString();
    }
    
}
