/*
 * Home screen listing the banks from BankRegistry through CategoryAdapter, with a search box that
 * filters by name, a menu item toggling between a one-column list and a two-column staggered grid,
 * and a navigation drawer whose entries open store pages. The static gridMode flag is also read by
 * CategoryAdapter to pick the item layout, so the layout manager and item layout change together.
 * Back first closes an open drawer.
 */
package com.norrivio.bankdetails.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.norrivio.bankdetails.R;
import com.norrivio.bankdetails.adapter.CategoryAdapter;
import com.norrivio.bankdetails.banks.BankDetail;
import com.norrivio.bankdetails.banks.BankRegistry;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.brimedor.NavDrawer.Nav_DrawerFragment;
import com.brimedor.NavDrawer.NavigationDrawerCallbacks;
import com.brimedor.permission.PermissionUtils;
import com.brimedor.update.UpdateChecker;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements CategoryAdapter.OnCategoryClickListener,NavigationDrawerCallbacks {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerview;

    private ArrayList<BankDetail> banks;

    /**
     * Records the last drawer entry chosen, 0 to 2; being static, it outlives this activity
     * instance.
     */
    public static int lastMenuOption = 0;
    private Nav_DrawerFragment drawerFragment;
    private PermissionUtils.PermissionRequest permissionHelper;
    private CategoryAdapter adapter;
    /**
     * True shows a one-column LinearLayoutManager; false, the default, a two-column vertical
     * staggered grid.
     */
    public static boolean gridMode;
    private SearchView searchView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle("Banks numbers");

        new UpdateChecker(this).execute();

        drawerFragment = (Nav_DrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // The drawer gets the toolbar set up by BaseActivity.initToolbar, which has already run
        // when initViews is called.
        drawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);

        banks = BankRegistry.getBanks();
        adapter = new CategoryAdapter(this, banks, this);

        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLayoutManager(gridMode ? new LinearLayoutManager(this) : new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sample, menu);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // After a submit the search box is iconified and collapsed; returning false leaves
                // SearchView's default submit handling in place.
                if(!searchView.isIconified()){
                    searchView.setIconified(true);
                }
                toolbar.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke reruns the adapter's name filter; an empty query restores the
                // full list.
                adapter.getFilter().filter(s);
                return false;
            }

        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_switch:
                // Example: from false, the first tap sets gridMode to true, shows the grid icon
                // and switches to the one-column LinearLayoutManager.
                gridMode = !gridMode;
                if (gridMode) {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_grid));
                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_list));
                }
                mRecyclerview.setLayoutManager(gridMode?new LinearLayoutManager(this):new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // Setting the adapter again discards existing view holders, so onCreateViewHolder
                // inflates items with the layout matching the new gridMode.
                mRecyclerview.setAdapter(adapter);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        supportInvalidateOptionsMenu();

        switch (position) {
            case 0:
                lastMenuOption = 0;
                // The developer page is tried as an https link first, falling back to the market
                // scheme only if no activity handles the web link.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleDeveloper")));
                }
                break;
            case 1:
                lastMenuOption = 1;
                String myAppPackageName = getPackageName();
                try {
                    // Here the order is reversed: the market link first, the web page only when no
                    // app can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myAppPackageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + myAppPackageName)));
                }
                break;
            case 2:
                lastMenuOption = 2;
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer without leaving; otherwise StartAppAd is told of the back
        // press before the activity finishes.
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }
}
