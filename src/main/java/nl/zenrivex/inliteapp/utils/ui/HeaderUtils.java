/*
 * Binds the toolbar and back button of an activity's header with ButterKnife and sets whether the
 * back button shows.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import nl.zenrivex.inliteapp.R;

public class HeaderUtils {
    /**
     * Use TURN_OFF to hide progress bar.
     */
    public static final int TURN_OFF = -1;
    /**
     * Use this constant to set progress bar to indeterminate mode.
     */
    public static final int INDETERMINATE = -2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.back)
    View backButton;

    /**
     * A short-lived instance receives the bound views; GONE removes the back button from the
     * layout rather than just hiding it.
     */
    public static void initHeader(Activity activity, int headerProgress, boolean showBackButton) {
        HeaderUtils utils = new HeaderUtils(activity);
        ButterKnife.bind(utils, activity);

        utils.backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
    }

    private HeaderUtils(Activity activity) {
    }
}
