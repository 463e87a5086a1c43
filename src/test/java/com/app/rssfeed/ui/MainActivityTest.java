package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.app.rssfeed.R;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {

    @Test
    public void splashOpensMainAfterItsTimer() {
        SplashActivity splash = start(SplashActivity.class);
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

    @Test
    public void argomentiListsThePostsOfCategory81AndOpensOne() {
        Activity list = tap(start(MainActivity.class), R.id.img_argumenti);
        ListView posts = rows(list, R.id.lv_subcategory);
        assertEquals(3, posts.getCount());
        tapRow(posts, 1);
        Activity detail = next(list);
        assertEquals("Orientamento e mobilita", text(detail, R.id.txt_tittle_details));
    }
}
