/*
 * Switches a button's enabled and clickable flags together, on or off in one call.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.widget.Button;

public class ButtonUtils {
    public static void showDisabled(Button button) {
        button.setEnabled(false);
        button.setClickable(false);
    }

    public static void showEnabled(Button button) {
        button.setEnabled(true);
        button.setClickable(true);
    }
}
