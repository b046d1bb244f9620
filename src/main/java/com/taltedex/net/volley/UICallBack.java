package com.taltedex.net.volley;

public interface UICallBack<T> {

    /**
     * [请求成功处理，该方法已经在主线程中了，可以进行数据基本的渲染和界面处理等操作]
     * @param responseObject [封装好的数据，由于在后台线程中已经解析好了，因此可以直接根据实体类的数据模型
     *                       完成相应的操作]
     */
    public void onSuccess(T responseObject);

    /**
     * [请求失败后的回调，可以显示失败信息，或者重试回调]
     * @param e
     */
    public void onError(Exception e);
}
