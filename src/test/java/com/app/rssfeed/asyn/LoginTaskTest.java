/*
 * Runs the login task AugmentiDiTiflogiaAsync under Robolectric and checks the toast it leaves for
 * accepted, rejected, incomplete and offline logins. login executes the task, checks that its wait
 * dialog is already showing, idles the main looper through ScreenTest.await until the task reports
 * FINISHED, checks the dialog has closed, and returns the latest toast text. The answers come from
 * the local service ScreenTest expects to be running.
 */
package com.app.rssfeed.asyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.app.rssfeed.helper.ServiceHandler;
import com.app.rssfeed.ui.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 12 through AugmentiDiTiflogiaAsync; MultimediaAsync and SusidistrumentiAsync are the same
 * code under other names. The login goes to the stand-in's https service.
 */
public class LoginTaskTest extends ScreenTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Runs the login as the app does and returns its toast, null when none. */
    private String login(String email, String password) {
        AugmentiDiTiflogiaAsync task = new AugmentiDiTiflogiaAsync(activity, email, password);
        task.execute();
        // Read straight after execute, so the dialog must be shown from onPreExecute rather than
        // once the answer arrives.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        await(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        assertFalse(wait.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void knownCredentialsEndQuietly() {
        // An accepted login ends without any toast, so the latest toast is null.
        assertNull(login("mario.rossi@example.it", "braille"));
    }

    @Test
    public void unknownCredentialsAreRejected() {
        assertEquals("Ungultig E-Mail-ID And Passwort", login("mario.rossi@example.it", "sbagliata"));
    }

    @Test
    public void anAnswerMissingAFieldIsTakenForASlowConnection() {
        assertEquals("Langsam Internet", login("anna.bianchi@example.it", "tatto"));
    }

    @Test
    public void aFailedCallDoesNotGiveTheLastAnswerAgain() {
        login("mario.rossi@example.it", "braille");
        // After a successful call, a request to a closed port must yield the empty string, not the
        // earlier login answer.
        assertEquals("", new ServiceHandler().makeServiceCall("http://localhost:1/", ServiceHandler.GET));
    }

    @Test
    public void offlineNothingIsSent() {
        // With no active network the task toasts this text instead of logging in.
        offline();
        assertEquals("Schlie\ufffden Sie Internet", login("mario.rossi@example.it", "braille"));
    }
}
