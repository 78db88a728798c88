/*
 * Base class for the app's screens: onCreate inflates the subclass's layout, binds its annotated
 * views, registers the activity in a shared ActivityStack, installs the toolbar as the action bar,
 * lets the subclass fill its views, then applies the asset font to everything under the parent
 * view. Subclasses supply only getLayoutId and initViews. onDestroy removes the activity from the
 * stack again, and the toolbar's home button finishes the screen.
 */
package com.norrivio.bankdetails.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norrivio.bankdetails.R;
import com.norrivio.bankdetails.application.AppConstants;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.brimedor.analytics.Tracker;
import com.brimedor.update.ActivityStack;
import com.brimedor.update.ContextHolder;
import com.brimedor.update.FontApplier;

public abstract class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    private FontApplier fontApplier = new FontApplier();
    public ContextHolder activityHelper = new ContextHolder(this);
    public Tracker tracker = Tracker.getInstance(this);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(getLayoutId());

        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        getWindow().getAttributes().windowAnimations = R.style.Fade;

        ActivityStack.getInstance().addActivity(this);

        // The toolbar becomes the action bar before initViews, so getSupportActionBar calls made
        // by subclasses there return this toolbar.
        initToolbar();
        initViews();
        // This runs after initViews so the font also reaches text the subclass has just set; the
        // layout must contain a view with id parent.
        fontApplier.applyFont((ViewGroup) findViewById(R.id.parent),
                Typeface.createFromAsset(getAssets(), AppConstants.fontFileName));


    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(enabled);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setActionBarTitle(String title) {
        // Assumes the action bar exists, which initToolbar provides during onCreate.
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow closes this screen rather than navigating to a declared parent
                // activity.
                finish();
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

}
