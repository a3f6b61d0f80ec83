/*
 * Animates a scroll position over time, mainly as a fling whose distance and duration come from
 * the start velocity and a friction-based deceleration. fling() stores the start point, bounds,
 * clamped target and start time, and switches to spline mode. The owner then calls
 * computeScrollOffset() on each frame and reads getCurrY(), and stops once it returns false. In
 * spline mode the position follows the precomputed SPLINE_POSITION curve, scaled to the
 * start-to-target distance and clamped to the bounds. setFinalY, abortAnimation and a flywheel
 * follow-up fling all work on the same shared start, target and time fields.
 */
package com.lorriro.tiku.custom.sticky;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    //手滑动时的摩擦系数
    private float             friction;
    //滑动起始坐标
    private int               startX;
    private int               startY;
    //当前坐标
    private int               currX;
    private int               currY;
    //滑动开始的时间/ms
    private long              startTime;
    //最终坐标
    private int               finalX;
    private int               finalY;
    //滑动边界
    private int               minX;
    private int               maxX;
    private int               minY;
    private int               maxY;
    private int               duration;
    //滑动速度
    private float             velocity;
    private float             currVelocity;
    private int               distance;
    private float             durationReciprocal;
    private float             deltaX;
    private float             deltaY;
    //滑动是否已经结束
    private boolean           finished;
    private final Interpolator interpolator;
    //模式，0默认，1为fling

    private int mode;
    private final float    pixelsPerInch;
    //连续fling时是否叠加之前的速度
    private       boolean  flywheel;
    private       float    flingDeceleration;
    /**
     * This is about 2.36. Both spline formulas divide by decelerationExponent - 1, so duration
     * grows as |velocity| to the power 1/1.36 and distance as |velocity| to the power 2.36/1.36.
     */
    private static float   decelerationExponent   = ((float)(Math.log(0.78D) / Math.log(0.9D)));
    private static final float   INFLEXION     = 0.35F;
    private float           splineDeceleration;
    private static final float    START_TENSION  = 0.5F;
    private static final float    END_TENSION    = 1.0F;
    private static final float    P1              = START_TENSION * INFLEXION;
    private static final float    P2              = 1.0F - END_TENSION * (1.0F - INFLEXION);
    private static final int    NB_SAMPLES      = 100;
    /**
     * Holds curve positions at 101 evenly spaced time fractions, filled once by the static block
     * and shared by all instances.
     */
    private static final float[]  SPLINE_POSITION = new float[NB_SAMPLES + 1];

    static {
        // xMin is not reset between samples: alpha rises with i, so the previous root stays a
        // valid lower bound and each search starts narrower.
        float xMin = 0.0F;
        float yMin = 0.0F;
        // For each time fraction alpha = i/100, this bisects x until the time curve tx(x) is
        // within 1e-5 of alpha, then stores the position curve at that x.
        samples:
        for(int i = 0; i < NB_SAMPLES; i++) {
            float alpha = (float) i / NB_SAMPLES;
            float xMax = 1.0F;
            float x;
            float coef;
            float tx;
            do {
                x = xMin + (xMax - xMin) / 2.0F;
                coef = 3.0F * x * (1.0F - x);
                tx = coef * ((1.0F - x) * P1 + x * P2) + x * x * x;
                if(Math.abs(tx - alpha) < 1.0E-005) {
                    SPLINE_POSITION[i] = (coef * ((1.0F - x) * START_TENSION + x) + x * (x * x));
                    float yMax = 1.0F;
                    while(true) {
                        float y = yMin + (yMax - yMin) / 2.0F;
                        float yCoef = 3.0F * y * (1.0F - y);
                        float ty = yCoef * ((1.0F - y) * START_TENSION + y) + y * y * y;
                        if(Math.abs(ty - alpha) < 1.0E-005) {
                            continue samples;
                        }
                        if(ty > alpha)
                            yMax = y;
                        else
                            yMin = y;
                    }
                }
                if(tx > alpha)
                    xMax = x;
                else
                    xMin = x;
            } while(true);
        }
        // The loop bound skips i = 100, so the end of the curve is pinned to the full distance.
        SPLINE_POSITION[NB_SAMPLES] = 1.0F;
    }

    public final void setFriction(float friction)
    {
        // Friction feeds flingDeceleration and also the spline duration and distance, so it must
        // be set before fling() to affect that fling.
        this.flingDeceleration = physicalDeceleration(friction);
        this.friction = friction;
    }

    // 重力加速度(m/s^2)换算为英寸后乘以每英寸像素数
    private float physicalDeceleration(float friction)
    {
        // For example, density 2 (320 pixels per inch) and friction 0.01 give about 1235 px/s².
        return 386.0878F * this.pixelsPerInch * friction;
    }

    public final void setFinalY(int finalY)
    {
        this.finalY = finalY;
        // Spline mode reads finalY - startY directly, so a new target applies on the next
        // computeScrollOffset. startTime is unchanged, so if the duration has already passed, the
        // position just jumps to the new target.
        this.deltaY = (this.finalY - this.startY);
        this.finished = false;
    }

    public final int getCurrY()
    {
        return this.currY;
    }

    public float getCurrVelocity()
    {
        // Spline mode returns the speed cached by the last computeScrollOffset call, not one
        // computed now.
        if (this.mode == 1)
            return this.currVelocity;
        else
        return this.velocity - this.flingDeceleration * timePassed() / 2000.0F;
    }

    public final int getFinalY()
    {
        return this.finalY;
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel)
    {
        this.friction = ViewConfiguration.getScrollFriction();
        this.finished = true;
        if (interpolator == null)
            this.interpolator = new ViscousFluidInterpolator();
        else
            this.interpolator = interpolator;
        // density is the scale relative to 160 dpi, so this gives pixels per inch, e.g. 480 for
        // density 3.
        this.pixelsPerInch = (context.getResources().getDisplayMetrics().density * 160.0F);
        this.flingDeceleration = physicalDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        // Spline distance and duration multiply this fixed-friction deceleration by friction
        // again, while flingDeceleration uses friction alone.
        this.splineDeceleration = physicalDeceleration(0.84F);
    }

    public boolean computeScrollOffset()
    {
        //滑动已经结束的时候返回false，但不代表滑动还未开始
        if (this.finished) {
            return false;
        }
        //获得从滑动开始到现在经过的时间
        int elapsed = (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (elapsed < this.duration)
        {
            switch (mode)
            {
                // Only fling() in this class sets mode, and it always picks 1.
                case 0:
                    //获取插值器的计算时间
                    float fraction = this.interpolator.getInterpolation(elapsed * this.durationReciprocal);
                    //计算这一次滑动到的坐标
                    this.currX = (this.startX + Math.round(fraction * this.deltaX));
                    this.currY = (this.startY + Math.round(fraction * this.deltaY));
                    break;
                case 1:

                    fraction = (float) elapsed / this.duration;
                    // Example: duration 1000 and elapsed 255 give fraction 0.255 and index 25, so
                    // the position lies halfway between SPLINE_POSITION[25] and [26].
                    int index = (int)(NB_SAMPLES * fraction);
                    float velocityCoef = 0.0F;
                    float distanceCoef = 1.0F;
                    // index reaches 100 only when elapsed equals duration, which the outer check
                    // excludes. In that case the defaults mean full distance and zero speed.
                    if (index < NB_SAMPLES)
                    {
                        float tInf = (float) index / NB_SAMPLES;
                        float tSup = (float) (index + 1) / NB_SAMPLES;
                        float dInf = SPLINE_POSITION[index];
                        velocityCoef = (SPLINE_POSITION[(index + 1)] - dInf) / (tSup - tInf);
                        distanceCoef = dInf + (fraction - tInf) * velocityCoef;
                    }
                    // velocityCoef is the curve's slope per unit of time fraction, so slope ×
                    // distance / duration in ms, × 1000, gives pixels per second.
                    this.currVelocity = ((velocityCoef * this.distance / this.duration) * 1000.0F);
                    this.currX = (this.startX + Math.round(distanceCoef * (this.finalX - this.startX)));
                    // The position is clamped to the bounds given to fling(), and the targets are
                    // clamped there too.
                    this.currX = Math.min(this.currX, this.maxX);
                    this.currX = Math.max(this.currX, this.minX);
                    this.currY = (this.startY + Math.round(distanceCoef * (this.finalY - this.startY)));
                    this.currY = Math.min(this.currY, this.maxY);
                    this.currY = Math.max(this.currY, this.minY);
                    // A fling can finish here before its duration runs out, once both axes reach
                    // their clamped targets.
                    if ((this.currX == this.finalX) && (this.currY == this.finalY)) {
                        this.finished = true;
                    }
                    break;
            }
        }
        else
        {
            // Past the duration, the position snaps to the target and this call still returns
            // true, so the owner applies the last position; the next call returns false.
            this.currX = this.finalX;
            this.currY = this.finalY;
            this.finished = true;
        }
        return true;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
    {
        //连续滑动时叠加之前的速度
        if ((this.flywheel) && (!this.finished))
        {
            // The old speed is split along the old start-to-target direction, so each component
            // keeps that direction's sign.
            float oldVelocity = getCurrVelocity();
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            float hypot = (float)Math.hypot(dx, dy);
            float oldVelocityX = dx / hypot * oldVelocity;
            float oldVelocityY = oldVelocity * (dy / hypot);
            //方向相同时加上之前计算出来的速度
            if ((Math.signum(velocityX) == Math.signum(oldVelocityX)) && (Math.signum(velocityY) == Math.signum(oldVelocityY)))
            {
                // The signs must match on both axes, including zero against zero; otherwise the
                // new fling uses only its own velocity.
                velocityX = (int)(velocityX + oldVelocityX);
                velocityY = (int)(velocityY + oldVelocityY);
            }
        }
        this.mode = 1;
        this.finished = false;
        //速度向量的长度
        float totalVelocity = (float)Math.hypot(velocityX, velocityY);
        this.velocity = totalVelocity;
        //获取我们移动所需要的时间
        this.duration = getSplineFlingDuration(totalVelocity);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        //起始坐标
        this.startY = startY;
        this.startX = startX;
        // This is the unit direction of the velocity, used to split the scalar distance between
        // the axes; e.g. velocity (300, -400) gives 0.6 and -0.8.
        float coeffX = totalVelocity == 0.0F ? 1.0F : velocityX / totalVelocity;
        float coeffY = totalVelocity == 0.0F ? 1.0F : velocityY / totalVelocity;
        //计算划到最后所移动的距离
        double totalDistance = getSplineFlingDistance(totalVelocity);
        //根据方向，自动调整移动距离正负
        this.distance = (int)(totalDistance * Math.signum(totalVelocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // The target comes from the full spline distance and is then clamped, so a fling toward a
        // bound stops at that bound while keeping the unclamped duration.
        this.finalX = (startX + (int)Math.round(totalDistance * coeffX));
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = (startY + (int)Math.round(totalDistance * coeffY));
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);

    }

    private double computeSplineDeceleration(float velocity)
    {
        // Duration and distance are both powers of INFLEXION × |velocity| / (friction ×
        // splineDeceleration) built from this log, so higher friction shortens both.
        return Math.log(INFLEXION * Math.abs(velocity) / (this.friction * this.splineDeceleration));
    }

    private int getSplineFlingDuration(float velocity)
    {
        double l = computeSplineDeceleration(velocity);
        // Multiplying by 1000 turns seconds into milliseconds, and the cast truncates.
        return (int)(1000.0D * Math.exp(l / (decelerationExponent - 1.0D)));
    }

    private double getSplineFlingDistance(float velocity)
    {
        double l = computeSplineDeceleration(velocity);
        double exponent = decelerationExponent;
        double exponentMinusOne = exponent - 1.0D;
        return this.friction * this.splineDeceleration * Math.exp(l * (exponent / exponentMinusOne));
    }

    public void abortAnimation()
    {
        // This jumps to the target without waiting for the duration, so the next
        // computeScrollOffset returns false.
        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
    }

    public int timePassed()
    {
        return (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    /**
     * Default easing for mode 0: an exponential ease-in over the first 1/8 of the input, then an
     * exponential ease-out, scaled so that input 1 maps to 1.
     */
    static class ViscousFluidInterpolator
            implements Interpolator
    {
        private static final float normalize = 1.0F / ViscousFluidInterpolator.viscousFluid(1.0F);
        /**
         * normalize × viscousFluid(1) is 1 up to float rounding, so offset is near 0. It is added
         * only to positive results, so input 0 still maps to 0.
         */
        private static final float offset = 1.0F - ViscousFluidInterpolator.normalize * ViscousFluidInterpolator.viscousFluid(1.0F);

        private static float viscousFluid(float input)
        {
            input *= 8.0F;
            if (input < 1.0F)
            {
                return input - (1.0F - (float)Math.exp(-input));
            }
            else
            {
                float f = 0.36787945F;
                return f + (1.0F - (float)Math.exp(1.0F - input)) * (1.0F - f);
            }
        }

        @Override
        public float getInterpolation(float input)
        {
            float f = normalize * viscousFluid(input);
            if (f > 0.0F)
                f += offset;
            return f;
        }
    }
}
