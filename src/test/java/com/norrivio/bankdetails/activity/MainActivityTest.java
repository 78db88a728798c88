/*
 * Each test gets a fresh 360x1200dp main screen, built with no reachable store and with the static
 * grid flag reset. Tests drive the toolbar menu, search view and drawer, then read results from
 * the views. The filter's thread, layout passes and the drawer slide finish later, so settle and
 * await step the main looper before assertions.
 */
package com.norrivio.bankdetails.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brimedor.NavDrawer.Nav_DrawerFragment;
import com.brimedor.update.UpdateChecker;
import com.norrivio.bankdetails.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs: the bank list, search, list/grid, the drawer and Back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        UpdateChecker.storeUrl = "http://127.0.0.1:1/"; // no store: the check shows nothing
        // gridMode is static and outlives the activity, so the switch test would otherwise leak
        // list mode into later tests. With false the screen opens as the two-column grid.
        MainActivity.gridMode = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void mainScreenListsTheBanksInTwoColumns() {
        assertEquals("Banks numbers", activity.toolbar.getTitle());
        // 48 is the full bank count, which the search test uses to tell a filtered list from the
        // full one.
        assertEquals(48, list.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Axis Bank", shownNames().get(0));
        TextView title = (TextView) activity.toolbar.getChildAt(0);
        // The toolbar's first child is taken to be its title TextView. The check passes when its
        // typeface came from the Ubuntu-R.ttf asset.
        assertTrue(shadowOf(title.getTypeface()).getFontDescription().getFamilyName().endsWith("Ubuntu-R.ttf"));
        // A StartAppSDK log line shows the screen initialised the ad SDK during setup.
        assertFalse(ShadowLog.getLogsForTag("StartAppSDK").isEmpty());
    }

    @Test
    public void searchFiltersByNameInAnyCase() {
        MenuItem search = activity.toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();

        searchView.setQuery("bank of", false);
        // Filtering runs off the main thread, so the count is polled until it drops below 48
        // before the exact 12 is checked.
        await(() -> list.getAdapter().getItemCount() < 48);
        assertEquals(12, list.getAdapter().getItemCount());
        List<String> shown = shownNames();
        assertTrue(shown.contains("Bank of baroda(BOB)"));
        assertTrue(shown.contains("Union Bank of India"));
        // Matching ignores case and position: the lower-case "bank of" finds "Bank of baroda(BOB)"
        // and the mid-name "Union Bank of India", and leaves out Axis Bank.
        assertFalse(shown.contains("Axis Bank"));

        // An empty query brings every bank back.
        searchView.setQuery("", false);
        await(() -> list.getAdapter().getItemCount() == 48);
        assertEquals("Axis Bank", shownNames().get(0));

        searchView.setQuery("bank of", true);
        // Submitting the query collapses the search action view.
        assertFalse(search.isActionViewExpanded());
    }

    @Test
    public void switchTogglesListAndGrid() {
        MenuItem toggle = activity.toolbar.getMenu().findItem(R.id.menu_switch);
        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_switch, 0);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(R.drawable.ic_grid, shadowOf(toggle.getIcon()).getCreatedFromResId());
        settle();
        // In list mode the rows stop being CardViews, so the item layout changes along with the
        // layout manager.
        assertFalse(list.getChildAt(0) instanceof CardView);

        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_switch, 0);
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(R.drawable.ic_list, shadowOf(toggle.getIcon()).getCreatedFromResId());
        settle();
        assertTrue(list.getChildAt(0) instanceof CardView);
    }

    @Test
    public void drawerOpensTheStorePages() {
        Nav_DrawerFragment drawer = (Nav_DrawerFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer);
        openDrawer();
        assertTrue(drawer.isDrawerOpen());
        ListView rows = (ListView) drawer.getView();
        assertEquals("More apps", rowName(rows, 0));
        assertEquals("Rate us", rowName(rows, 1));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.bar).getVisibility());

        rows.getChildAt(1).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us opens this package's store page through the market: scheme.
        assertEquals("market://details?id=com.norrivio.bankdetails", rate.getDataString());
        settle();
        assertFalse(drawer.isDrawerOpen());
        // The bar follows the last tapped row: it moves to Rate us, and the first row's bar
        // becomes INVISIBLE, keeping its space.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.bar).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.bar).getVisibility());

        rows.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SampleDeveloper",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerFinishesOpeningAfterItsFragmentIsRemoved() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START);
        activity.getFragmentManager().beginTransaction()
                .remove(activity.getFragmentManager().findFragmentById(R.id.fragment_drawer)).commitNow();
        settle();
        // The drawer still finishes opening after the fragment managing it is removed, so its
        // slide must not depend on that fragment being attached.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerFirst() {
        openDrawer();
        activity.onBackPressed();
        // Back with the drawer open only closes it: the activity stays and no ad is logged. The
        // second Back reaches StartAppAd.onBackPressed, which logs once, and the activity
        // finishes.
        settle();
        assertFalse(activity.isFinishing());
        assertFalse(((Nav_DrawerFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer)).isDrawerOpen());
        assertTrue(ShadowLog.getLogsForTag(StartAppAd.TAG).isEmpty());

        activity.onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag(StartAppAd.TAG).size());
        assertTrue(activity.isFinishing());
    }

    private void openDrawer() {
        // The navigation button is the toolbar's ImageButton child, and every such child is
        // clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        settle();
    }

    private static String rowName(ViewGroup rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.item_name)).getText().toString();
    }

    /**
     * Runs the main loop for a second and draws a frame every 16 ms, as the host does, so that
     * layout passes and the drawer's slide (which advances as it is drawn) run to their end.
     */
    private void settle() {
        // 360x1200 pixels matches the window at the default density. 60 frames of 16 ms cover
        // about one second.
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 1200, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(frame);
        }
    }

    /**
     * Runs the main loop until done holds, while the filter works on its own thread.
     */
    private static void await(BooleanSupplier done) {
        // Gives up after 500 steps of 10 ms, about five seconds of looper time, without failing.
        // The next assertEquals then reports the actual count.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private List<String> shownNames() {
        // Settling first lets adapter changes reach the child views. Only laid-out rows are
        // returned, not every bank.
        settle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtCategory)).getText().toString());
        }
        return names;
    }
}
