package com.ixronex.baseui;

import android.app.Activity;
import android.os.Bundle;

import com.brivazo.vegetaglass.PageFragmentActivity;
import com.google.inject.Inject;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.context.event.OnCreateEvent;
import roboguice.event.EventManager;
import roboguice.inject.ContentViewListener;
import roboguice.inject.RoboInjector;
import roboguice.util.RoboContext;

/**
 * Base of BaseAct and BaseActivity: a page-reporting activity (PageFragmentActivity, whose
 * pageEvent() they call) whose fields are filled by RoboGuice (@Inject, and @InjectView once the
 * content view is set), as subclasses rely on; the layout of a subclass's @ContentView is set
 * when it is created.
 */
public class RoboFragmentActivity extends PageFragmentActivity implements RoboContext {
    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<Key<?>, Object>();
    protected EventManager eventManager;

    /** Sets the @ContentView layout when the create event fires. */
    @Inject
    ContentViewListener contentViewListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RoboInjector injector = RoboGuice.getInjector(this);
        eventManager = injector.getInstance(EventManager.class);
        injector.injectMembersWithoutViews(this);
        super.onCreate(savedInstanceState);
        eventManager.fire(new OnCreateEvent<Activity>(this, savedInstanceState));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        RoboGuice.getInjector(this).injectViewMembers(this);
        if (eventManager != null) {
            eventManager.fire(new OnContentChangedEvent(this));
        }
    }

    @Override
    protected void onDestroy() {
        try {
            RoboGuice.destroyInjector(this);
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
