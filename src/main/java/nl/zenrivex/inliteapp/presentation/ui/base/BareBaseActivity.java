/*
 * Base activity that gives subclasses an optional header with a toolbar, back and close buttons, a
 * title and two progress bars. The view fields are filled by optional lookups, so any of them may
 * be null when a layout lacks that view, and every helper checks for null first. After creation,
 * onPostCreate installs the toolbar as the action bar, wires the back button to onBackPressed, and
 * shows the progress bar that progressBarStyle selects. A subclass must set that style before
 * onPostCreate runs, because it is read only there.
 */
package nl.zenrivex.inliteapp.presentation.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import nl.zenrivex.inliteapp.MyApplication;
import nl.zenrivex.inliteapp.R;

public class BareBaseActivity extends AppCompatActivity {

    protected enum ProgressBarStyle {
        PROGRESS,
        INDETERMINATE
    }

    @BindView(R.id.back) protected ImageView back;

    @BindView(R.id.close) protected ImageView close;

    @BindView(R.id.toolbar) protected Toolbar toolbar;

    @BindView(R.id.toolbar_title) protected TextView toolbarTitle;

    @BindView(R.id.header_progress) ProgressBar progressBar;

    @BindView(R.id.header_indeterminate_progress) ProgressBar indeterminateProgressBar;

    /**
     * Null means neither progress bar is made visible.
     */
    protected ProgressBarStyle progressBarStyle = null;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        bindToolbar();
        bindProgress();
    }

    protected void bindToolbar() {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        // The toolbar is installed even when the layout has no back button, but a missing toolbar
        // also skips the back wiring.
        if (back == null) return;
        back.setOnClickListener(c -> this.onBackPressed());
    }

    protected void bindProgress() {
        if (progressBarStyle == null) return;
        // Both bars must be present, even though only one of them is shown.
        if (progressBar == null || indeterminateProgressBar == null) return;

        switch (progressBarStyle) {
            case INDETERMINATE: indeterminateProgressBar.setVisibility(View.VISIBLE); break;
            case PROGRESS: progressBar.setVisibility(View.VISIBLE); break;
        }
    }

    /**
     * Adds to the current progress rather than setting it: starting from 0, two calls of
     * progress(10) leave the bar at 20.
     */
    protected void progress(int percentage) {
        if (progressBar == null) return;
        progressBar.incrementProgressBy(percentage);
    }

    protected void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void hideBackButton() {
        if (back == null) return;
        // INVISIBLE hides the button but keeps its space in the layout.
        back.setVisibility(View.INVISIBLE);
    }

    protected void showCloseButton() {
        if (close == null) return;
        close.setVisibility(View.VISIBLE);
    }

    public MyApplication getMainApplication() {
        return (MyApplication) getApplication();
    }
}
