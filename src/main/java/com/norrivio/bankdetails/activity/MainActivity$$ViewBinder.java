/*
 * Looks up the recyclerView id in the inflated layout and stores it in MainActivity.mRecyclerview,
 * failing if the id is missing; unbind sets the field back to null.
 */
package com.norrivio.bankdetails.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norrivio.bankdetails.R;

public class MainActivity$$ViewBinder<T extends com.norrivio.bankdetails.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerView, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
