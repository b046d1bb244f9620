/*
 * Produces the pieces of tracking ids from a 62-character table of a-z, A-Z and 0-9, built once in
 * the static block. rand picks table characters at random. hash folds a string into an int and
 * writes it out as base-62 digits, and pageHash joins the hashes for bases 31 and 33. attachVerify
 * appends a check character taken from the sum of the char codes, and delVerify strips and checks
 * it.
 */
package com.brivazo.woodpecker;

import java.util.Random;

/**
 * 生成PTP算法各部分：
 * 页面：用2个hash算法：乘以31和乘以33再来查表拼接出4位+4位,共8位字符串,作为代表此页面的ID
 * 模块：由调用方传入
 * 位置：由调用方传入
 * 校验：随机串末尾附加一位由各字符之和查表得到的校验字符
 */
public class PTPHash {
    private static final char[] arr;
    private static final int arrLen;
    
    static {
        StringBuilder sb = new StringBuilder();
        for (char a = 'a'; a <= 'z'; ++a) {
            sb.append(a);
        }
        for (char a = 'A'; a <= 'Z'; ++a) {
            sb.append(a);
        }
        for (char a = '0'; a <= '9'; ++a) {
            sb.append(a);
        }
        String str = sb.toString();
        arr = str.toCharArray();
        arrLen = arr.length;
    }
    
    public static String rand(int count) {
        String str = "";
        Random rand = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            sb.append(arr[rand.nextInt(arrLen)]);
        }
        str = sb.toString();
        return str;
    }
    
    public static String hash(String page, int base, int count) {
        String str = "";
        if (null == page || count < 1) {
            return str;
        }
        int code = code(page, base);
        int div = code;
        int rem;
        StringBuilder sb = new StringBuilder();
        // Emits base-62 digits least significant first and stops at count digits or when the
        // quotient reaches 0, so the output can be shorter. For example, "a" gives code 97, digits
        // 35 and 1, and result "Jb"; an empty page gives "a".
        while (true) {
            if (sb.length() >= count) {
                break;
            }
            div = code / arrLen;
            rem = code % arrLen;
            sb.append(arr[rem]);
            if (0 == div) {
                break;
            }
            code = div;
        }
        str = sb.toString();
        return str;
    }
    
    private static int code(String page, int base) {
        char[] chars = page.toCharArray();
        int code = 0;
        for (int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            if (c < 0 || c > 127) {
                c = 0;
            }
            // Masking to the low 24 bits before multiplying keeps code non-negative for base 31 or
            // 33, because 0xFFFFFF * 33 + 127 is below Integer.MAX_VALUE. That keeps the remainder
            // in hash a valid table index. Chars above 127 count as 0.
            code = ((code & 0xFFFFFF) * base) + c;
        }
        return code;
    }
    
    public static String attachVerify(String str) {
        char verify = verify(str);
        return (str + verify);
    }
    
    private static char verify(String str) {
        char rst = 0;
        char[] chars = str.toCharArray();
        int code = 0;
        for (char c : chars) {
            code += c;
        }
        // For "ab": 97 + 98 = 195, and 195 % 62 = 9, which gives 'j', so attachVerify returns
        // "abj".
        code %= arrLen;
        rst = arr[code];
        return rst;
    }
    
    public static String delVerify(String str) {
        String result = null;
        if (null == str || str.isEmpty()) {
            return result;
        }
        char verify = str.charAt(str.length() - 1);
        result = str.substring(0, str.length() - 1);
        // Returns null for null, empty or a mismatched last character; "abj" yields "ab".
        if (verify != verify(result)) {
            result = null;
        }
        return result;
    }
    
    public static String pageHash(String page) {
        String h1 = hash(page, 31, 4);
        String h2 = hash(page, 33, 4);
        return (h1 + h2);
    }
    
    public static String ptpE() {
        String str = "";
        str = rand(5);
        str = attachVerify(str);
        return str;
    }
}
