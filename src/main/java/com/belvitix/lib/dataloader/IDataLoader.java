/*
 * Base for loaders that hand a first page and further pages of T to a UICallBack; the load-more
 * flag starts false and only stores what callers set.
 */
package com.belvitix.lib.dataloader;

public abstract class IDataLoader<T> {

    public abstract void loadInit(UICallBack<T> callBacks);

    public abstract void loadMore(UICallBack<T> callBacks);

    boolean isLoadMoreEnable = false;

    protected IDataLoader() {
    }

    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        this.isLoadMoreEnable = isLoadMoreEnable;
    }

    public boolean isLoadMoreEnable(){
        return  this.isLoadMoreEnable;
    }
}
