package com.melrilio.app.common.crash;

/**
 * defaultHandler is read once, when this class is first initialised.
 */
public class CrashHandler {
    // The uncaught-exception handler the platform had before the app installed its own.
    public static Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
}
