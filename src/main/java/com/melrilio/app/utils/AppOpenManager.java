package com.melrilio.app.utils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.melrilio.app.App;

import app.lifecycle.VisibilityObserver;
import app.lifecycle.VisibilityState;

/**
 * Tracks whether the app is in the foreground through the process lifecycle.
 */
public class AppOpenManager extends VisibilityState {

    /**
     * Observes the whole process, so visible follows the app as a whole, not any one activity.
     */
    public AppOpenManager(App app) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new VisibilityObserver(this));
    }
}
