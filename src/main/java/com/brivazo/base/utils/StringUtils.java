/*
 * Turns a target time into a localized countdown of days, hours and minutes, either as plain text
 * or wrapped in font tags, and also hex-encodes byte arrays and returns a fixed JSON configuration
 * text. Both countdown methods use the same arithmetic. Each subtracts the server clock from the
 * target and returns the finished string when nothing is left. Otherwise it splits the remaining
 * count into whole units. All methods are static and the class keeps no fields, so its methods can
 * be called in any order.
 */
package com.brivazo.base.utils;

import android.content.res.Resources;

import com.ixronex.utils.ServerTimeUtil;
import com.brivazo.base.R;

/**
 * Holds static helpers only. Label text comes from the Resources passed in, so the language of the
 * output follows that object's configuration.
 */
public class StringUtils {

    /**
     * @description 根据unix时间轴算出剩余时间
     */
    public static String convertLeftTime(Resources res, long time) {
        // The server clock reading is divided by 1000 with truncating integer division before the
        // subtraction, which puts it on the same scale as the time argument that the comment above
        // calls a unix time.
        long leftTime = time - ServerTimeUtil.currentServerTime() / 1000;
        // Zero and negative both count as passed, so a target exactly equal to the current time
        // already shows the finished text rather than zero units.
        if (leftTime <= 0) {
            return res.getString(R.string.finished);
        }
        StringBuffer buffer = new StringBuffer();
        // Days are leftTime / 86400, hours are the remainder of a day divided by 3600, and minutes
        // are the remainder of an hour divided by 60; leftover seconds are dropped. For example,
        // leftTime 90061 gives 1 day with 3661 left, then 1 hour with 61 left, then 1 minute, so
        // the text reads 1, day label, 1, hour label, 1, minute label. A leftTime of 45 prints 0
        // for all three units, with no padding.
        buffer.append(leftTime / 86400).append(res.getString(R.string.day))
                .append(leftTime % 86400 / 3600).append(res.getString(R.string.hour))
                .append(leftTime % 86400 % 3600 / 60).append(res.getString(R.string.minute));
        return buffer.toString();
    }

    /**
     * @description 根据unix时间轴算出剩余时间，并添加html标签
     */
    public static String convertColorfulLeftTime(Resources res, long time) {
        // Uses the same subtraction and finished check as convertLeftTime, so the two methods
        // agree on when a countdown ends and on each unit's value for the same input.
        long leftTime = time - ServerTimeUtil.currentServerTime() / 1000;
        // The finished text is returned bare, without any font tag, so a caller that renders the
        // result as markup gets plain text in this case.
        if (leftTime <= 0) {
            return res.getString(R.string.finished);
        }
        StringBuffer buffer = new StringBuffer();

        // Each number is wrapped in a font tag of one color and each unit label in a tag of
        // another, giving six tags in a fixed order. The values come from the same division and
        // remainder steps as the plain version, so 90061 seconds yields colored 1 day, 1 hour, 1
        // minute. The result is markup text and shows colors only when passed to a markup-aware
        // renderer. Labels from resources are inserted as they are, without escaping.
        buffer.append("<font color = '#ee4566'>").append(leftTime / 86400).append("</font>")
                .append("<font color = '#727272'>").append(res.getString(R.string.day))
                    .append("</font>")
                .append("<font color = '#ee4566'>").append(leftTime % 86400 / 3600).append("</font>")
                .append("<font color = '#727272'>").append(res.getString(R.string.hour))
                    .append("</font>")
                .append("<font color = '#ee4566'>").append(leftTime % 86400 % 3600 / 60)
                    .append("</font>")
                .append("<font color = '#727272'>").append(res.getString(R.string.minute))
                    .append("</font>");
        return buffer.toString();
    }

