/*
 * Adapter that shows bank names in MainActivity's RecyclerView and opens DetailActivity for a
 * tapped bank. It keeps two list references: allItems, the full list passed in, and visibleItems,
 * what the view currently shows. Both start as the same list, and CategoryFilter replaces
 * visibleItems with a name-matched subset or with allItems again. The item layout is chosen from
 * MainActivity.gridMode each time a view holder is created.
 */
package com.norrivio.bankdetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norrivio.bankdetails.R;
import com.norrivio.bankdetails.activity.DetailActivity;
import com.norrivio.bankdetails.activity.MainActivity;
import com.norrivio.bankdetails.application.AppConstants;
import com.norrivio.bankdetails.banks.BankDetail;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {
    private List<BankDetail> visibleItems;
    private List<BankDetail> allItems;
    private OnCategoryClickListener listener;
    private Context context;
    /**
     * Created lazily by getFilter and then reused for every query.
     */
    CategoryFilter categoryFilter;

    public CategoryAdapter(Context context, ArrayList<BankDetail> items, OnCategoryClickListener mListener) {
        this.context = context;
        listener = mListener;
        visibleItems = items;
        allItems = items;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(MainActivity.gridMode?R.layout.listitem_category:R.layout.listitem_category_grid, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        final BankDetail item = visibleItems.get(position);
        holder.titleText.setText(item.getName().trim());
        holder.titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), AppConstants.fontFileName));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The tapped bank is read from visibleItems, the filtered list, and sent under
                // parcelableIntentKey, which DetailActivity reads back.
                bundle.putParcelable(AppConstants.parcelableIntentKey, visibleItems.get(position));
                launchActivity(DetailActivity.class, bundle);
            }
        });
    }

    protected void launchActivity(Class<?> activityName, Bundle bundle) {
        // context is the activity passed to the constructor, so the detail screen starts in the
        // same task without extra flags.
        Intent intent = new Intent(context, activityName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (categoryFilter == null)
            categoryFilter = new CategoryFilter();

        return categoryFilter;
    }

    private class CategoryFilter extends Filter {

        // Case-insensitive match of the query against the bank names
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter calls this on a worker thread and hands the returned FilterResults to
            // publishResults on the main thread.
            FilterResults results = new FilterResults();
            // A null or empty query returns allItems itself, restoring the full list.
            if (constraint != null && constraint.length() > 0) {
                List<BankDetail> filteredList = new ArrayList<>();
                BankDetail filterableObject=null;
                for (int i=0;i<allItems.size();i++){
                    filterableObject=allItems.get(i);
                    // Example: query "sta" becomes "STA" and matches a bank named "Coastal Bank",
                    // since "COASTAL BANK" contains it.
                    if (filterableObject.getName().toUpperCase().contains(constraint.toString().toUpperCase())){
                        filteredList.add(allItems.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing visibleItems and notifying a full change makes getItemCount and
            // onBindViewHolder work on the new list.
            visibleItems = (List<BankDetail>) results.values;
            notifyDataSetChanged();
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView titleText,iconText;

        public CategoryViewHolder(View view) {
            super(view);
            this.view = view;
            titleText = (TextView) view.findViewById(R.id.txtCategory);
            iconText = (TextView) view.findViewById(R.id.icon);

        }
    }

    /**
     * MainActivity implements this interface; it declares no methods, and the constructor only
     * stores the listener.
     */
    public interface OnCategoryClickListener {

    }


}
