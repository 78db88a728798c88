/*
 * Walks a view tree depth-first and sets one typeface on every TextView it reaches.
 */
package com.brimedor.update;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every text of a screen one typeface.
 */
public class FontApplier {

    /**
     * Sets the typeface on every TextView under the group, nested groups included.
     *
     * @param group    the root of the views to change
     * @param typeface the typeface to set
     */
    public void applyFont(ViewGroup group, Typeface typeface) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Buttons and EditTexts extend TextView, so they receive the typeface too. The root
            // group itself is never tested, only its descendants.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyFont((ViewGroup) child, typeface);
            }
        }
    }
}
