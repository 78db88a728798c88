/*
 * Connects DetailActivity's @Bind fields and @OnClick methods to its layout. bind looks up each
 * view id in source, casts it into the matching field, and attaches click listeners that call
 * call1 and call2; unbind clears the field references. BaseActivity triggers bind through
 * ButterKnife.bind(this) in onCreate.
 */
package com.norrivio.bankdetails.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrivio.bankdetails.R;

public class DetailActivity$$ViewBinder<T extends com.norrivio.bankdetails.activity.DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.card1, "field 'mCard1'");
    target.mCard1 = finder.castView(view, R.id.card1, "field 'mCard1'");
    view = finder.findRequiredView(source, R.id.card2, "field 'mCard2'");
    target.mCard2 = finder.castView(view, R.id.card2, "field 'mCard2'");
    view = finder.findRequiredView(source, R.id.txtphno, "field 'mTxtPh1'");
    target.mTxtPh1 = finder.castView(view, R.id.txtphno, "field 'mTxtPh1'");
    view = finder.findRequiredView(source, R.id.txtphno1, "field 'mTxtPh2'");
    target.mTxtPh2 = finder.castView(view, R.id.txtphno1, "field 'mTxtPh2'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txtName, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.imgCall1, "method 'call1'");
    // DebouncingOnClickListener ignores taps that follow too closely on a previous one, so a quick
    // double tap reaches call1 once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.call1();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.imgCall2, "method 'call2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.call2();
        }
      }
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCard1 = null;
    target.mCard2 = null;
    target.mTxtPh1 = null;
    target.mTxtPh2 = null;
    target.mTxtName = null;
  }
}
