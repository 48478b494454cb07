/*
 * Swaps an EditText's background between a normal colour and an error drawable to show whether
 * input is valid.
 */
package nl.zenrivex.inliteapp.utils.ui;

import android.widget.EditText;

import nl.zenrivex.inliteapp.R;

public class EditTextUtils {

    public static void showNormal(EditText editText) {
        editText.setBackground(editText.getContext().getDrawable(R.color.broken_white));
    }

    public static void showError(EditText editText) {
        editText.setBackground(editText.getContext().getDrawable(R.drawable.bg_input_error));
    }
}
