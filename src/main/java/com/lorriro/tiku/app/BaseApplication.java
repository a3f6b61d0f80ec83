/*
 * Holds the process-wide application object. onCreate publishes it through the static instance,
 * obtains the LocalBroadcastManager and builds the root AppComponent with an AppModule wrapping
 * this application. Until onCreate runs, instance, broadcastManager and getAppComponent() are all
 * null.
 */
package com.lorriro.tiku.app;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerAppComponent;
import com.lorriro.tiku.module.AppModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The application: it keeps the open activities and the root Dagger component.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * Both collections start empty and are public; nothing in this class adds to them or removes
     * from them.
     */
    public List<Activity> activityList = new ArrayList<>();
    public Stack<Activity> activityStack = new Stack<>();
    public LocalBroadcastManager broadcastManager;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        broadcastManager = LocalBroadcastManager.getInstance(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
