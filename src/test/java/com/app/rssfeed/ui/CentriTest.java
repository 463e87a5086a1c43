/*
 * Follows the counselling-centre list to one centre and checks its labelled fields and the three
 * actions it offers: a map screen, a dial intent and an e-mail chooser. Each action is checked
 * through the URL or intent it produces, without opening another app.
 */
package com.app.rssfeed.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.RSSItem;

import org.junit.Test;

/** Job 8: the counselling centres, one centre's details, its map, phone and e-mail. */
public class CentriTest extends ScreenTest {

    @Test
    public void aCentreShowsItsDetailsMapPhoneAndMail() {
        Activity centres = tap(start(MainActivity.class), R.id.img_location);
        ListView list = rows(centres, R.id.list_location);
        assertEquals(3, list.getCount());
        // The third centre has no e-mail, and its item returns an empty string rather than null.
        assertEquals("", ((RSSItem) list.getItemAtPosition(2)).getEmail());
        tapRow(list, 1);
        Activity centre = next(centres);
        assertEquals("Nome:Centro di consulenza di Milano", text(centre, R.id.txt_nome));
        assertEquals("Indirizzo:Via Vivaio 7, Milano", text(centre, R.id.txt_add));
        assertEquals("Telefono:0287654321", text(centre, R.id.txt_ph));
        assertEquals("Email:milano@centri.example", text(centre, R.id.txt_em));

        Activity map = tap(centre, R.id.img_map);
        // GeoMapActivity passes the address through Uri.encode, so each space becomes %20 and the
        // comma %2C.
        assertEquals("https://www.openstreetmap.org/search?query=Via%20Vivaio%207%2C%20Milano",
                shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadedUrl());

        centre.findViewById(R.id.img_phone).performClick();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so the number is checked in the intent's data as a
        // tel: URI.
        assertEquals("tel:0287654321", dial.getDataString());

        centre.findViewById(R.id.img_email).performClick();
        // The e-mail action starts a chooser; the send intent rides in its EXTRA_INTENT, and its
        // recipients must be a one-element array.
        Intent mail = shadowOf(centre).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"milano@centri.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