    /**
     * Produces two lowercase hex digits per byte in array order, so the output is twice as long as
     * the input. An empty array gives an empty string, and a null array throws a
     * NullPointerException at bytes.length.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte to 0 through 255 before formatting. Without
            // the mask, byte -1 would widen to int -1 and print as ffffffff instead of ff.
            String hv = Integer.toHexString(bytes[i] & 0xFF);
            // Integer.toHexString drops leading zeros, so values below 16 come back as a single
            // digit. Byte 10 gives "a", and the padding turns it into "0a", so every byte takes
            // exactly two characters.
            if (hv.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns a JSON document held in a string literal. It reads no input, so every call returns
     * an equal string.
     */
    public static String getInitJsonString() {
        // The text has a status object with a code and a message, and a result object holding an
        // update prompt, a list of allowed host names, and image rules keyed by size with separate
        // wwan and wifi extension and quality. It also holds an extra settings block, an mtcfg
        // block and a second_req block whose im data lists sensitive words with send and receive
        // replies. The mgjapp_mmm_9gg value inside mtcfg is itself a JSON document stored as an
        // escaped string, so reading it takes a second parse. The ver field is null and several
        // URL fields are empty strings, so any reader must accept both.
        String initJsonStr = "{\n  \"status\": {\n    \"code\": 1001,\n    \"msg\": \"正常\"\n  },\n  \"result\": {\n    \"update\": {\n      \"title\": \"有新版本啦！\",\n      \"msg\": \"1. 换季购物大促中，千万特惠大派送\\n2. 提升速度28%，节省流量40%\\n3. 支持团购筛选，只看最爱商品\\n4. 修复聊天掉线，买卖沟通更轻松\\n5. 打字太麻烦，试试一键定位收货地址\\n6. 优化搜索功能，找到想要商品\\n7. 界面视觉更简洁，购物更轻便\\n8. 修复了一些你看不到的bugs\",\n      \"leftBtn\": \"下次再说\",\n      \"rightBtn\": \"立即升级\"\n    },\n    \"ts\": 1453715391,\n    \"ver\": null,\n    \"updateUrl\": \"\",\n    \"needUpdate\": false,\n    \"latestVersion\": 500,\n    \"showUpdateVersion\": 500,\n    \"updateFileMd5\": \"bff8e840663cad6090190c8ee23dcf94\",\n    \"whiteList\": [\n      \"youku.com\",\n      \"alipay.com\",\n      \"wenjuan.com\",\n      \"qq.com\",\n      \"taoshij.com\",\n      \"sinaimg.cn\",\n      \"weibo.cn\",\n      \"shop.example\",\n      \"shop-cn.example\",\n      \"cdn.example\",\n      \"juangua.com\",\n      \"shop-org.example\",\n      \"taobao.com\",\n      \"tmall.com\",\n      \"sina.com\",\n      \"store.example\",\n      \"alicdn.com\",\n      \"weibo.com\",\n      \"orangebank.com.cn\",\n      \"self.com.cn\",\n      \"selfimg.com.cn\",\n      \"alipayobjects.com\",\n      \"diditaxi.com.cn\",\n      \"udache.com\",\n      \"taoshij.com\",\n      \"dudumeijia.com\",\n      \"baidu.com\",\n      \"letv.com\",\n      \"letvimg.com\",\n      \"letvcdn.com\",\n      \"irs01.com\",\n      \"letv.cn\",\n      \"cgtz.com\",\n      \"upaiyun.com\",\n      \"cnzz.com\",\n      \"kksoho.com\",\n      \"kongkong.com\",\n      \"miaozhen.com\",\n      \"eqxiu.com\",\n      \"bootcss.com\",\n      \"cebbank.com\",\n      \"elong.com\",\n      \"elong.cn\",\n      \"elongstatic.com\",\n      \"diaochapai.com\",\n      \"diaochapai.net\",\n      \"jiathis.com\",\n      \"bdimg.com\",\n      \"xiachufang.com\",\n      \"quanminbb.com\",\n      \"sina.cn\",\n      \"qlogo.cn\",\n      \"meishij\",\n      \"apple.com\"\n    ],\n    \"reviewUrl\": \"\",\n    \"imageRules\": [\n      {\n        \"size\": 30,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 60,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 80,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 100,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 150,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 200,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 300,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 400,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 480,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      },\n      {\n        \"size\": 640,\n        \"wwan\": {\n          \"extention\": \"webp\",\n          \"quality\": 50\n        },\n        \"wifi\": {\n          \"extention\": \"webp\",\n          \"quality\": 81\n        }\n      }\n    ],\n    \"androidSignature\": true,\n    \"urgencyUpdate\": false,\n    \"patchUrl\": \"\",\n    \"oldApkMd5\": \"\",\n    \"newApkMd5\": \"bff8e840663cad6090190c8ee23dcf94\",\n    \"cacheToggle\": 0,\n    \"extra\": {\n      \"useLoginCaptcha\": false,\n      \"locMD5\": \"f9e4d6e4a4f26be6be5c815095082854\",\n      \"locJsonUrl\": \"http://s20.cdn.example/new1/v1/bmisc/f1ef4f813b6d8f91b4013d10c09b034f/143450238484.json\",\n      \"locJsonVer\": \"101\",\n      \"fileSize\": 1000,\n      \"sendInterval\": 10,\n      \"hotline\": \"0000-00000000\",\n      \"serviceInfo\": \"服务时间为周一至周日：09:00-22:00\",\n      \"serviceImurl\": \"mgjim://talk?bid=14ejg&type=101\",\n      \"couponUrl\": \"http://www.shop.example/mage/coupon\",\n      \"thirdLogin\": [\n        1,\n        2,\n        3\n      ],\n      \"share\": [\n        1,\n        3,\n        2,\n        4,\n        5,\n        6,\n        7,\n        8\n      ],\n      \"stickerUpdateTime\": 1453598668,\n      \"imageLog\": 0,\n      \"refsLog\": 1,\n      \"pfmLog\": 0,\n      \"gzipLog\": 0,\n      \"imSocketLog\": 1,\n      \"enableImageRule\": 1,\n      \"useCronet\": 1,\n      \"shortcutItems\": []\n    },\n    \"isForceLogin\": true,\n    \"userPerfectCoupon\": false,\n    \"mtcfg\": {\n      \"rct_abtest\": false,\n      \"mgjapp_mmm_9gg\": \"{\\\"classifys\\\":[{\\\"title\\\":\\\"\\\\u9ea6\\\\u75301\\\",\\\"icon\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\\/data\\\\/attachment\\\\/common\\\\/a5\\\\/common_37_icon.jpg\\\",\\\"url\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\",\\\"isrealease\\\":0},{\\\"title\\\":\\\"\\\\u9ea6\\\\u75301\\\",\\\"icon\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\\/data\\\\/attachment\\\\/common\\\\/a5\\\\/common_37_icon.jpg\\\",\\\"url\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\",\\\"isrealease\\\":0},{\\\"title\\\":\\\"\\\\u9ea6\\\\u75301\\\",\\\"icon\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\\/data\\\\/attachment\\\\/common\\\\/a5\\\\/common_37_icon.jpg\\\",\\\"url\\\":\\\"http:\\\\/\\\\/bbs.store.example\\\",\\\"isrealease\\\":0}]}\",\n      \"profile_new\": \"2\",\n      \"gzip_log\": \"g\",\n      \"share_copy_switch\": \"1\",\n      \"test_key_webview\": \"0\"\n    },\n    \"env\": \"devenv2220\",\n    \"networkMonitorInterval\": 77760000,\n    \"antiDNSHijack\": true,\n    \"enableDebug\": true,\n    \"mwp_net\": 1,\n    \"profileNew\": \"2\",\n    \"second_req\": {\n      \"im\": {\n        \"ver\": \"0\",\n        \"url\": \"http://www.shop.example/nmapi/config/v1/im/all\",\n        \"data\": {\n          \"im_sensitiveWord\": {\n            \"0\": {\n              \"sword\": \"退货\",\n              \"send\": \"\",\n              \"receive\": \"\",\n              \"type\": 1,\n              \"status\": 0\n            },\n            \"1\": {\n              \"sword\": \"怎么退\",\n              \"send\": \"\",\n              \"receive\": \"\",\n              \"type\": 1,\n              \"status\": 0\n            },\n            \"2\": {\n              \"sword\": \"QQ\",\n              \"send\": \"安全提醒：为保护您的信息安全，示例商城交易请使用多多沟通。\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"3\": {\n              \"sword\": \"旺旺\",\n              \"send\": \"安全提醒：为保护您的信息安全，示例商城交易请使用多多沟通。\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"4\": {\n              \"sword\": \"业务员\",\n              \"send\": \"温馨提醒：如果您受到广告骚扰，可以长按消息条发起举报\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"5\": {\n              \"sword\": \"支付宝\",\n              \"send\": \"如果对方有提及到财产问题，请一定核实对方身份\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"6\": {\n              \"sword\": \"促销\",\n              \"send\": \"如果对方有经常发送广告信息，你可以选择屏蔽该商家或用户\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"7\": {\n              \"sword\": \"支付宝\",\n              \"send\": \"如果对方有提及到财产问题，请一定核实对方身份\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"8\": {\n              \"sword\": \"兼职\",\n              \"send\": \"温馨提醒：如果您受到广告骚扰，可以长按消息条发起举报\",\n              \"receive\": \"\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"9\": {\n              \"sword\": \"银行卡\",\n              \"send\": \"安全提示：示例商城支持银行卡付款，请使用在线支付。\",\n              \"receive\": \"安全提示：如果聊天中有提及财产，请一定先核实对方身份。\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"10\": {\n              \"sword\": \"天猫\",\n              \"send\": \"友情提醒：在示例商城即可方便发布商品，并直接进行购买交易。\",\n              \"receive\": \"温馨提醒：请不要相信他人离开示例商城交易，谨防被骗！\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"11\": {\n              \"sword\": \"微店\",\n              \"send\": \"友情提醒：在示例商城即可方便发布商品，并直接进行购买交易。\",\n              \"receive\": \"温馨提醒：请不要相信他人离开示例商城交易，谨防被骗！\",\n              \"type\": 0,\n              \"status\": 0\n            },\n            \"12\": {\n              \"sword\": \"淘宝\",\n              \"send\": \"友情提醒：在示例商城即可方便发布商品，并直接进行购买交易。\",\n              \"receive\": \"温馨提醒：请不要相信他人离开示例商城交易，谨防被骗！\",\n              \"type\": 0,\n              \"status\": 0\n            }\n          }\n        }\n      },\n      \"mgjpf\": {\n        \"ver\": \"0\"\n      }\n    },\n    \"second_req_url\": \"nmapi/config/v1/route/get\"\n  }\n}";
        return initJsonStr;
    }
}
