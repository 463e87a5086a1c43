/*
 * Tests the aid-and-tool screens end to end under Robolectric, driving them through the helpers
 * inherited from ScreenTest. One test walks from the main screen through a category, a subcategory
 * and a post list to a post's sheet. Others reach the sheet through search, open the sheet
 * straight from an Intent carrying TITTLE, URL and GUID extras, or pinch its picture. Since the
 * sheet fills in its texts and pictures after it opens, each check first waits with await for a
 * view to be filled. assertSheet gathers the checks every opened sheet must pass.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.rssfeed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Jobs 6 and 7: the aids and tools, their posts, a post's sheet, and their search. */
public class SusidiTest extends ScreenTest {

    @Test
    public void aToolIsFoundThroughItsCategoriesAndShowsItsSheet() {
        // Three category rows are expected, and the first row is the one that leads on to
        // SusiDiStrumenti1.
        Activity susidi = tap(start(MainActivity.class), R.id.img_susidi);
        ListView categories = rows(susidi, R.id.list_sisidi);
        assertEquals(3, categories.getCount());
        assertEquals("Susidi didattici", text(categories.getChildAt(0), R.id.txt_tittle));

        tapRow(categories, 0);
        Activity sub = next(susidi);
        assertEquals(SusiDiStrumenti1.class, sub.getClass());
        ListView subCategories = rows(sub, R.id.susidi_list1);
        assertEquals(3, subCategories.getCount());
        assertEquals("Libri tattili", text(subCategories.getChildAt(0), R.id.txt_tittle));

        tapRow(subCategories, 0);
        Activity posts = next(sub);
        ListView list = rows(posts, R.id.sisiti_list);
        assertEquals("Il libro delle forme", text(list.getChildAt(0), R.id.txt_tittle_details));
        ImageView picture = list.getChildAt(0).findViewById(R.id.img_details);
        // The post's picture is set some time after the row appears, so the test waits for it.
        await(() -> picture.getDrawable() != null);

        tapRow(list, 0);
        Activity sheet = next(posts);
        // The sheet gets the tapped post's picture URL as its URL extra.
        assertEquals("http://www.portal.example/img/401", sheet.getIntent().getStringExtra("URL"));
        assertSheet(sheet, "Il libro delle forme", "eta: 3-6 anni", "Distribuito da:Biblioteca tattile");
    }

    @Test
    @Config(qualifiers = "h260dp")
    public void aFoundToolWithoutPictureOpensItsSheetAfterAJumpDownTheResults() {
        Activity search = tap(start(SusidieEstrumentiActivity.class), R.id.img_search_susidi);
        ListView results = search(search, "rilievo", R.id.lv_susidisearch, R.id.edt_susidisearch, R.id.img_susidisearch);
        assertEquals(4, results.getCount());
        tapLastRowAfterJump(results);
        Activity sheet = next(search);
        // This post is identified to the sheet by its GUID extra, 405.
        assertEquals("405", sheet.getIntent().getStringExtra("GUID"));
        assertSheet(sheet, "Memory tattile", "eta: 4-8 anni", "Distribuito da:Biblioteca tattile");
    }

