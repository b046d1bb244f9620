package com.jalvatro.module.im.libs.gestureimage;

/**
 * 动画接口
 * 用于处理特定绘图
 */
public interface Animation {

    /**
     * 更新动画状态
     *
     * @param view        图片视图
     * @param elapsedTime 流逝时间
     * @return 更新状态是否继续
     */
    boolean update(GestureImageView view, long elapsedTime);

}
