/*
 * Sets up an activity by binding its views with ButterKnife and optionally initialising the shared
 * header; the overloads fill in defaults and all end in the four-argument init.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;

import butterknife.ButterKnife;

public class ActivityUtils {
    public static void init(Activity activity, boolean isBackButtonVisible) {
        // Defaults to progress TURN_OFF with the header on, via the three-argument int overload.
        init(activity, HeaderUtils.TURN_OFF, isBackButtonVisible);
    }

    public static void init(Activity activity, boolean usingHeader, boolean isBackButtonVisible) {
        // Progress TURN_OFF; the caller decides whether the header is used.
        init(activity, HeaderUtils.TURN_OFF, usingHeader, isBackButtonVisible);
    }

    public static void init(Activity activity, int headerProgress, boolean isBackButtonVisible) {
        init(activity, headerProgress, true, isBackButtonVisible);
    }

    /**
     * Inits butterknife and header.
     *
     * @param headerProgress progress for the header, HeaderUtils.TURN_OFF or HeaderUtils.INDETERMINATE
     */
    public static void init(Activity activity, int headerProgress, boolean isUsingHeader, boolean isBackButtonVisible) {
        // Binding runs whether or not the header is used.
        ButterKnife.bind(activity);

        if(isUsingHeader) {
            HeaderUtils.initHeader(activity, headerProgress, isBackButtonVisible);
        }
    }

    /**
     * Builds scene transition options for the activity as a Bundle to pass when starting the next
     * activity.
     */
    public static Bundle getAnimationBundle(Activity activity) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);

        return options.toBundle();
    }
}
