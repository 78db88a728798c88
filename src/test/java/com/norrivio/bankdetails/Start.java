/*
 * Resolves the launcher activity from the manifest's launch intent and starts it under native
 * graphics. After waiting for background tasks, it lays the window out and prints the toolbar
 * title, the laid-out list names and whether the update dialog shows. It then renders the window
 * to a PNG. Other tests call finishBackgroundWork to let UpdateChecker complete.
 */
package com.norrivio.bankdetails;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brimedor.update.UpdateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: runs the manifest's launcher activity at phone size, prints
 * what the screen shows and writes target/screen.png. Run: mvn test -Dtest=Start [-Dstore=URL].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The store property must override storeUrl before the activity is built, because the
        // update check starts during setup.
        if (System.getProperty("store") != null) {
            UpdateChecker.storeUrl = System.getProperty("store");
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Robolectric needs the launcher's class, so the component's class name is loaded and
        // narrowed to Activity. A missing launch intent fails here with a NullPointerException.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        finishBackgroundWork();

        View window = activity.getWindow().getDecorView();
        // 1080x1920 pixels is 360x640dp at xxhdpi's factor of 3, matching the Config qualifiers.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("List: " + ((TextView) list.getChildAt(i).findViewById(R.id.txtCategory)).getText());
        }
        // This prints the title resource rather than reading the text of the dialog itself.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog: " + app.getString(com.brimedor.R.string.lib_update_title));
        }

        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Wrote target/screen.png");
    }

    /**
     * Waits for the app's AsyncTasks queued so far, then runs what they handed to the main loop.
     */
    public static void finishBackgroundWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one after another, so this countdown runs only after every
        // AsyncTask queued before it. The await gives up after 10 seconds, and the test does not
        // fail when it does.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // onPostExecute is delivered through the main looper, so it runs only when the looper is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
