/*
 * Builds HomeActivity, whose seven pages sit in a ViewPager with a tab strip, and taps each page's
 * button to check what it starts or toasts, online and offline. tapPage shows a page without
 * animation, waits until the fragment manager holds the fragment under the tag
 * FragmentPagerAdapter gives it, android:switcher:<pager id>:<position>, then clicks the given
 * view. The pager, tab strip and buttons are found by ids from R.color, as the pages themselves
 * look them up.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.rssfeed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the tabbed home and the buttons of its pages. */
public class HomeActivityTest extends ScreenTest {

    private static final String TIFLOPEDIA_NOTICE = "Only ARGOMENTI DI TIFLOGIA \n SUSIDI E STRUMENTIWorking..";

    private HomeActivity home() {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), "com.app.rssfeed.ui.HomeActivity"));
        return (HomeActivity) Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Shows tab position and taps the button of its page. */
    private static Fragment tapPage(HomeActivity home, int position, int button) {
        ViewPager pager = (ViewPager) home.findViewById(R.color.material_deep_teal_500);
        // false skips the smooth scroll, so no animation must finish before the page's fragment is
        // created.
        pager.setCurrentItem(position, false);
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        // The fragment is attached only after the pager's layout pass, which await drives by
        // idling the main looper.
        await(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A button of 0 only shows the page, for a page that is checked by its type alone.
        if (button != 0) {
            page.getView().findViewById(button).performClick();
        }
        return page;
    }

    @Test
    public void sevenTabsWhosePagesOpenTheirSections() {
        HomeActivity home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.color.material_deep_teal_500);
        // The page count, two page titles and the seven tab views pin the order that the taps
        // below rely on.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("ISTITUZIONI", pager.getAdapter().getPageTitle(1));
        assertEquals("LOCATION", pager.getAdapter().getPageTitle(6));
        // The strip's first child is the row holding one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.color.material_deep_teal_200)).getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        assertEquals("ISTITUZIONI", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Positions 0 and 5 both give the Tiflopedia notice; position 1 is only checked to be
        // IstituzioniActivity.
        tapPage(home, 0, R.color.primary_material_dark);
        assertEquals(TIFLOPEDIA_NOTICE, toast());
        assertTrue(tapPage(home, 1, 0) instanceof IstituzioniActivity);
        tapPage(home, 2, R.color.list_background_pressed);
        // Tab 2 opens the Argomenti list straight away with CAT_ID 81, the category ArgomentiTest
        // lists.
        Intent argomenti = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), argomenti.getComponent().getClassName());
        assertEquals("81", argomenti.getStringExtra("CAT_ID"));
        tapPage(home, 3, R.color.primary_material_dark);
        assertEquals(MultiMediaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapPage(home, 4, R.color.primary_material_dark);
        assertEquals(SusidieEstrumentiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapPage(home, 6, R.color.primary_material_dark);
        assertEquals(LocationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineThePagesAskForTheInternet() {
        HomeActivity home = home();
        // From here ConnectivityManager reports no active network for every tap below.
        offline();
        tapPage(home, 2, R.color.list_background_pressed);
        // Tab 2's toast ends with a period, unlike those of tabs 3, 4 and 6, and each text is
        // checked as it is.
        assertEquals("Please Connect Internet.", toast());
        for (int position : new int[] {3, 4, 6}) {
            tapPage(home, position, R.color.primary_material_dark);
            assertEquals("Please Connect Internet", toast());
        }
        // Tab 5's notice needs no connection, and no tap in this test may have started an
        // activity.
        tapPage(home, 5, R.color.primary_material_dark);
        assertEquals(TIFLOPEDIA_NOTICE, toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
