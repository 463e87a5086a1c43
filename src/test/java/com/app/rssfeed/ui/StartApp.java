package com.app.rssfeed.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start under Robolectric (not part of the test run): the launcher SplashActivity, its
 * 3-second timer, then the MainActivity it asks for, whose screen is printed.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() {
        SplashActivity splash = start(SplashActivity.class);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = next(splash);
        System.out.println(main.getClass().getSimpleName() + " shows:");
        show(main.getWindow().getDecorView());
    }

    private static void show(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println("  button " + view.getResources().getResourceEntryName(view.getId()) + ":");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
