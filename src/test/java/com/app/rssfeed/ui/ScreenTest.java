package com.app.rssfeed.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the screens as a user does, against the portal stand-in that stubs/run.sh starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** Runs the main looper, and so the layout passes and Picasso's batches, until done holds. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Shows the screen that from asked for last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return next(screen);
    }

    /** Waits for the list's rows to be drawn, then taps row pos. */
    static void tapRow(ListView list, int pos) {
        await(() -> list.getChildCount() > pos);
        list.performItemClick(list.getChildAt(pos), pos, list.getItemIdAtPosition(pos));
    }

    /**
     * Jumps to the list's last row, as a fast scroll does, and taps it. On a screen too short for
     * more than one row, the rows between are drawn after the last one.
     */
    static void tapLastRowAfterJump(ListView list) {
        int last = list.getCount() - 1;
        list.setSelection(last);
        await(() -> list.getLastVisiblePosition() == last);
        list.performItemClick(list.getChildAt(last - list.getFirstVisiblePosition()), last, list.getItemIdAtPosition(last));
    }

    static ListView rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types words into a search screen, taps its search icon and waits for the results. */
    static ListView search(Activity screen, String words, int list, int field, int icon) {
        ((EditText) screen.findViewById(field)).setText(words);
        screen.findViewById(icon).performClick();
        return rows(screen, list);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
