/*
 * Each test builds MainActivity, taps the list row with the wanted bank name and takes the intent
 * that tap started. It then passes the intent through a Parcel as the system would and starts
 * DetailActivity with the copy. This exercises the Parcelable code of whatever extras the intent
 * carries, so a misordered field shows up as wrong text.
 */
package com.norrivio.bankdetails.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimedor.update.UpdateChecker;
import com.norrivio.bankdetails.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details screen, opened by a tap on a bank in the main list, and its call buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DetailActivityTest {

    @Test
    public void tapOpensTheBanksDetails() {
        DetailActivity detail = openDetails("Bank of India(BOI)");
        View screen = detail.findViewById(R.id.parent);
        assertEquals("Details", detail.toolbar.getTitle());
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Bank of India(BOI)", text(screen, R.id.txtName));
        // Both helplines appearing shows that both strings survived the parcel. Bank of India has
        // a second number, so card2 stays visible.
        assertEquals("09015135135", text(screen, R.id.txtphno));
        assertEquals("02233598548", text(screen, R.id.txtphno1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card2).getVisibility());

        assertTrue(ShadowLog.getLogsForTag(StartAppAd.TAG).isEmpty());
        // The ad is not requested at once: its log stays empty until a second of delayed main-loop
        // work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("showAd DetailActivity", ShadowLog.getLogsForTag(StartAppAd.TAG).get(0).msg);

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void secondCardHidesWithoutASecondNumber() {
        DetailActivity detail = openDetails("Axis Bank");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card1).getVisibility());
        // Axis Bank has no second helpline, so card2 is GONE, taking no space, rather than merely
        // INVISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.card2).getVisibility());
    }

    @Test
    public void callOpensTheDialer() {
        DetailActivity detail = openDetails("Bank of India(BOI)");
        detail.findViewById(R.id.imgCall1).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer and places no call, so no CALL_PHONE grant is
        // needed.
        assertEquals("tel:09015135135", dial.getDataString());
    }

    private static DetailActivity openDetails(String bank) {
        UpdateChecker.storeUrl = "http://127.0.0.1:1/"; // no store: the check shows nothing
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-loop work so that the list's rows exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row with exactly this name is clicked. A name not among the laid-out rows
            // starts nothing, and getNextStartedActivity below then returns null.
            if (bank.equals(text(list.getChildAt(i), R.id.txtCategory))) {
                list.getChildAt(i).performClick();
            }
        }
        // The system hands the intent on as a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        // The read must start from 0, because writing left the position at the end of the parcel.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
