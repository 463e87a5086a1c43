/*
 * Tests CommanUtils' contact dialog and e-mail check, and PrefrenceUtils' stored id, against a
 * bare Activity that Robolectric builds for each test. The dialog test opens a dialog through
 * contact(), then clicks its address, phone and mail icons and reads the Intent each one starts.
 * The e-mail test checks accepted and rejected address shapes, and the id test checks that a value
 * set through one PrefrenceUtils is read back through a new one.
 */
package com.app.rssfeed.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.ui.GeoMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 10 and 11: the contact dialog, the e-mail check and the stored id. */
@RunWith(RobolectricTestRunner.class)
public class CommanUtilsTest {

    /**
     * A plain Activity run through its full lifecycle, used as the host for dialogs and the
     * context for stored preferences.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog contact() {
        CommanUtils.showInternetDialog(activity, "0612345678", "roma@centri.example", "Via Nomentana 56, Roma");
        // Returns whichever dialog Robolectric last recorded as shown, which is the one the call
        // above opened.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theContactDialogShowsTheValuesAndOpensMapDialAndShare() {
        Dialog dialog = contact();
        assertTrue(dialog.isShowing());
        assertEquals("0612345678", text(dialog, R.id.txt_Custom_phone));
        assertEquals("roma@centri.example", text(dialog, R.id.txt_custom_email));
        assertEquals("Via Nomentana 56, Roma", text(dialog, R.id.txt_custom_address));

        dialog.findViewById(R.id.img_address).performClick();
        // Choosing the address closes the dialog before the map screen is started with the
        // address.
        assertFalse(dialog.isShowing());
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeoMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Via Nomentana 56, Roma", map.getStringExtra("ADDRESS"));

        // Each remaining action is tried on a newly opened dialog.
        contact().findViewById(R.id.img_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0612345678", dial.getDataString());

        contact().findViewById(R.id.img_mail).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share Intent, which carries the e-mail address as its text.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("roma@centri.example", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailAddressesAreCheckedForTheirShape() {
        assertTrue(CommanUtils.isEmailValid("mario.rossi@example.it"));
        // Mixed case, underscores, hyphens, digits and several domain levels are all accepted.
        assertTrue(CommanUtils.isEmailValid("Anna_B-1@posta.centri.example.COM"));
        // Rejected in turn: no domain, no at sign, a space, and a one-letter last domain part.
        assertFalse(CommanUtils.isEmailValid("mario.rossi@"));
        assertFalse(CommanUtils.isEmailValid("mario.rossi.example.it"));
        assertFalse(CommanUtils.isEmailValid("mario rossi@example.it"));
        assertFalse(CommanUtils.isEmailValid("mario@example.i"));
    }

    @Test
    public void theStoredIdIsEmptyUntilSet() {
        // Before anything is stored the id reads as an empty string, not null.
        assertEquals("", new PrefrenceUtils(activity).getId());
        new PrefrenceUtils(activity).setID("42");
        // A new PrefrenceUtils sees the value, so it is kept in storage rather than in the object.
        assertEquals("42", new PrefrenceUtils(activity).getId());
    }
}
