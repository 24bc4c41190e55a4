/*
 * View that covers its content with a solid mask and animates a transparent hole in it, growing to
 * reveal or shrinking to cover. The mask is painted into an offscreen bitmap a third of the view's
 * size. A RevealDrawDelegate cuts the hole at the current radius, and the bitmap is then scaled up
 * onto the view. Each animator updates the radius and invalidates on every frame, then sets the
 * final visibility. The view must be laid out and have a delegate before it draws or animates,
 * since onDraw and the animators rely on the mask canvas.
 */
package com.ixtedex.common.video.fancy.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixtedex.common.R;

import rx.functions.Action0;

public class FancyVideoRevealView extends View {

    private int revealRadius;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint();
    private Canvas maskCanvas;
    private Bitmap maskBitmap;

    private RevealDrawDelegate drawDelegate;

    public FancyVideoRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.video_reveal_color));
        clearPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
        // CLEAR mode makes anything drawn with this paint erase pixels to transparent, so the
        // delegate's shape becomes the hole.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setVideoRevealDrawDelegate(RevealDrawDelegate drawDelegate) {
        this.drawDelegate = drawDelegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is created once, at the first size; a 900x600 view gives a 300x200 mask, and
        // later size changes reuse it, stretched in onDraw.
        if (maskCanvas == null) {
            maskBitmap = Bitmap.createBitmap(getWidth() / 3, getHeight() / 3, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refilling the mask on every frame covers the previous hole before the new one is cut;
        // any part of the rect past the mask's edges is clipped.
        maskCanvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), fillPaint);
        drawDelegate.draw(maskCanvas, clearPaint, revealRadius);

        // Scales the third-size mask up to the full canvas, for example 300x200 onto 900x600, so
        // the hole's radius appears three times larger on screen.
        Rect src = new Rect(0, 0, maskCanvas.getWidth(), maskCanvas.getHeight());
        RectF dst = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(maskBitmap, src, dst, new Paint());
    }

    private Animator configureAnimator(ValueAnimator revealAnimator, final int visibility) {

        revealAnimator.setDuration(700);
        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The radius is in mask pixels and runs between 0 and the mask width.
                revealRadius = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A reveal ends GONE, removing the mask; a hide ends VISIBLE.
                setVisibility(visibility);
            }
        });

        return revealAnimator;
    }

    private Animator getRevealAnimator() {
        // Each call builds a new animator; reveal grows the radius from 0 to the mask width over
        // 700 ms, and hide runs the same range in reverse.
        return configureAnimator(ValueAnimator.ofInt(0, maskCanvas.getWidth()), GONE);
    }

    private Animator getHideAnimator() {
        return configureAnimator(ValueAnimator.ofInt(maskCanvas.getWidth(), 0), VISIBLE);
    }

    public void reveal() {
        getRevealAnimator().start();
    }

    public void hide(final Action0 action) {
        Animator hideAnimator = getHideAnimator();
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This listener is added after the one configureAnimator attached, so the view is
                // already VISIBLE when the action runs.
                action.call();
            }
        });

        hideAnimator.start();
    }

    public void reset() {
        // Visible with radius 0 means the mask covers everything, so a view that a reveal left
        // GONE can animate again.
        setVisibility(VISIBLE);
        revealRadius = 0;
        invalidate();
    }
}
