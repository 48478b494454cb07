/*
 * Converts density-independent pixels to screen pixels with the display's density: at density 2,
 * 16 dp gives 32 px.
 */
package nl.zenrivex.inliteapp.presentation.views;

import android.content.Context;
import android.util.TypedValue;

public class PixelUtil {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
