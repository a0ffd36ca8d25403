/*
 * Checks what Phone.start sets up. An AppOpenManager must observe the process lifecycle through a
 * VisibilityObserver, turning visible on at ON_START, keeping it on at ON_RESUME and turning it
 * off at ON_STOP. A CrashReportHandler must become the default uncaught-exception handler. Two
 * crashes in a row must both be written to crash.txt in the files directory and handed, in order,
 * to CrashHandler.defaultHandler. The test swaps that handler for a recorder and restores it in
 * finally.
 */
package com.melrilio.app;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.melrilio.app.common.crash.CrashHandler;
import com.melrilio.app.common.crash.CrashReportHandler;
import com.melrilio.app.utils.AppOpenManager;

import app.lifecycle.VisibilityObserver;
import app.lifecycle.VisibilityState;
import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startInstallsCrashReportAndTracksVisibility() throws Exception {
        Phone.start();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // LifecycleRegistry exposes no list of its observers, so the private mObserverMap field is
        // read through reflection; its keys are the added observers.
        Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        map.setAccessible(true);
        VisibilityState state = null;
        for (Map.Entry<?, ?> e : (Iterable<Map.Entry<?, ?>>) map.get(registry)) {
            // If no VisibilityObserver is registered, state stays null and the instanceof check
            // below fails.
            if (e.getKey() instanceof VisibilityObserver) state = ((VisibilityObserver) e.getKey()).owner;
        }
        assertTrue(state instanceof AppOpenManager);
        // Stopping first means the following ON_START moves visible from off to on, rather than
        // finding it already on.
        registry.handleLifecycleEvent(Event.ON_STOP);
        registry.handleLifecycleEvent(Event.ON_START);
        assertTrue(state.visible);
        registry.handleLifecycleEvent(Event.ON_RESUME);
        assertTrue(state.visible);
        registry.handleLifecycleEvent(Event.ON_STOP);
        assertFalse(state.visible);

        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashReportHandler);
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = CrashHandler.defaultHandler;
        CrashHandler.defaultHandler = (t, e) -> handedOn.add(e);
        try {
            RuntimeException first = new RuntimeException("first crash"), second = new IllegalStateException("second crash");
            installed.uncaughtException(Thread.currentThread(), first);
            installed.uncaughtException(Thread.currentThread(), second);
            // The report is read only after both crashes, so it passes only if the second write
            // kept the first.
            String report = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.txt").toPath()));
            assertTrue(report, report.contains("first crash") && report.contains("second crash"));
            // Each crash must still reach the previous handler, once and in order.
            assertEquals(List.of(first, second), handedOn);
        } finally {
            CrashHandler.defaultHandler = before;
        }
    }
}
