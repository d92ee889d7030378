/*
 * main runs the start test through JUnit, so the app launches under RobolectricTestRunner, and the
 * process exits with 0 on success and 1 on any failure. start resolves the launcher intent from
 * the manifest, opens that activity and waits in real time until it is finishing. It then opens
 * the intent it started and prints that screen's class name.
 */
package com.welvonia.unitedmods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, the host that stands in for the phone: the application from
 * the manifest, then the launcher activity; runs the main looper until splash has opened the next
 * screen, opens it and prints which one shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // This must be set before runClasses, because the runner reads it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // The sleep lets splash's worker thread advance in real time, and idle delivers what it
        // posted. The loop has no deadline, so it ends only when splash finishes.
        while (!splash.isFinishing()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first started intent is used. If none was recorded this returns null, and open
        // then throws on getComponent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Showing: " + open(next).getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so open works for any explicit intent; a
        // class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
