/*
 * Draws and drives a timeline bar with one draggable thumb: a light background, a green span, a
 * sunset icon, evenly spaced hour labels and the max thumb. init widens INITIAL_PADDING, which
 * onDraw copies into padding. normalizedToScreen and screenToNormalized convert between 0..1
 * values and pixels, using leftTimePadding as the start and width minus twice padding as the span.
 * Touches go through trackTouchEvent, which updates the max value, and each draw ends by passing
 * the listener the readable min and max values. The RTL subclass reuses leftPadding and overrides
 * the mappings.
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

public class RangeSeekBarSingleThumbLTR<T extends Number> extends RangeSeekBar<T>{
    protected int leftPadding;
    private int leftTimePadding;

    public RangeSeekBarSingleThumbLTR(Context context) {
        super(context);
    }

    public RangeSeekBarSingleThumbLTR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBarSingleThumbLTR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Runs after super.init so these values replace the base ones; padding only picks up the
        // new INITIAL_PADDING on the next onDraw.
        INITIAL_PADDING = (int) PixelUtil.dpToPx(context, 71);
        leftTimePadding = (int) PixelUtil.dpToPx(context, 100);
        leftPadding = (int) PixelUtil.dpToPx(context, 33);
        mSingleThumb = true;
    }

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

        int colour = getContext().getResources().getColor(R.color.green_background);
        mRect.left = normalizedToScreenNoPadding(normalizedMinValue);
        mRect.right = mRect.left + normalizedToScreen(normalizedMaxValue);
        paint.setColor(colour);
        canvas.drawRect(mRect, paint);

        paint.setColor(Color.WHITE);

        float textOffset = mTextOffset + thumbHalfHeight + mTextSize / 3;

        // Draw details
        Drawable sunsetWhite = getResources().getDrawable(R.drawable.sunset_white, null);
        int sunsetIntrinsicWidth = sunsetWhite.getMinimumWidth();
        int sunsetIntrinsicHeight = sunsetWhite.getMinimumHeight();
        int left = leftPadding;
        int top = (int)((mRect.height() - sunsetIntrinsicHeight) / 2);
        sunsetWhite.setBounds(left, top, left + sunsetIntrinsicWidth, top + sunsetIntrinsicHeight);
        sunsetWhite.draw(canvas);

        // Draw time labels
        for (int j = 0; j <= stepAmount; j++) {
            float xPosition = normalizedToScreen(stepSize * (float) j / stepAmount) - thumbHalfWidth;
            int labelTime = (int) (minLabelTimeValue + j * stepSize);
            int currentMinutes = (int) formatHours(labelTime);
            String hour = getContext().getString(R.string.hour, currentMinutes);
            float xPositionOffset = paint.measureText(hour) / 2 + xPosition - 3;
            // A label is drawn white when its measured centre, less 3 px, falls inside the green
            // span and black otherwise; for a 40 px wide label at x 100 the test point is 20 + 100
            // - 3 = 117.
            boolean isOnCorrectPosition = xPositionOffset >= mRect.left && xPositionOffset <= mRect.right;
            paint.setColor(isOnCorrectPosition ? Color.WHITE : Color.BLACK);
            canvas.drawText(hour, xPosition, textOffset, paint);
        }

        // Draw min thumb
        if (!mSingleThumb) {
            drawThumb(normalizedToScreen(normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas, false);
        }

        // Draw max thumb
        drawThumb(normalizedToScreen(normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas, false);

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
            // Subtracts leftTimePadding, the same origin normalizedToScreen adds, so the two
            // invert each other; with width 1000, padding 200 and leftTimePadding 300, x = 600
            // gives (600 - 300) / 600 = 0.5, and results are clamped to 0..1.
            double result = (screenCoord - leftTimePadding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    @Override
    protected float normalizedToScreen(double normalizedCoord) {
        return (float) (leftTimePadding + normalizedCoord * (getWidth() - 2 * padding));
    }

    @Override
    protected void trackTouchEvent(MotionEvent event) {
        final float x = event.getX(event.findPointerIndex(mActivePointerId));

        // Ignore touches while the selected minutes are not a multiple of ten
        int minutes = Integer.parseInt(getStringFromSelectedValue(getSelectedMinValue()).split(":")[1]);
        if (minutes%10 != 0) {
            return;
        }

        // With one thumb, only a pressed MAX thumb moves; a pressed MIN thumb is ignored unless
        // mSingleThumb is false.
        if (Thumb.MIN.equals(pressedThumb) && !mSingleThumb) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }
}
