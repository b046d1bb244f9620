package com.ixronex.baseui;

import android.os.Bundle;

import com.brivazo.vegetaglass.PageFragmentActivity;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.util.RoboContext;

/**
 * Base of BaseAct and BaseActivity: a page-reporting activity (PageFragmentActivity, whose
 * pageEvent() they call) whose fields are filled by RoboGuice (@Inject, and @InjectView once the
 * content view is set), as subclasses rely on.
 */
public class RoboFragmentActivity extends PageFragmentActivity implements RoboContext {
    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<Key<?>, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RoboGuice.getInjector(this).injectMembersWithoutViews(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        RoboGuice.getInjector(this).injectViewMembers(this);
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
