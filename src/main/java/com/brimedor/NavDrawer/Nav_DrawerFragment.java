package com.brimedor.NavDrawer;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.brimedor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation drawer is like a side drawer which open up and closes when you click on the Drawer icon
 * created and animates the action bar icon to show the drawer indicator
 * which shows the drawer open or close state.
 */
public class Nav_DrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    private ListView drawerList;
    private View fragmentContainerView;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private NavigationDrawerCallbacks callbacks;

    /**
     * onCreateView is to inflate the navigation drawer layout and display it in drawer
     *
     * @param inflater           Inflate the layout
     * @param container          parent container of the inflated layout
     * @param savedInstanceState saveInstance of page
     * @return Return the view to display on fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (ListView) view.findViewById(R.id.drawerList);
        List<NavItem> mNavItems = getMenuItems();
        NavDrawerAdapter adapter = new NavDrawerAdapter(getActivity(), mNavItems);
        // The fragment itself, not the activity, is the adapter's callback. Row clicks come back
        // to onNavigationDrawerItemSelected here and only then reach the activity.
        adapter.setCallbacks(this);
        drawerList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the host activity as the receiver of drawer item selections.
     *
     * @param activity provided activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time rather than on the first selection, and names the interface the
        // host activity must implement.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * setUp creates the drawer toggle and attaches it to the drawer layout
     *
     * @param fragmentId       id of the drawer view in the activity layout
     * @param drawerLayout     the layout which will set on actionbar or menu icon appears
     * @param toolbar          support library toolbar will replace earlier actionbar
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Needs the fragment to be attached, since getActivity() is used here. If fragmentId is
        // not in the activity layout, fragmentContainerView is null.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        drawerToggle = new ActionBarDrawerToggle(getActivity(),
                this.drawerLayout, toolbar, R.string.lib_drawer_open, R.string.lib_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) { // refresh the options menu
                super.onDrawerClosed(drawerView);

                // Drawer events can arrive after the fragment is detached, when getActivity()
                // would return null.
                if (!isAdded()) {
                    return;
                }
                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) { // hide the keyboard, then refresh the options menu
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }
                hideKeyboard();

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

        };

        // Posted to the layout's queue, so it runs after setUp returns and after pending layout
        // work, not during setup.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        // Without this registration the overrides above never receive drawer events.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * closeDrawer closes the drawer opened
     */
    public void closeDrawer() {
        drawerLayout.closeDrawer(fragmentContainerView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a selection after detach does not reach an activity that is gone.
        callbacks = null;
    }

    /**
     * Builds the items shown in the drawer menu
     */
    public List<NavItem> getMenuItems() {
        // Positions sent to the activity are indexes into this list: 0 for "More apps" and 1 for
        // "Rate us". Both items use the same drawable and icon string.
        List<NavItem> menuList = new ArrayList<>();
        menuList.add(new NavItem("More apps", getResources().getDrawable(R.drawable.abc_btn_radio_material), R.string.lib_icon_dashboard));
        menuList.add(new NavItem("Rate us", getResources().getDrawable(R.drawable.abc_btn_radio_material), R.string.lib_icon_dashboard));
        return menuList;
    }

    /**
     * Users need to touch an item to make choice here and get click action
     * on completing it.
     *
     * @param position value is the position selected
     */
    public void selectItem(int position) {

        // Both null checks let this run before setUp or after detach. The adapter highlight is
        // still updated last, even when there is no receiver.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
        ((NavDrawerAdapter) drawerList.getAdapter()).setSelectedPosition(position);
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }


    /**
     * onNavigationDrawerItemSelected is fired when the item is selected on drawer
     *
     * @param position position of the selected item
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        selectItem(position);
    }


    /**
     * hideKeyboard is to hide the offscreen keyboard if found when opening drawer
     */
    public void hideKeyboard() {
        // Does nothing when no view has focus, because the window token is taken from the focused
        // view.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
