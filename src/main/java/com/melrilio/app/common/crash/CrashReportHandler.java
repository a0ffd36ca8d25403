package com.melrilio.app.common.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Appends a report of each uncaught exception to crash.txt in the app's files, then hands the
 * exception on to the previous handler (CrashHandler.defaultHandler when none is given).
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public CrashReportHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Opened in append mode, so each crash adds to the earlier reports.
        try (PrintWriter report = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.txt"), true))) {
            report.println("Thread: " + thread.getName());
            throwable.printStackTrace(report);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The exception is passed on even if the report could not be written.
        Thread.UncaughtExceptionHandler next = previous != null ? previous : CrashHandler.defaultHandler;
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
