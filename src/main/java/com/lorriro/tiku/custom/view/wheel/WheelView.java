/*
 * Keeps a current adapter index plus a pixel offset below one row, and draws the rows around the
 * centre from both. Drags call doScroll directly; a fling runs the Scroller, whose frames
 * animationStep feeds into doScroll, and when it ends justify() starts a short scroll to the
 * nearest row along the same path. Row crossings become index changes only in doScroll, and
 * changeCurrentItem notifies listeners only of real changes. With no adapter, or an empty one,
 * only the two centre lines are drawn.
 */
package com.lorriro.tiku.custom.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.lorriro.tiku.R;
import com.lorriro.tiku.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items, five of them visible, the current one in the middle
 * between two lines with the label beside it. A drag scrolls it, a fling spins it, and when it stops
 * it settles on the nearest item. Listeners hear of every change of the current item.
 */
public class WheelView extends View {

    /**
     * onMeasure sizes the view for this many rows; onDraw paints one more at each edge.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 300;

    /**
     * Text size of the items and the label, in pixels. An item is twice as high.
     */
    public int textSize;

    private NumericWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * How far the items are drawn from their resting place, in pixels, below one item height. A
     * positive offset moves them down, toward the earlier items.
     */
    private int scrollOffset;
    /**
     * Scroller position already applied, so each frame applies only the change; reset to 0 because
     * every fling and settle starts the Scroller at 0.
     */
    private int lastScrollY;
    /**
     * True during a settle, so its end starts no further settle.
     */
    private boolean justifying;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private Paint textPaint;
    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = ActivityUtils.sp2px(context, 20f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch halts any fling or settle so the finger takes over from where the items
                // stand.
                scroller.forceFinished(true);
                removeCallbacks(animationStep);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up; negated, the items follow the
                // finger.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // Bounds far from 0 in both directions let the fling run until it slows; doScroll
                // halts it at the ends of a wheel that is not cyclic.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                startAnimation();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.grey_5));
    }

    /**
     * A shorter adapter moves the current item to its last one, without telling the listeners.
     */
    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= adapter.getItemsCount()) {
            // Example: current 11 with a new 10-item adapter becomes 9; an empty adapter gives 0.
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter is ignored, unless the wheel is cyclic, where it wraps round.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // With 12 items, -1 becomes 11 and 13 becomes 1; adding count before the second %
            // keeps negatives in range.
            index = (index % count + count) % count;
        }
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        // Many scroll frames land in the same row, and this keeps them from reaching listeners.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemHeight() {
        return textSize * 2;
    }

    /**
     * Moves the items by delta pixels. Each whole item height passed makes the neighbour current;
     * a wheel that is not cyclic stops at its first and last items.
     */
    private void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int itemHeight = getItemHeight();
        scrollOffset += delta;
        // Example with 80-pixel rows: offset 50 plus delta 40 is 90, so passed is 1, the previous
        // item becomes current and 10 pixels remain.
        int passed = scrollOffset / itemHeight;
        int pos = currentItem - passed;
        if (cyclic) {
            pos = (pos % count + count) % count;
        } else {
            pos = Math.max(0, Math.min(count - 1, pos));
            passed = currentItem - pos;
        }
        scrollOffset -= passed * itemHeight;
        // At item 0, offset 90 leaves pos 0 and passed 0, so the offset would keep growing; it is
        // zeroed and any fling stopped.
        if (!cyclic && ((pos == 0 && scrollOffset > 0) || (pos == count - 1 && scrollOffset < 0))) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        changeCurrentItem(pos);
        invalidate();
    }

    /**
     * Scrolls the rest of the way to the nearest item.
     */
    private void justify() {
        if (adapter == null || scrollOffset == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int distance = -scrollOffset;
        // Example with 80-pixel rows: offset 50 is past half a row, so it scrolls 30 more into the
        // previous row; offset 30 scrolls back 30 to rest.
        if (scrollOffset > itemHeight / 2 && (cyclic || currentItem > 0)) {
            distance = itemHeight - scrollOffset;
        } else if (scrollOffset < -itemHeight / 2 && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
            distance = -itemHeight - scrollOffset;
        }
        lastScrollY = 0;
        justifying = true;
        // The settle runs through animationStep and doScroll like a fling, so crossing a row there
        // also changes the current item.
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        startAnimation();
    }

    private void startAnimation() {
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    /**
     * One frame of a fling or of settling. A finished fling is followed by settling.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // getCurrY is the total travel since the start, so the difference from lastScrollY is
            // this frame's movement.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // GestureDetector reports a release as unhandled unless it ends in a fling, so a plain
        // drag is settled here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Half of ascent plus descent, negated, moves the baseline so the glyphs centre on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // With five visible rows i runs from -3 to 3, so rows sliding in at the edges are drawn
        // too.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // Only the row within half a row of the centre line is coloured grey_2.
            boolean centered = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(getResources().getColor(centered ? R.color.grey_2 : R.color.grey));
            canvas.drawText(adapter.getItem(index), centerX, y + baseline, textPaint);
        }
        if (label != null) {
            textPaint.setColor(getResources().getColor(R.color.grey_2));
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Placed a quarter text size right of the current item's text, at the centre line, so
            // it does not move with the scroll offset.
            float x = centerX + textPaint.measureText(adapter.getItem(currentItem)) / 2 + textSize / 4f;
            canvas.drawText(label, x, centerY + baseline, textPaint);
        }
    }
}
