/*
 * Keeps one static AppComponent: getComponent() builds it on first use from
 * PFPaySdkInitializer.getApplication(), init() builds a new one, and setAppComponent() swaps in
 * any given component.
 */
package com.brivazo.mgjpaysdk.dagger;

import android.app.Application;

import com.brivazo.mgjpaysdk.PFPaySdkInitializer;

public class ComponentHolder
{
    private static AppComponent sAppComponent;

    public static void init(Application application)
    {
        sAppComponent = DaggerAppComponent.builder().appModule(
                new AppModule(application)).build();
    }

    public static AppComponent getComponent()
    {
        if (sAppComponent == null)
        {
            init(PFPaySdkInitializer.getApplication());
        }
        return sAppComponent;
    }

    /**
     * Replaces the component outright; passing null makes the next getComponent() build a new one.
     */
    public static void setAppComponent(AppComponent appComponent)
    {
        sAppComponent = appComponent;
    }
}
