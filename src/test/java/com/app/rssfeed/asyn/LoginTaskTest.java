package com.app.rssfeed.asyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 12 through AugmentiDiTiflogiaAsync; MultimediaAsync and SusidistrumentiAsync are the same
 * code under other names. The login goes to the stand-in's https service.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Runs the login as the app does and returns its toast, null when none. */
    private String login(String email, String password) throws InterruptedException {
        AugmentiDiTiflogiaAsync task = new AugmentiDiTiflogiaAsync(activity, email, password);
        task.execute();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        for (int i = 0; i < 400 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        assertFalse(wait.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void knownCredentialsEndQuietly() throws Exception {
        assertNull(login("mario.rossi@example.it", "braille"));
    }

    @Test
    public void unknownCredentialsAreRejected() throws Exception {
        assertEquals("Ungultig E-Mail-ID And Passwort", login("mario.rossi@example.it", "sbagliata"));
    }

    @Test
    public void anAnswerMissingAFieldIsTakenForASlowConnection() throws Exception {
        assertEquals("Langsam Internet", login("anna.bianchi@example.it", "tatto"));
    }

    @Test
    public void offlineNothingIsSent() throws Exception {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("Schlie\ufffden Sie Internet", login("mario.rossi@example.it", "braille"));
    }
}
