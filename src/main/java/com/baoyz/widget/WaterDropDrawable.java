/*
 * Draws a filled cubic curve whose ends move inward and whose middle sinks as the pull grows, then
 * cycles its fill color while a refresh runs. offsetTopAndBottom adds each drag step to
 * dragOffset, recomputes translationY and the four curve points through updatePath, and requests a
 * redraw; draw rebuilds the Path from those points on every frame. start posts this Runnable on
 * the Handler, and each run advances progress and has updateColor blend two neighboring scheme
 * colors. setColorSchemeColors has to be called before setPercent or start, since both read
 * colors.
 */
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import java.security.InvalidParameterException;

/**
 * Pull-to-refresh drawable that fills a cubic curve shaped by the drag. While running, it cycles
 * the paint through four colors on a Handler tick every 20 ms.
 */
class WaterDropDrawable extends RefreshDrawable implements Runnable {

    /**
     * Four enum constants give 10000 / 4 = 2500 progress units per color segment.
     */
    private static final float COLOR_COUNT = ProgressStates.values().length;
    private static final float SEGMENT_SIZE = 10000 / COLOR_COUNT;

    private Paint paint;
    private Handler handler;
    private Path path;
    private Point startPoint;
    private Point endPoint;
    private Point controlPoint1;
    private Point controlPoint2;
    private int width;
    private int[] colors;
    /**
     * Position in the color cycle, from 0 to 10000; start sets it to 2500 and run advances it, and
     * each quarter of the range belongs to one scheme color.
     */
    private int progress;
    private ProgressStates currentStep;
    private boolean running;

    /**
     * Running sum of every y passed to offsetTopAndBottom; updatePath clamps it to
     * getFinalOffset() before use.
     */
    private int dragOffset;
    /**
     * dragOffset minus getFinalOffset(); with a final offset of 100 and a drag of 130 it is 30,
     * which draw uses as the downward shift.
     */
    private int translationY;

    private enum ProgressStates {
        ONE, TWO, TREE, FOUR
    }

    public WaterDropDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        // Created without a Looper argument, so it binds to the constructing thread's Looper and
        // run executes on that thread.
        handler = new Handler();
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        path = new Path();
        startPoint = new Point();
        endPoint = new Point();
        controlPoint1 = new Point();
        controlPoint2 = new Point();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and the matching restore keep the translation from carrying into whatever the
        // canvas draws next.
        canvas.save();
        // Shifts down only once the drag has passed getFinalOffset(). Until then translationY is
        // zero or negative and the curve stays at the top.
        canvas.translate(0, translationY > 0 ? translationY : 0);
        // The Path object is reused, so without reset each frame would append another curve to the
        // earlier ones.
        path.reset();
        path.moveTo(startPoint.x, startPoint.y);
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // width must be stored before updatePath, because both endpoints and both control points
        // are derived from it.
        width = bounds.width();
        updatePath();
        super.onBoundsChange(bounds);
    }

    private void updatePath() {
        int offset = dragOffset;
        // 拖动距离下最大值不能超过设定的最大值
        if (dragOffset > getRefreshLayout().getFinalOffset()) {
            offset = getRefreshLayout().getFinalOffset();
        }
        // 根据比例计算出x轴为起始点计算的x轴
        int x = (int) ((float) offset / getRefreshLayout().getFinalOffset() * (width / 2));

        // Example: offset 50 of a final offset of 100 on width 400 gives x = 100. The endpoints
        // land at 100 and 300, and the control points at (150, 50) and (250, 50).
        startPoint.set(x, 0);
        endPoint.set(width - x, 0);
        // The control points sit offset to each side of the center at depth offset, so the clamped
        // drag sets how far the middle of the curve bulges down.
        controlPoint1.set(width / 2 - offset, offset);
        controlPoint2.set(width / 2 + offset, offset);
    }

    @Override
    public void setColorSchemeColors(int[] colors) {
        // At least four colors are needed because updateColor reads colors[0..3]. Any extra
        // entries are never read.
        if (colors == null || colors.length < 4)
            throw new InvalidParameterException("The color scheme length must be 4");

        // Setting the first color at once means the curve is colored before any pull percent or
        // tick arrives.
        paint.setColor(colors[0]);
        this.colors = colors;
    }

    @Override
    public void setPercent(float percent) {
        // The color array must already be set through setColorSchemeColors before this is called.
        paint.setColor(interpolateColor(percent, colors[0], colors[1]));
    }

    private void updateColor(int percent) {
        // Progress 10000 maps to segment 0, which keeps colorIndex within 0..3. Example: 5100
        // gives index 2 and sub-progress 100 / 2500 = 0.04.
        int currentProgress = percent == 10000 ? 0 : percent;

        int colorIndex = (int) (currentProgress / SEGMENT_SIZE);
        currentStep = ProgressStates.values()[colorIndex];
        percent = percent % 2500;

        float subProgress = (float) percent / 2500;
        int fromColor = colors[colorIndex];
        // Index 3 blends back toward colors[0], so the cycle closes.
        int toColor = colors[(colorIndex + 1) % ProgressStates.values().length];

        paint.setColor(interpolateColor(subProgress, fromColor, toColor));
    }

    @Override
    public void offsetTopAndBottom(int y) {
        // y is added to the stored offset, so callers pass increments rather than absolute
        // positions.
        dragOffset += y;
        translationY = dragOffset - getRefreshLayout().getFinalOffset();
        updatePath();
        // Requests a redraw so draw picks up the new points and translation.
        invalidateSelf();
    }

    @Override
    public void start() {
        // Starts one segment in, so the first tick lands in segment 1 (2560).
        progress = 2500;
        running = true;
        handler.postDelayed(this, 20);
    }

    @Override
    public void stop() {
        // Removes pending ticks only; running keeps its value.
        handler.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // At 60 units per 20 ms tick, a segment of 2500 lasts about 42 ticks, near 0.83 s, and the
        // full four-color cycle about 3.3 s.
        progress += 60;
        // Wraps past 10000 back to 0. An exact 10000 is reached and is mapped to segment 0 in
        // updateColor.
        if (progress > 10000)
            progress = 0;

        if (running) {
            // Reposts before updating, so the 20 ms cycle continues for as long as running is
            // true.
            handler.postDelayed(this, 20);
            updateColor(progress);
            invalidateSelf();
        }
    }

    // 按比例对两个颜色的各通道做线性插值
    private int interpolateColor(float percent, int from, int to) {
        int fa = (from >> 24) & 0xff;
        int fr = (from >> 16) & 0xff;
        int fg = (from >> 8) & 0xff;
        int fb = from & 0xff;

        int ta = (to >> 24) & 0xff;
        int tr = (to >> 16) & 0xff;
        int tg = (to >> 8) & 0xff;
        int tb = to & 0xff;

        // The cast truncates toward zero. Example: from 0 to 255 at 0.5 gives 127.
        int a = fa + (int) ((ta - fa) * percent);
        int r = fr + (int) ((tr - fr) * percent);
        int g = fg + (int) ((tg - fg) * percent);
        int b = fb + (int) ((tb - fb) * percent);

        // With percent between 0 and 1, each channel stays within 0..255, so the shifted channels
        // never overlap; an alpha of 128 or more makes the packed int negative, as ARGB colors
        // normally are.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

}
