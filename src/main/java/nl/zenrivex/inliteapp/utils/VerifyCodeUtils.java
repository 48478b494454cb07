package nl.zenrivex.inliteapp.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import nl.zenrivex.inliteapp.R;

/**
 * Drives a row of single-character code fields. Typing advances focus to the right, backspace on
 * an empty field steps left and clears it, and filling every field calls authorizeCode. A valid
 * flag switches all fields between the normal and red backgrounds and shows or hides the optional
 * error view. Any edit or click clears the red state, and the caller sets it with
 * invalidateDigits, for example after a rejected code.
 */
public class VerifyCodeUtils implements View.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener {

    private final EditText[] editTexts;
    private final Activity activity;
    private final AuthorizeCodeInterface authorizeCodeInterface;
    private TextView error;

    /* Default to true to prevent rendering error text and changing background when started */
    private boolean valid = true;

    public VerifyCodeUtils(Activity activity, AuthorizeCodeInterface authorizeCodeInterface, TextView error, EditText... editText) {
        this.activity = activity;
        this.editTexts = editText;
        this.authorizeCodeInterface = authorizeCodeInterface;
        this.error = error;
        setListeners();
    }

    /**
     * Without an error view, error stays null and only the backgrounds change with validity.
     */
    public VerifyCodeUtils(Activity activity, AuthorizeCodeInterface authorizeCodeInterface, EditText... editText) {
        this.activity = activity;
        this.editTexts = editText;
        this.authorizeCodeInterface = authorizeCodeInterface;
        setListeners();
    }

    private void setListeners() {
        for (final EditText text : editTexts) {
            text.setOnKeyListener(this);
            text.setOnClickListener(this);
            text.setOnFocusChangeListener(this);

            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    validateDigits();

                    if (allFieldsFilled()) {
                        // Fires on every edit that leaves all fields filled, so retyping a digit
                        // in a full row calls authorizeCode again.
                        authorizeCodeInterface.authorizeCode();
                    } else {
                        // Focus moves from the currently focused view, not necessarily this field,
                        // and only after a non-empty edit; -1 is View.NO_ID, meaning there is no
                        // right neighbour.
                        if (!TextUtils.isEmpty(s) && activity.getCurrentFocus() != null && activity.getCurrentFocus().getNextFocusRightId() != -1) {
                            activity.findViewById(activity.getCurrentFocus().getNextFocusRightId()).requestFocus();
                        }
                    }
                }
            });

        }
    }

    private boolean allFieldsFilled() {
        boolean isValid = true;

        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        final EditText editText = (EditText) v;
        boolean result = false;

        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                // Only a backspace on an already empty field moves focus; in a field with text the
                // default delete runs.
                if (editText.getText().length() == 0) {
                    if (activity.findViewById(v.getNextFocusLeftId()) != null) {
                        validateDigits();
                        // Clearing the left field triggers its TextWatcher with empty text, which
                        // neither calls authorizeCode nor moves focus again.
                        activity.findViewById(v.getNextFocusLeftId()).requestFocus();
                        ((EditText) activity.findViewById(v.getNextFocusLeftId())).setText("");
                    }
                }
            }
        }

        // Always false, so the key event is never consumed and normal deletion still happens.
        return result;
    }

    @Override
    public void onClick(View v) {
        validateDigits();
        final EditText editText = (EditText) v;
        final String text = String.valueOf(editText.getText());
        // Posted so it runs after the current event has been handled and the click's own caret
        // placement cannot override the move to the end. The exception is ignored if the text has
        // shrunk by then.
        editText.post(() -> {
            try {
                editText.setSelection(text.length());
            } catch (IndexOutOfBoundsException ignored) {
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Makes every focus gain, including the programmatic moves above, run onClick, which
            // resets the red state and places the caret.
            v.performClick();
        }
    }

    private void validateDigits() {
        if (!valid) {
            valid = true;
            setBackgroundDigits(R.drawable.digit_rectangle);
            if (error != null) {
                error.setVisibility(View.GONE);
            }
        }
    }

    public void invalidateDigits() {
        if (valid) {
            valid = false;
            setBackgroundDigits(R.drawable.rounded_rectangle_red);
            if (error != null) {
                error.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides only the given view and leaves valid unchanged, so a later invalidateDigits does
     * nothing until an edit or click resets the flag.
     */
    public void hideErrorMessage(TextView errorMessage) {
        errorMessage.setVisibility(View.GONE);
    }

    private void setBackgroundDigits(int resourceId) {
        for (EditText editText : editTexts) {
            editText.setBackgroundResource(resourceId);
        }
    }

    public interface AuthorizeCodeInterface {
        void authorizeCode();
    }

}
