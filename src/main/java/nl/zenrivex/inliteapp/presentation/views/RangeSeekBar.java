/*
 * Draws a two-thumb slider over a time range and turns finger positions into times. The state is
 * normalizedMinValue and normalizedMaxValue, fractions 0..1 of the bar that their setters keep
 * ordered. Touch events map x to a fraction through screenToNormalized. The getters map a fraction
 * to minutes on a ten-minute grid via getMinutes, and then to a clock time via toLocalTime;
 * calculateValue maps a clock time back to a fraction. Each draw sends the readable times to the
 * listener, and lifting the finger sends the minute values. absoluteMaxValue must be rebuilt
 * whenever stepAmount or stepSize changes.
 */
package nl.zenrivex.inliteapp.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.Locale;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.LocalTimeHelper;

/**
 * A time-of-day range slider with a min and a max thumb. The bar spans stepAmount labels of
 * stepSize hours each, starting at the hour minLabelTimeValue (wrapping past midnight), so with 16,
 * 6 and 2 it runs from 16:00 to 04:00. The selected values are minutes from the start of the bar,
 * in steps of ten minutes.
 */
public class RangeSeekBar<T extends Number> extends View {

    protected enum Thumb {
        MIN, MAX
    }

    /**
     * The readable callback fires on every onDraw with "H:mm" strings; the numeric one fires on
     * each ACTION_UP with minutes from the bar start.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarReadableValuesChanged(RangeSeekBar bar, String minValue, String maxValue);

        void onRangeSeekBarValuesChanged(RangeSeekBar bar, double minValue, double maxValue);
    }

    private static final int MINUTE_STEP = 10;
    private static final int INVALID_POINTER_ID = 255;

    /**
     * Horizontal inset at both ends, wider than the thumb radius, so a thumb at 0 or 1 is drawn
     * whole; onDraw resets padding to it.
     */
    protected int INITIAL_PADDING;
    protected float padding;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected RectF mRect;
    protected int mTextSize;
    protected int mTextOffset;
    protected float thumbHalfWidth;
    protected float thumbHalfHeight;

    /**
     * Thumb positions as fractions of the bar; setNormalizedMinValue and setNormalizedMaxValue
     * keep 0 <= min <= max <= 1.
     */
    protected double normalizedMinValue = 0d;
    protected double normalizedMaxValue = 1d;
    protected double fakeNormalizedMinValue = 0d;

    /**
     * Bar start hour, number of label steps and hours per step; their product gives the range.
     */
    protected int minLabelTimeValue;
    protected float stepAmount;
    protected float stepSize;

    protected boolean mSingleThumb;
    /**
     * Thumb under the current touch; null between touches or when the touch missed both thumbs.
     */
    protected Thumb pressedThumb = null;
    protected int mActivePointerId = INVALID_POINTER_ID;
    protected OnRangeSeekBarChangeListener listener;

    private T absoluteMinValue;
    private T absoluteMaxValue;
    private float mDownMotionX;
    private boolean mIsDragging;
    private int mScaledTouchSlop;

