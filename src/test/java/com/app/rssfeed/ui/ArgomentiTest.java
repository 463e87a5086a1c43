/*
 * Walks the Argomenti di tiflologia list, a post's detail and the search screens as a user would,
 * through ScreenTest helpers that tap, wait for drawn rows and build whichever activity was
 * started last. The expected titles, counts and texts are those served by the feed service
 * ScreenTest runs against.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.rssfeed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Jobs 3 and 4: the posts of Argomenti di tiflologia, their detail, and the search. */
public class ArgomentiTest extends ScreenTest {

    @Test
    public void argomentiListsThePostsOfCategory81AndOpensOne() {
        // The list loads its feed in the background, so rows waits until at least one row is drawn
        // before counting.
        Activity list = tap(start(MainActivity.class), R.id.img_argumenti);
        assertEquals("ARGOMENTI DI TIFLOLOGIA", text(list, R.id.txt_activity_tittle));
        ListView posts = rows(list, R.id.lv_subcategory);
        assertEquals(3, posts.getCount());
        assertEquals("Orientamento e mobilita", text(posts.getChildAt(1), R.id.tvTitle));
        assertTrue(text(posts.getChildAt(1), R.id.tvDescription).startsWith("Il bastone bianco"));
        assertFalse(text(posts.getChildAt(1), R.id.tvDescription).contains("Continua"));

        tapRow(posts, 1);
        // next builds the detail from the very intent the list started, so the post's extras reach
        // ADTDetailActivity as the app sends them.
        Activity detail = next(list);
        assertEquals(ADTDetailActivity.class, detail.getClass());
        assertEquals("Orientamento e mobilita", text(detail, R.id.txt_tittle_details));
        assertTrue(text(detail, R.id.txt_decription_details).startsWith("Il bastone bianco e le tecniche"));
    }

    @Test
    public void searchFindsPostsByTheirWordsAndSaysWhenNoneMatch() {
        Activity list = tap(start(MainActivity.class), R.id.img_argumenti);
        Activity search = tap(list, R.id.img_search_adt);
        // search waits for at least one drawn row, so it suits only a query with matches; the
        // empty case below waits on getCount instead.
        ListView results = search(search, "braille", R.id.lv_search, R.id.edt_search, R.id.img_search);
        assertEquals(1, results.getCount());
        tapRow(results, 0);
        Activity detail = next(search);
        assertEquals(ADTDetailActivity.class, detail.getClass());
        assertEquals("Il metodo Braille", text(detail, R.id.txt_tittle_details));

        ((EditText) search.findViewById(R.id.edt_search)).setText("pianoforte");
        search.findViewById(R.id.img_search).performClick();
        // The same ListView is reused for the second query; its count falls to zero when no post
        // matches, and the toast says so.
        await(() -> results.getCount() == 0);
        assertEquals("No Data Found..", toast());
    }

    @Test
    public void tiflovisionSearchOpensTheVideo() {
        // SearchActivity is built directly with its extras: ID lists three category numbers and
        // TIT gives the heading.
        Intent intent = new Intent().putExtra("ID", "113,115,143").putExtra("TIT", "TIFLOVISION");
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView results = search(search, "cane guida", R.id.lv_search, R.id.edt_search, R.id.img_search);
        tapRow(results, 0);
        Activity video = next(search);
        assertEquals(MultiMediaDetailsActivity.class, video.getClass());
        // A post with a video opens MultiMediaDetailsActivity, checked through the last URL its
        // WebView was asked to load.
        assertEquals("http://www.portal.example/video/302", shadowOf((android.webkit.WebView) video.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aFeedThatFailsShowsItsError() {
        // A category with no feed makes the parse fail, and the screen toasts the error text.
        Intent intent = new Intent().putExtra("CAT_ID", "999").putExtra("TITTLE", "ARGOMENTI DI TIFLOLOGIA");
        Robolectric.buildActivity(SubCategoryActivity.class, intent).setup();
        // The error arrives from the background parse after setup returns, hence the wait.
        await(() -> toast() != null);
        // The toast must name the requested category, so the error text carries the address that
        // failed.
        assertTrue(toast(), toast().contains("cat=999"));
    }

    @Test
    @Config(qualifiers = "h260dp")
    public void aFoundPostOpensItselfAfterAJumpDownTheResults() {
        Intent intent = new Intent().putExtra("ID", "113,115,143").putExtra("TIT", "TIFLOVISION");
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView results = search(search, "tutti", R.id.lv_search, R.id.edt_search, R.id.img_search);
        assertEquals(3, results.getCount());
        tapLastRowAfterJump(results);
        Activity video = next(search);
        assertEquals("Giornata del Braille", text(video, R.id.txt_video_tittle));
        assertTrue(text(video, R.id.txt_video_detail).startsWith("Il racconto della giornata"));
    }
}
