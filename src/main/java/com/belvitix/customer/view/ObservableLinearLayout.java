package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that others can watch: after setChanged, notifyObservers hands each registered
 * TsObserver this layout and the changed object, once, then clears the changed mark (the pattern
 * of java.util.Observable, for views).
 */
public class ObservableLinearLayout extends LinearLayout {

    private final List<TsObserver> observers = new ArrayList<TsObserver>();
    private boolean changed;

    public ObservableLinearLayout(Context context) {
        super(context);
    }

    public ObservableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adding an observer already registered has no effect. */
    public void addObserver(TsObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(TsObserver observer) {
        observers.remove(observer);
    }

    protected void setChanged() {
        changed = true;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Does nothing unless setChanged was called since the last notification. Observers are called
     * in the order they were added, on a copy of the list, so an observer may register or remove
     * others while being told.
     */
    public void notifyObservers(Object changedObject) {
        if (!changed) {
            return;
        }
        changed = false;
        for (TsObserver observer : new ArrayList<TsObserver>(observers)) {
            observer.onChanged(this, changedObject);
        }
    }
}
