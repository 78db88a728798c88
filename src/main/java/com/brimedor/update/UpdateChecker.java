/*
 * The store page for this package is fetched on a worker thread, the listed version is pulled out
 * with a regex and compared with the installed versionName. onPostExecute then runs on the main
 * thread and shows the dialog only for true. storeUrl is a mutable static shared by every checker,
 * so it must be set before execute is called.
 */
package com.brimedor.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.brimedor.R;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Asks the store for the newest version of this app and, when it differs from the installed one,
 * offers to open the app's store page.
 */
public class UpdateChecker extends AsyncTask<Void, Void, Boolean> {
    public static final String TAG = UpdateChecker.class.getSimpleName();

    /**
     * The store's details page of an app, less the package name; runs and tests may point it
     * elsewhere.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * The group captures the text between the tag carrying the softwareVersion attribute and the
     * next '<'. For example, <div itemprop="softwareVersion"> 1.1 </div> captures " 1.1 ", which
     * is trimmed before comparing.
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>([^<]*)<");
    private final Activity activity;

    /**
     * @param activity the screen that shows the dialog
     */
    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the version that the store page lists and compares it with the installed one.
     *
     * @return true when they differ; false when they match, the page can't be read or lists none
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        String packageName = activity.getPackageName();
        try (Scanner page = new Scanner(new URL(storeUrl + packageName).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // gives "", which the pattern never matches, so the result is false.
            Matcher matcher = VERSION.matcher(page.useDelimiter("\\A").hasNext() ? page.next() : "");
            String installed = activity.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // Only the first match counts, and the comparison is plain string equality. So store
            // "1.0" against installed "1.1" is also true, and a null versionName never compares
            // equal.
            return matcher.find() && !matcher.group(1).trim().equals(installed);
        } catch (IOException | PackageManager.NameNotFoundException e) {
            Log.w(TAG, "No version from the store: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean newer) {
        if (!newer) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lib_update_title)
                .setMessage(R.string.lib_update_message)
                .setPositiveButton(R.string.lib_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage();
                    }
                })
                .setNegativeButton(R.string.lib_update_later, null)
                .show();
    }

    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme is tried first. When no app handles it, startActivity throws
            // ActivityNotFoundException and the web page at storeUrl is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + packageName)));
        }
    }
}