    @Test
    public void thePictureZoomsWithTwoFingers() {
        Intent intent = new Intent().putExtra("TITTLE", "Cubaritmo").putExtra("URL", "http://www.portal.example/img/403")
                .putExtra("GUID", "403");
        // Builds the sheet directly from an Intent, with no list before it, and runs it through
        // setup.
        Activity sheet = Robolectric.buildActivity(SusiDiDetailsActivity.class, intent).setup().get();
        ImageView picture = sheet.findViewById(R.id.img_main_pic);
        // Touch coordinates only make sense once the picture has been laid out with a non-zero
        // width.
        await(() -> picture.getWidth() > 0);
        float before = scale(picture);
        long time = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer-index bits mark this as the second finger, index 1, going down while the
        // first still touches.
        picture.dispatchTouchEvent(fingers(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        picture.dispatchTouchEvent(fingers(time, MotionEvent.ACTION_MOVE, 150));
        // The span between the fingers goes 100, then 300, then 600; the test expects the zoom to
        // double, matching the last step from 300 to 600, within 0.01.
        picture.dispatchTouchEvent(fingers(time, MotionEvent.ACTION_MOVE, 300));
        assertEquals(2 * before, scale(picture), 0.01f);
    }

    /** Two fingers on a line, each half a span from the middle. */
    private static MotionEvent fingers(long time, int action, float half) {
        // Default pointer ids are both 0, so the second is set to 1 to make the two fingers
        // distinct.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 160 - half;
        at[1].x = 160 + half;
        at[0].y = at[1].y = 100;
        // The event has two pointers, a time 10 ms after the down time, precision 1 on both axes,
        // and zero for the other flags, device and source.
        return MotionEvent.obtain(time, time + 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scale(ImageView picture) {
        // getValues fills all nine cells of the 3x3 matrix, and only the x scale is read.
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void theOtherCategoryRowsOfSusidi() {
        Activity susidi = tap(start(MainActivity.class), R.id.img_susidi);
        ListView categories = rows(susidi, R.id.list_sisidi);
        tapRow(categories, 1);
        // Tapping the middle category row shows a notice instead of opening a screen, so no
        // Activity is started.
        assertEquals("No Category Found...", toast());
        assertNull(shadowOf(susidi).getNextStartedActivity());

        tapRow(categories, 2);
        Activity sub = next(susidi);
        assertEquals(SusiDiStrumenti3.class, sub.getClass());
        ListView subCategories = rows(sub, R.id.susidi_list1);
        assertEquals(2, subCategories.getCount());
        assertEquals("Strumenti per il disegno", text(subCategories.getChildAt(1), R.id.txt_tittle));
        tapRow(subCategories, 1);
        // The second subcategory of the third category is passed on as category id 70.
        assertEquals("70", next(sub).getIntent().getStringExtra("CAT_ID"));
    }

    @Test
    public void searchOpensTheSheetOfAFoundTool() {
        Activity susidi = start(SusidieEstrumentiActivity.class);
        Activity search = tap(susidi, R.id.img_search_susidi);
        ListView results = search(search, "cubaritmo", R.id.lv_susidisearch, R.id.edt_susidisearch, R.id.img_susidisearch);
        assertEquals(1, results.getCount());
        tapRow(results, 0);
        assertSheet(next(search), "Cubaritmo", "eta: 7-11 anni", "Distribuito da:Centro di consulenza");
    }

    @Test
    public void anUnknownPostHasNoSheet() {
        Intent intent = new Intent().putExtra("TITTLE", "Sconosciuto").putExtra("URL", "http://www.portal.example/img/0")
                .putExtra("GUID", "999");
        Robolectric.buildActivity(SusiDiDetailsActivity.class, intent).setup();
        // The notice comes only after the unknown GUID 999 has been looked up, so the test waits
        // for it.
        await(() -> toast() != null);
        assertEquals("No Data Found..", toast());
    }

    @Test
    public void offlineTheSheetClosesWithANotice() {
        offline();
        Intent intent = new Intent().putExtra("TITTLE", "Cubaritmo").putExtra("URL", "x").putExtra("GUID", "403");
        Activity sheet = Robolectric.buildActivity(SusiDiDetailsActivity.class, intent).setup().get();
        // Offline, the notice is already shown when setup returns, with no wait, and the sheet is
        // finishing.
        assertEquals("Please Connect Intenet..", toast());
        assertTrue(sheet.isFinishing());
    }

    private static void assertSheet(Activity sheet, String title, String eta, String by) {
        assertEquals(SusiDiDetailsActivity.class, sheet.getClass());
        assertEquals(title, text(sheet, R.id.txt_tittle_details));
        // Later fields are read only after the age line has been filled, since the sheet's texts
        // arrive together after it opens.
        await(() -> text(sheet, R.id.txt_eta).length() > 0);
        assertEquals(eta, text(sheet, R.id.txt_eta));
        assertEquals(by, text(sheet, R.id.txt_maincontent));
        // Only the fixed section headings are checked, because the text after them depends on the
        // post.
        assertTrue(text(sheet, R.id.txt_detials_content).startsWith("Obbiettivi operativi-percettivi-cognitivi:\n"));
        assertTrue(text(sheet, R.id.txt_svilop).startsWith("Sviluppo del linguaggio: \n"));
        assertTrue(text(sheet, R.id.txt_decription_details).length() > 10);
        ImageView icon = sheet.findViewById(R.id.tipo_icon);
        ImageView use = sheet.findViewById(R.id.img_utilizzo);
        // Both the type icon and the usage picture load separately, so the test waits until both
        // are set.
        await(() -> icon.getDrawable() != null && use.getDrawable() != null);
    }
}
