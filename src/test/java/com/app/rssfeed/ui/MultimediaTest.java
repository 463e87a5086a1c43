/*
 * Goes from the multimedia categories to one category's posts and a post's video screen, then
 * opens a post without a video from a short screen. Each screen is built from the intent the
 * previous one started, so extras pass as the app sends them.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.rssfeed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 5: the sub-categories of 111, their posts, and a post's video. */
public class MultimediaTest extends ScreenTest {

    @Test
    public void aSubCategoryOpensItsOwnPostsAndTheVideo() {
        Activity multimedia = tap(start(MainActivity.class), R.id.img_multi);
        ListView categories = rows(multimedia, R.id.multimedia_list);
        assertEquals(3, categories.getCount());
        // Rows are read by child index, which equals the adapter position while the list shows its
        // top.
        assertEquals("Tiflovision documentari", text(categories.getChildAt(1), R.id.txt_tittle));

        tapRow(categories, 1);
        Activity list = next(multimedia);
        assertEquals("TIFLOVISION", text(list, R.id.txt_activity_tittle));
        ListView posts = rows(list, R.id.lv_subcategory);
        // The chosen category opens its own list of two posts under the TIFLOVISION heading.
        assertEquals(2, posts.getCount());
        assertEquals("Documentario sul cane guida", text(posts.getChildAt(0), R.id.tvTitle));

        tapRow(posts, 0);
        Activity video = next(list);
        assertEquals(MultiMediaDetailsActivity.class, video.getClass());
        assertEquals("Documentario sul cane guida", text(video, R.id.txt_video_tittle));
        assertTrue(text(video, R.id.txt_video_detail).startsWith("Un giorno insieme a un cane guida"));
        // A post with a video has its WebView load that video's page.
        assertEquals("http://www.portal.example/video/302", shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void aPostWithoutVideoOpensItselfAfterAJumpDownTheList() {
        Intent intent = new Intent().putExtra("CAT_ID", "143").putExtra("TITTLE", "TIFLOVISION");
        Activity list = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        ListView posts = rows(list, R.id.lv_subcategory);
        assertEquals(3, posts.getCount());
        tapLastRowAfterJump(posts);
        Activity video = next(list);
        assertEquals("Giornata del Braille", text(video, R.id.txt_video_tittle));
        assertTrue(text(video, R.id.txt_video_detail).startsWith("Il racconto della giornata"));
        // A post without a video leaves the WebView with nothing loaded, so no last URL is
        // recorded.
        assertNull(shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
