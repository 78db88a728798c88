/*
 * StoreServer is started on a free loopback port with a version for the app's package, and
 * UpdateChecker.storeUrl is pointed at it. MainActivity is then built and its background work is
 * waited for, so the check runs end to end over HTTP. The outcomes imply an installed versionName
 * of 1.0: 1.1 shows the dialog and 1.0 shows none.
 */
package com.brimedor.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.norrivio.bankdetails.Start;
import com.norrivio.bankdetails.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import store.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's update check against the store stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        HttpServer server = serveVersion("1.1");
        MainActivity activity = startMainScreen();
        // The server can stop here because startMainScreen already waited for the check to finish.
        server.stop(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click reaches its listener through a main-looper message, so
        // openStorePage runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Robolectric records the market: intent without throwing, so the web fallback is not
        // taken.
        assertEquals("market://details?id=com.norrivio.bankdetails", store.getDataString());
    }

    @Test
    public void sameVersionOrNoStoreShowsNothing() throws Exception {
        HttpServer server = serveVersion("1.0");
        startMainScreen();
        assertNull(ShadowDialog.getLatestDialog());

        server.stop(0); // nothing answers at the store's address now
        startMainScreen();
        // With nothing listening the connection fails, doInBackground logs the failure and returns
        // false, and no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static HttpServer serveVersion(String version) throws Exception {
        HttpServer server = StoreServer.serve(0, Collections.singletonMap("com.norrivio.bankdetails", version));
        // The path matches StoreServer's context, and the package name is appended after id=.
        UpdateChecker.storeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
        return server;
    }

    private static MainActivity startMainScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.finishBackgroundWork();
        return activity;
    }
}
