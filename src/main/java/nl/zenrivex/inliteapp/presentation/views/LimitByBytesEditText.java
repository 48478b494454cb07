/*
 * An AppCompatEditText that checks its text against a byte limit read from XML each time the text
 * changes. The constructor reads the limit and registers a TextWatcher whose onTextChanged runs
 * validateInput. That switches the field between normal and error styling through EditTextUtils
 * and reports the result to the one optional Listener. hasValidLength lets callers ask for the
 * current result on demand.
 */
package nl.zenrivex.inliteapp.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.ui.EditTextUtils;
import nl.zenrivex.inliteapp.utils.ui.ValidationUtils;

public class LimitByBytesEditText extends AppCompatEditText {

    private static final int DEFAULT_BYTES_LIMIT = -1; // -1 means no limit
    private final int bytesLimit;
    private Listener listener;

    public LimitByBytesEditText(Context context) {
        this(context, null);
    }

    public LimitByBytesEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitByBytesEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitByBytesEditText, defStyle, 0);
        // Index 0 of the LimitByBytesEditText styleable; when the attribute is absent the value
        // stays -1 and every change counts as valid.
        bytesLimit = typedArray.getInt(0, DEFAULT_BYTES_LIMIT);
        typedArray.recycle();

        addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                validateInput(charSequence);
            }
        });
    }

    public boolean hasValidLength() {
        return getText()==null ? false : ValidationUtils.validBytesLength(getText().toString(), bytesLimit);
    }

    private void validateInput(CharSequence charSequence) {
        // The -1 check short-circuits, so ValidationUtils is not consulted for an unlimited field.
        if (bytesLimit == -1 || ValidationUtils.validBytesLength(charSequence, bytesLimit)) {
            EditTextUtils.showNormal(this);
            if (listener != null)
                listener.onInputValid();
        } else {
            EditTextUtils.showError(this);
            if (listener != null)
                listener.onInputInvalid();
        }
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null stops the callbacks. It
     * hears nothing until the text next changes.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onInputInvalid();
        void onInputValid();
    }
}
