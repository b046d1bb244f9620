/*
 * Assigns each account role an int code, using small values for shop, service and system roles and
 * single high bits for two user roles. valueOfInt reverses the mapping and throws for any other
 * code.
 */
package com.brivazo.imsdk.data.support;

public enum RoleType {
    USER_COMMON(0),
    USER_MG_GIRL(0x80000000),  //妹纸
    USER_MG_BOY(0x40000000),    //汉子
    SHOP_OWNER(1),
    SHOP_CUSTOMER_SERVICE(2), //客服
    SYSTEM_ACCOUNT(4),  //系统账号
    ;

    private int value;

    RoleType(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static RoleType valueOfInt(int value) {
        switch (value) {
            case 0:
                return USER_COMMON;
            case 1:
                return SHOP_OWNER;
            case 2:
                return SHOP_CUSTOMER_SERVICE;
            case 4:
                return SYSTEM_ACCOUNT;
            case 0x40000000:
                return USER_MG_BOY;
            // 0x80000000 is the int sign bit, so this case matches the negative value -2147483648.
            case 0x80000000:
                return USER_MG_GIRL;
        }
        throw new RuntimeException("unSupport msgType" + value);
    }
}
