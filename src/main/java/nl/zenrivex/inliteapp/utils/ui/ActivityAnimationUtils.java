/*
 * Holds animation constants and applies an enter transition to an activity's window by type code.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.app.Activity;
import android.transition.Transition;
import android.transition.TransitionInflater;

import nl.zenrivex.inliteapp.R;

public class ActivityAnimationUtils {
    @Deprecated
    public static final int SLIDE_UP = 0;
    @Deprecated
    public static final int FADE = 1;
    /**
     * Matches no branch in animate, so passing it applies no transition.
     */
    public static final int NONE = -1;

    /**
     * Minimum of scroll amount when transition to the next section should be made available
     */
    public static final int MIN_SCROLL_FOR_LINE = 10;

    public static final long LINE_DURATION = 200;


    /**
     * SLIDE_UP and FADE each inflate a transition resource and set it as the window's enter
     * transition; any other code leaves the window unchanged. Callable only from this package.
     */
    static void animate(Activity activity, int animationType) {
        if (animationType == SLIDE_UP) {
            Transition enterTransition = TransitionInflater.from(activity)
                    .inflateTransition(R.transition.activity_slide_bottom);

            activity.getWindow().setEnterTransition(enterTransition);
        } else if (FADE == animationType) {
            Transition enterTransition = TransitionInflater.from(activity)
                    .inflateTransition(R.transition.activity_fade);

            activity.getWindow().setEnterTransition(enterTransition);
        }
    }
}
