package com.brivazo.transformer.edit;

/**
 * <pre>
 * 特效操作控制对象
 *
 */
public class EffectController {

    //裁剪特效
    public static final int EFFECT_CROP = 1;
    //海报配置
    public static final int EFFECT_POSTER = 2;


}
