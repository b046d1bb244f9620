package com.belvitix.customer.manager;

import java.util.Observable;
import java.util.Observer;

/**
 * Observable for swipe-delete events in which notifyObservers(Object) always sets the changed flag
 * first. java.util.Observable delivers only when that flag is set. Each create call returns a new,
 * separate instance.
 */
public class TsSwipeDeleteManager extends Observable {

    private TsSwipeDeleteManager() {
    }

    public static TsSwipeDeleteManager create() {

        return new TsSwipeDeleteManager();
    }

    @Override
    protected void setChanged() {
        super.setChanged();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
    }

    // 空实现
    public void onDataChanged(Object data) {
    }

    @Override
    public void notifyObservers(Object data) {
        // Without setChanged, Observable would return without calling any observer.
        setChanged();
        super.notifyObservers(data);

    }

    @Override
    public void notifyObservers() {
        super.notifyObservers();
    }
}
