/*
 * Feeds a drawer ListView from a list of NavItem objects. It inflates a fresh lib_drawer_row for
 * each position and fills it through a ViewHolder. A row click passes its position to the
 * registered NavigationDrawerCallbacks. In Nav_DrawerFragment that receiver is the fragment
 * itself, which closes the drawer, forwards the position and calls setSelectedPosition. That call
 * redraws the list so the highlight follows the choice.
 */
package com.brimedor.NavDrawer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimedor.R;

import java.util.List;

public class NavDrawerAdapter extends BaseAdapter {


    /**
     * A second highlighted index; -1 matches no row, since row indices start at 0.
     */
    private int currentPosition = -1;
    private List<NavItem> items;
    private NavDrawerAdapter.ViewHolder holder = null;
    private Context context;
    private NavigationDrawerCallbacks callbacks;
    /**
     * Starts at 0 by Java default, so the first row shows as selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition;

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.items = items;
        this.context = context;
    }

    public void setCallbacks(NavigationDrawerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Makes the ListView call getView again for visible rows, which is how the highlight moves
        // to the new position.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // List.indexOf returns the first equal entry, so with no repeated items the id equals
        // position; a repeated item gets the index of its first occurrence.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults.
        View root = layoutInflater.inflate(R.layout.lib_drawer_row, null, false);

        holder = new ViewHolder(root);

        root.setTag(holder);

        holder.itemName.setText(items.get(position).getTitle());
        // The icon text is read from the item's string resource, but the next line hides the view,
        // so only the title is visible.
        holder.icon.setText(context.getResources().getString(items.get(position).getIconRes()));
        holder.icon.setVisibility(View.GONE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    // position is final and captured per row, so each row reports its own index.
                    callbacks.onNavigationDrawerItemSelected(position);
                }
            }
        });

        // Example: after setSelectedPosition(1), row 1 gets a visible bar and the selection color,
        // while row 0 gets an invisible bar and a transparent background.
        if (selectedPosition == position || currentPosition == position) {
            holder.bar.setVisibility(View.VISIBLE);
            root.setBackgroundColor(root.getContext().getResources().getColor(R.color.selection));
        } else {
            holder.bar.setVisibility(View.INVISIBLE);
            root.setBackgroundColor(Color.TRANSPARENT);
        }
        return root;
    }

    public static class ViewHolder {
        public TextView icon;
        public TextView itemName;
        public View bar;

        public ViewHolder(View rootView) {
            this.bar = rootView.findViewById(R.id.bar);
            this.icon = (TextView) rootView.findViewById(R.id.icon);
            this.itemName = (TextView) rootView.findViewById(R.id.item_name);
        }
    }
}
