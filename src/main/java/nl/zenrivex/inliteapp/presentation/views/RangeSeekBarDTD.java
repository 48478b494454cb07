/*
 * Draws a single-thumb range bar: a light background, the selected span filled green, a sunset
 * icon at the left and a sunrise icon at the right. onDraw resets padding from INITIAL_PADDING
 * before laying out, and normalizedToScreen uses that padding to place the selected span.
 * trackTouchEvent has an empty body, so drags don't move the selection through it. Each draw ends
 * by sending the listener the readable min and max values.
 */
package nl.zenrivex.inliteapp.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import nl.zenrivex.inliteapp.R;

public class RangeSeekBarDTD<T extends Number> extends RangeSeekBar<T>{
    private int rectanglePadding;

    public RangeSeekBarDTD(Context context) {
        super(context);
    }

    public RangeSeekBarDTD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBarDTD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        rectanglePadding = (int) PixelUtil.dpToPx(context, 33);
        mSingleThumb = true;
    }

    synchronized protected void onDraw(Canvas canvas) {
        // Draw the background bar and the selected range
        paint.setTextSize(mTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        padding = INITIAL_PADDING;
        mRect.left = 0;
        mRect.right = getWidth();

        paint.setColor(getResources().getColor(R.color.broken_white));
        canvas.drawRect(mRect, paint);

        boolean fullRange = false;

        // Values are compared with equals, so a selection spanning the whole range is detected by
        // value; in that case the span is drawn in the background colour and the icons turn black
        // instead of white.
        if (getSelectedMinValue().equals(getAbsoluteMinValue()) && getSelectedMaxValue().equals(getAbsoluteMaxValue())) {
            fullRange = true;
        }

        int colour = fullRange ? getContext().getResources().getColor(R.color.broken_white) :
                getContext().getResources().getColor(R.color.green_background);
        mRect.left = normalizedToScreen(normalizedMinValue);
        mRect.right = normalizedToScreen(normalizedMaxValue);
        paint.setColor(colour);
        canvas.drawRect(mRect, paint);

        paint.setColor(fullRange ? Color.BLACK : Color.WHITE);

        // Draw details
        Drawable sunsetWhite = getResources().getDrawable(R.drawable.sunset_white, null);
        int sunsetIntrinsicWidth = sunsetWhite.getMinimumWidth();
        int sunsetIntrinsicHeight = sunsetWhite.getMinimumHeight();
        int left = (int) padding + 30;
        int top = (int)((mRect.height() - sunsetIntrinsicHeight) / 2);
        sunsetWhite.setBounds(left, top, left + sunsetIntrinsicWidth, top + sunsetIntrinsicHeight);
        sunsetWhite.draw(canvas);

        // The sunrise icon reuses the sunset icon's size and sits 45 px in from the right edge,
        // while the sunset icon starts 30 px past padding.
        int right = (int)(mRect.width() - 15.0F - 30);
        Drawable sunriseWhite = getResources().getDrawable(R.drawable.sunrise_white, null);
        sunriseWhite.setBounds(right, top, right + sunsetIntrinsicWidth, top + sunsetIntrinsicHeight);
        sunriseWhite.draw(canvas);

        if (listener == null) {
            return;
        }
        listener.onRangeSeekBarReadableValuesChanged(this, getStringFromSelectedValue(getSelectedMinValue()),
                getStringFromSelectedValue(getSelectedMaxValue()));
    }

    @Override
    protected float normalizedToScreen(double normalizedCoord) {
        // Maps 0..1 onto [padding, width - padding]; with width 1000 and padding 100, 0.25 gives
        // 100 + 0.25 * 800 = 300.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    @Override
    protected void trackTouchEvent(MotionEvent event) {

    }
}
