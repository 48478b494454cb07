/*
 * Mirrors the single-thumb timeline so the green span runs from the min thumb to the right edge,
 * with a sunrise icon near the right end. It keeps the parent's init and then widens
 * INITIAL_PADDING. Both coordinate mappings are replaced with ones that use padding on both sides
 * instead of leftTimePadding. trackTouchEvent moves only the MIN thumb, updating a separate fake
 * normalized value before the real one. onDraw lays out labels across the full 0..1 range, draws
 * the min thumb and notifies the listener.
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

public class RangeSeekBarSingleThumbRTL<T extends Number> extends RangeSeekBarSingleThumbLTR<T> {
    /**
     * Converted as dp for INITIAL_PADDING, which the coordinate mappings use through padding.
     */
    private static final int CUSTOM_PADDING_LEFT = 100;

    public RangeSeekBarSingleThumbRTL(Context context) {
        super(context);
    }

    public RangeSeekBarSingleThumbRTL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBarSingleThumbRTL(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Overrides the 71 dp set by the parent init, which runs first; padding takes this value
        // only once onDraw copies it.
        INITIAL_PADDING = (int) PixelUtil.dpToPx(context, CUSTOM_PADDING_LEFT);
    }

    @Override
    protected void trackTouchEvent(MotionEvent event) {
        final float x = event.getX(event.findPointerIndex(mActivePointerId));

        // Only a pressed MIN thumb reacts; touches on any other thumb, or on none, leave the
        // values unchanged.
        if (Thumb.MIN.equals(pressedThumb)) {
            // Set normalized time value based on x position of user finger
            double fakeMinValue = screenToNormalized(x);

            // Set the current minute based on x position where user pressed
            setFakeNormalizedMinValue(fakeMinValue);

            // Ordered after setFakeNormalizedMinValue and before setNormalizedMinValue, both of
            // which are fed the same value derived from x.
            getMinutes(fakeNormalizedMinValue);

            // Set normalizedMinValue based on actual current time value of user finger
            setNormalizedMinValue(fakeMinValue);
        }
    }

    @Override
    synchronized protected void onDraw(Canvas canvas) {
        // Draw seekbar completely, timeline text, and min/max thumb text
        paint.setTextSize(mTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        padding = INITIAL_PADDING;
        mRect.left = 0;
        mRect.right = getWidth();

        paint.setColor(getResources().getColor(R.color.broken_white));
        canvas.drawRect(mRect, paint);

        boolean fullRange = false;

        if (getSelectedMinValue() == getAbsoluteMinValue() && getSelectedMaxValue() == getAbsoluteMaxValue()) {
            fullRange = true;
        }

        int colour = fullRange ? getContext().getResources().getColor(R.color.broken_white) :
                getContext().getResources().getColor(R.color.green_background);
        mRect.left = normalizedToScreen(normalizedMinValue);
        // The filled span always reaches the right edge, so only the min thumb's position sets its
        // extent.
        mRect.right = getWidth();
        paint.setColor(colour);
        canvas.drawRect(mRect, paint);

        paint.setColor(fullRange ? Color.BLACK : Color.WHITE);

        float textOffset = mTextOffset + thumbHalfHeight + mTextSize / 3;

        // Draw details
        Drawable sunriseWhite = getResources().getDrawable(R.drawable.sunrise_white, null);
        int sunriseIntrinsicWidth = sunriseWhite.getMinimumWidth();
        int sunriseIntrinsicHeight = sunriseWhite.getMinimumHeight();
        // Anchors the sunrise icon leftPadding plus its own width in from the right edge, which is
        // the full view width at this point.
        int left = (int) mRect.right - leftPadding - sunriseIntrinsicWidth;
        int top = (int)((mRect.height() - sunriseIntrinsicHeight) / 2);
        sunriseWhite.setBounds(left, top, left + sunriseIntrinsicWidth, top + sunriseIntrinsicHeight);
        sunriseWhite.draw(canvas);

        // Draw time labels
        for (int j = 0; j <= stepAmount; j++) {
            // Unlike the parent, labels are spread over 0..1 in steps of 1/stepAmount, so with
            // stepAmount 4 they sit at 0, 0.25, 0.5, 0.75 and 1 of the mapped span.
            float xPosition = normalizedToScreen((float) j / stepAmount) - thumbHalfWidth;
            double currentMinutes = formatHours(minLabelTimeValue + j * stepSize);
            String hour = getContext().getString(R.string.hour, (int) currentMinutes);
            // The colour test point is the label centre plus 3 px, against the parent's minus 3.
            float xPositionOffset = paint.measureText(hour) / 2 + xPosition + 3;
            boolean isOnCorrectPosition = xPositionOffset >= mRect.left && xPositionOffset <= mRect.right;
            paint.setColor(isOnCorrectPosition ? Color.WHITE : Color.BLACK);
            canvas.drawText(hour, xPosition, textOffset, paint);
        }

        // Draw min thumb
        if (mSingleThumb) {
            // fullRange is passed as drawThumb's last argument, where the parent passes false.
            drawThumb(normalizedToScreen(normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas, fullRange);
        }

        if (listener == null) {
            return;
        }

        listener.onRangeSeekBarReadableValuesChanged(this, getStringFromSelectedValue(getSelectedMinValue()),
                getStringFromSelectedValue(getSelectedMaxValue()));
    }

    @Override
    protected double screenToNormalized(float screenCoord) {
        int width = getWidth();
        if (width <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // Inverse of normalizedToScreen, clamped to 0..1. With width 1000 and padding 250, x =
            // 500 gives (500 - 250) / 500 = 0.5.
            double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    @Override
    protected float normalizedToScreen(double normalizedCoord) {
        // Maps 0..1 onto [padding, width - padding] in pixels.
        return (float) (normalizedCoord * (getWidth() - 2 * padding) + padding);
    }
}
