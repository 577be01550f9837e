package com.lansato.daicangCityUser.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live Activities, added and removed by MyBaseApplication's lifecycle callbacks. finishAll()
 * finishes every one of them (an Activity started just before the call is not created yet, so it
 * stays).
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
