/*
 * Checks the splash's timed hand-off to MainActivity and that, offline, each of MainActivity's
 * four section images toasts a request for the Internet and starts nothing.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.app.rssfeed.R;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {

    @Test
    public void splashOpensMainAfterItsTimer() {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing is started right after setup, so the hand-off rests on a timer that fires only
        // as await idles the looper.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void everySectionAsksForTheInternetWhenOffline() {
        MainActivity main = start(MainActivity.class);
        offline();
        for (int id : new int[] {R.id.img_argumenti, R.id.img_susidi, R.id.img_multi, R.id.img_location}) {
            main.findViewById(id).performClick();
            assertEquals("Please Connect Internet", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