    public RangeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0);
        try {
            // Defaults 0, 6 and 4 give a 24-hour bar from 0:00 with a label every 4 hours.
            minLabelTimeValue = a.getInt(R.styleable.RangeSeekBar_labelStartHour, 0);
            stepAmount = a.getFloat(R.styleable.RangeSeekBar_labelStepCount, 6f);
            stepSize = a.getFloat(R.styleable.RangeSeekBar_labelStepHours, 4f);
        } finally {
            a.recycle();
        }
        // Must follow reading the attributes, since the range is computed from them.
        setAbsoluteValues();

        INITIAL_PADDING = (int) PixelUtil.dpToPx(context, 16);
        padding = INITIAL_PADDING;
        mTextSize = (int) PixelUtil.dpToPx(context, 12);
        thumbHalfWidth = PixelUtil.dpToPx(context, 10);
        thumbHalfHeight = thumbHalfWidth;
        // Thumb centre height: 8 dp plus the thumb radius. At density 2 that is 16 + 20 = 36 px,
        // and the bar height is 36 + 20 + 24 + 16 = 96 px.
        mTextOffset = (int) (PixelUtil.dpToPx(context, 8) + thumbHalfHeight);
        float barHeight = mTextOffset + thumbHalfHeight + mTextSize + PixelUtil.dpToPx(context, 8);
        // The rect spans the full view height; onDraw only changes its left and right edges.
        mRect = new RectF(0, 0, 0, barHeight);

        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @SuppressWarnings("unchecked")
    private void setAbsoluteValues() {
        // Boxed Integers are stored whatever T the caller names.
        absoluteMinValue = (T) Integer.valueOf(0);
        absoluteMaxValue = (T) Integer.valueOf(getRangeMinutes());
    }

    private int getRangeMinutes() {
        // 6 x 4 x 60 = 1440 minutes for the defaults; 6 x 2 x 60 = 720 for a 12-hour bar.
        return Math.round(stepAmount * stepSize * 60);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only shifts labels and times; the thumbs keep their fractions, so the selected clock times
     * move with the start hour.
     */
    public void setMinLabelTimeValue(int minLabelTimeValue) {
        this.minLabelTimeValue = minLabelTimeValue;
        invalidate();
    }

    /**
     * Rebuilds the range; the thumbs keep their fractions, so their minute values scale with it.
     */
    public void setStepAmount(float stepAmount) {
        this.stepAmount = stepAmount;
        setAbsoluteValues();
        invalidate();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        setAbsoluteValues();
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public LocalTimeHelper getSelectedMinLocalTime() {
        return toLocalTime(getSelectedMinValue());
    }

    public LocalTimeHelper getSelectedMaxLocalTime() {
        return toLocalTime(getSelectedMaxValue());
    }

    public void setNormalizedMinValue(double value) {
        // Clamped to 0..1 and never past the max thumb: 0.8 with max at 0.6 gives 0.6.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    public void setNormalizedMaxValue(double value) {
        // Likewise never below the min thumb.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    protected void setFakeNormalizedMinValue(double value) {
        fakeNormalizedMinValue = Math.max(0d, Math.min(1d, value));
    }

    /**
     * The position on the bar of a time of day; a time outside the bar gives its nearest end.
     */
    public double calculateValue(byte hour, byte minute) {
        // floorMod keeps a negative hour inside 0..23.
        int minuteOfDay = Math.floorMod(hour, 24) * 60 + minute;
        // Minutes after the bar start, wrapping past midnight: for a 16:00 start, 14:00 gives (840
        // - 960) mod 1440 = 1320.
        int fromStart = Math.floorMod(minuteOfDay - minLabelTimeValue * 60, 24 * 60);
        int range = getRangeMinutes();
        // Outside the bar the nearer end wins. With a 720-minute range, 14:00 is 600 past the end
        // but 120 before the start, so it gives 0. In a tie, such as 10:00 at 360 and 360, the end
        // wins and the result is 1.
        if (fromStart > range && fromStart - range > 24 * 60 - fromStart) return 0d;
        return Math.min(1d, (double) fromStart / range);
    }

    /**
     * Minutes from the start of the bar at a position, rounded to ten minutes.
     */
    protected int getMinutes(double normalized) {
        // Fraction to minutes on the ten-minute grid: 0.503 of 720 is 362.16, or 36.2 steps, which
        // rounds to 36, so 360.
        return (int) Math.round(normalized * getRangeMinutes() / MINUTE_STEP) * MINUTE_STEP;
    }

    protected double formatHours(double hours) {
        // Wraps label hours: start 16 plus 5 steps of 2 is 26, shown as 2.
        return hours % 24;
    }

    /**
     * The time of day of a selected value, as "H:mm".
     */
    protected String getStringFromSelectedValue(T value) {
        LocalTimeHelper time = toLocalTime(value);
        return String.format(Locale.US, "%d:%02d", time.getHour(), time.getMinute());
    }

    private LocalTimeHelper toLocalTime(T value) {
        // Start 16, value 720: (960 + 720) mod 1440 = 240, so 4:00.
        int minuteOfDay = (minLabelTimeValue * 60 + value.intValue()) % (24 * 60);
        return new LocalTimeHelper(minuteOfDay / 60, minuteOfDay % 60);
    }

    /**
     * The ends of the bar give the absolute values themselves.
     */
    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        int minutes = getMinutes(normalized);
        // At the ends the stored absolute objects are returned rather than new ones.
        if (minutes == absoluteMinValue.intValue()) return absoluteMinValue;
        if (minutes == absoluteMaxValue.intValue()) return absoluteMaxValue;
        return (T) Integer.valueOf(minutes);
    }

    protected float normalizedToScreen(double normalizedCoord) {
        // Width 400, padding 16: 0 gives 16, 0.5 gives 200, 1 gives 384.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    protected float normalizedToScreenNoPadding(double normalizedCoord) {
        return (float) (normalizedCoord * getWidth());
    }

    protected double screenToNormalized(float screenCoord) {
        int width = getWidth();
        // Also catches a view that is not laid out yet, with width 0.
        if (width <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // Inverse of normalizedToScreen, clamped: x 200 on a 400-wide view gives (200 - 16) /
            // 368 = 0.5.
            double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default width 200 dp when the parent leaves width open; the height is never more than
        // the bar height and shrinks when the parent offers less.
        int width = (int) PixelUtil.dpToPx(getContext(), 200);
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) mRect.height();
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        paint.setTextSize(mTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        padding = INITIAL_PADDING;
        mRect.left = 0;
        mRect.right = getWidth();

        // Background first over the full width, then the selection over it, so labels can be
        // coloured by whether they fall inside it.
        paint.setColor(getResources().getColor(R.color.broken_white));
        canvas.drawRect(mRect, paint);

        // mRect now holds the selection; the label loop below tests against these edges.
        mRect.left = normalizedToScreen(normalizedMinValue);
        mRect.right = normalizedToScreen(normalizedMaxValue);
        paint.setColor(getResources().getColor(R.color.green_background));
        canvas.drawRect(mRect, paint);

        // Label baseline, below the thumbs.
        float textOffset = mTextOffset + thumbHalfHeight + mTextSize;
        // Inclusive bound: stepAmount + 1 labels with both ends included, e.g. 7 labels for 6
        // steps.
        for (int j = 0; j <= stepAmount; j++) {
            // A label starts thumbHalfWidth left of its tick.
            float xPosition = normalizedToScreen((float) j / stepAmount) - thumbHalfWidth;
            String hour = getContext().getString(R.string.hour, (int) formatHours(minLabelTimeValue + j * stepSize));
            // A label is white when the point half its text width right of its left edge lies
            // inside the selection, otherwise black.
            float xPositionOffset = paint.measureText(hour) / 2 + xPosition;
            boolean inSelection = xPositionOffset >= mRect.left && xPositionOffset <= mRect.right;
            paint.setColor(inSelection ? Color.WHITE : Color.BLACK);
            canvas.drawText(hour, xPosition, textOffset, paint);
        }

        // In single-thumb mode only the max thumb is drawn and moved.
        if (!mSingleThumb) {
            drawThumb(normalizedToScreen(normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas, false);
        }
        drawThumb(normalizedToScreen(normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas, false);

        // The readable values go out on every draw, whether or not they changed.
        if (listener == null) {
            return;
        }
        listener.onRangeSeekBarReadableValuesChanged(this, getStringFromSelectedValue(getSelectedMinValue()),
                getStringFromSelectedValue(getSelectedMaxValue()));
    }

    /**
     * A round thumb centred on screenCoord; pressed thumbs are drawn darker, and a thumb over the
     * whole (default) range gets a green rim.
     */
    protected void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean areSelectedValuesDefault) {
        // Restores the paint colour afterwards, so callers can keep drawing with it.
        int colour = paint.getColor();
        paint.setColor(pressed ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(screenCoord, mTextOffset, thumbHalfWidth, paint);
        if (areSelectedValuesDefault) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.green_background));
            canvas.drawCircle(screenCoord, mTextOffset, thumbHalfWidth, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(colour);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        int pointerIndex;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Tracks the last pointer of the gesture; later events look it up by id because
                // pointer indices can change.
                mActivePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(mActivePointerId);
                mDownMotionX = event.getX(pointerIndex);

                pressedThumb = evalPressedThumb(mDownMotionX);
                if (pressedThumb == null) {
                    // A touch off both thumbs is left to the default View handling.
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();
                mIsDragging = true;
                // The thumb jumps to the finger at once, and the parent is asked not to take over
                // the gesture.
                trackTouchEvent(event);
                attemptClaimDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (mIsDragging) {
                        trackTouchEvent(event);
                    } else {
                        pointerIndex = event.findPointerIndex(mActivePointerId);
                        final float x = event.getX(pointerIndex);
                        if (Math.abs(x - mDownMotionX) > mScaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            mIsDragging = true;
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    // One last position update, then the numeric values go to the listener.
                    trackTouchEvent(event);
                    mIsDragging = false;
                    setPressed(false);
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue().doubleValue(),
                            getSelectedMaxValue().doubleValue());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last positions and does not call
                // onRangeSeekBarValuesChanged.
                if (mIsDragging) {
                    mIsDragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    protected void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(mActivePointerId);
        final float x = event.getX(pointerIndex);

        // In single-thumb mode a touch on the min thumb moves nothing.
        if (Thumb.MIN.equals(pressedThumb) && !mSingleThumb) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    private void attemptClaimDrag() {
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps scrolling parents from taking over the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The thumb under touchX; when both are, the one on the side of the touch.
     */
    private Thumb evalPressedThumb(float touchX) {
        boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue);
        boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue);
        if (minThumbPressed && maxThumbPressed) {
            // Both thumbs are within reach, for example when stacked. On the right half the min
            // thumb is picked, so it can be dragged left off the max; on the left half the max
            // thumb is picked.
            return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            return Thumb.MIN;
        } else if (maxThumbPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        // Only the horizontal distance is tested; any y on the view counts.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth;
    }
}
