/*
 * One shared instance, created eagerly, holds the activities registered through addActivity until
 * removeActivity or a finish method drops them; nothing here registers or removes activities by
 * itself. Each finish method walks a copy of the list, so it can remove entries while looping.
 */
package com.pridatec.mclibrary.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that groups of them can be finished together.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // An activity already in the list is ignored, so no entry appears twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity whose starting intent carries this action.
     */
    public void finishAction(String action) {
        for (Activity activity : new ArrayList<>(activities)) {
            // action must not be null; activities started without an action never match.
            if (activity.getIntent() != null && action.equals(activity.getIntent().getAction())) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void finishOtherActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
