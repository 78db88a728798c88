package com.brimedor.NavDrawer;

/**
 * Callback for selection of an item in the navigation drawer. The activity
 * hosting the drawer fragment must implement this interface.
 */
public interface NavigationDrawerCallbacks {

    /**
     * onNavigationDrawerItemSelected is fired when the item is selected on drawer
     *
     * @param position position of the selected item
     */
    void onNavigationDrawerItemSelected(int position);
}
