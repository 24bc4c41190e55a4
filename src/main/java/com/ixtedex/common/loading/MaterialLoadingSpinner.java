/*
 * Circular loading indicator that draws a pie-shaped slice of a ring image and animates the
 * slice's start angle and width. The size value (0 small, 1 medium, anything else regular) picks
 * both the ring drawable, turned into a bitmap shader after the first layout, and the fixed
 * measured size. Calling setVisibility or start() with VISIBLE builds and starts one AnimatorSet
 * of a rotation animator and a sweep animator, whose listeners write startAngle and sweepAngle.
 * Any other visibility, or detaching from the window, cancels the set and drops it.
 */
package com.ixtedex.common.loading;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixtedex.common.StringResources;

public class MaterialLoadingSpinner extends View {
    /**
     * Rotation runs from 0 to 720 degrees in each 1.5 s cycle, which is two full turns.
     */
    private static final int ROTATION_MAX = 720;
    /**
     * Sweep grows to this many degrees and shrinks back within each cycle.
     */
    private static final int MAX_SWEEP = 180;

    private Bitmap patternBitmap;
    private RectF arcBounds;

    // how big the pattern is
    private int spinnerSize;

    // sizes
    private static final int SIZE_SMALL = 0;
    private static final int SIZE_MEDIUM = 1;
    
    private final Paint paint = new Paint();

    /**
     * Non-null only while animating; startAnimation checks it so a second set is never stacked on
     * a running one.
     */
    private AnimatorSet animatorSet;

    // initial start angle
    private int startAngle = 0;
    // sweep angle to display
    private int sweepAngle = 0;


    public MaterialLoadingSpinner(Context context) {
        this(context, null);

        // This runs after the delegated constructor registered the layout listener but before that
        // listener fires, so the value 2 still selects the regular drawable and dimension.
        spinnerSize = 2;

    }

    public MaterialLoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);

        // The ring bitmap is built once, after the first layout pass, and then the listener
        // removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int resId = spinnerSize == SIZE_SMALL ? StringResources.drawable.loading_ring_small : spinnerSize == SIZE_MEDIUM ? StringResources.drawable.loading_ring_medium : StringResources.drawable.loading_ring;

                Drawable patternIcon = ContextCompat.getDrawable(getContext(), resId);


                // Create a bitmap based on the ring drawable
                patternBitmap = Bitmap.createBitmap(patternIcon.getIntrinsicWidth(), patternIcon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(patternBitmap);


                // Draw the ring drawable onto the bitmap
                patternIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                patternIcon.draw(canvas);

                // Use the bitmap as a BitmapShader to ensure the ring is only
                // partially shown at a time
                paint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

                setWillNotDraw(false);

                // The arc bounds match the bitmap's intrinsic size, so the drawn slice lines up
                // pixel for pixel with the shader image.
                arcBounds = new RectF(0, 0, patternBitmap.getWidth(), patternBitmap.getHeight());

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    StringResources.styleable.MaterialLoadingSpinner, 0, 0);
            // Defaults to 1 (medium) when the XML omits the attribute; with no AttributeSet at
            // all, spinnerSize stays 0 unless a constructor sets it.
            spinnerSize = a.getInt(StringResources.styleable.MaterialLoadingSpinner_size, 1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; for example, size 0 always measures as a square
        // of small_loading_ring_size pixels.
        int sizeId = spinnerSize == SIZE_SMALL ? StringResources.dimen.small_loading_ring_size : spinnerSize == SIZE_MEDIUM ? StringResources.dimen.medium_loading_ring_size : StringResources.dimen.regular_loading_ring_size;

        int size = getResources().getDimensionPixelSize(sizeId);

        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null && animatorSet.isStarted()) {
            stopAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Every value other than VISIBLE, whether INVISIBLE or GONE, stops and discards the set,
        // and a later VISIBLE builds a new one that starts again from 0.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }

    }

    private void startAnimation() {
        if (animatorSet != null) {
            // A repeated VISIBLE only logs and keeps the running set.
            timber.log.Timber.d("Animation already started");
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(createRotationAnimator(), createSweepAnimator());
            animatorSet.start();
        }
    }

    /**
     * Equivalent to setVisibility(VISIBLE): shows the view and starts animating unless it is
     * already running.
     */
    public void start() {
        this.setVisibility(VISIBLE);
    }

    private void stopAnimation() {
        if (animatorSet != null) {
            // Cancelling leaves startAngle and sweepAngle at their last values.
            animatorSet.cancel();
            animatorSet = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Because useCenter is true, a wedge is drawn from the centre and the shader shows that
        // pie slice of the ring; for example, startAngle 90 with sweepAngle 180 shows the left
        // half, going clockwise from bottom to top.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, paint);
    }
    private ValueAnimator createRotationAnimator() {
        ValueAnimator rotationAnimation = ValueAnimator.ofInt(0, ROTATION_MAX);
        rotationAnimation.setDuration(1500);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        rotationAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int angle = (Integer) animation.getAnimatedValue();
                // No invalidate here; the sweep listener redraws for both values, since the two
                // animators start together and share the same duration.
                startAngle = angle;

            }
        });
        return rotationAnimation;
    }
    
    private ValueAnimator createSweepAnimator() {
        // The sweep goes 0 → 180 → 0 over 1500 ms with linear timing, for example 90° at 375 ms
        // and 180° at 750 ms.
        ValueAnimator sweepAnimator = ValueAnimator.ofInt(0, MAX_SWEEP, 0);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int sweep = (Integer) animation.getAnimatedValue();
                sweepAngle = sweep;
                invalidate();
            }
        });
        sweepAnimator.setDuration(1500);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return sweepAnimator;
    }

}
