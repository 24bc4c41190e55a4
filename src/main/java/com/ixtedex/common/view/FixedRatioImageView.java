/*
 * Image view that sizes itself to a width:height ratio read from the widthAspect and heightAspect
 * attributes, 1:1 by default. onMeasure picks the side to derive. An exact width sets the height,
 * an exact height sets the width, and two exact sides pass through unchanged. When neither side is
 * exact, it starts from the drawable's intrinsic size. A derived size replaces the parent's spec
 * only when isSpecCompatible accepts it; otherwise the original spec is kept.
 */
package com.ixtedex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtedex.common.R;

public class FixedRatioImageView extends AppCompatImageView {

    private float widthAspect = 1F;
    private float heightAspect = 1F;

    /**
     * This constructor reads no attributes, so the ratio stays 1:1.
     */
    public FixedRatioImageView(Context context) {
        super(context);
    }

    public FixedRatioImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixedRatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedRatioImageView, 0, 0);
        try {
            widthAspect = a.getFloat(R.styleable.FixedRatioImageView_widthAspect, 1F);
            heightAspect = a.getFloat(R.styleable.FixedRatioImageView_heightAspect, 1F);
            // Zero or negative values throw at inflation time, and recycle still runs in finally.
            validateAspect();
        } finally {
            a.recycle();
        }
    }

    private void validateAspect() {
        if (widthAspect <= 0F || heightAspect <= 0F) {
            throw new IllegalArgumentException("Aspect ratio must be greater than 0");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        AspectMode mode = getAspectMode(widthMeasureSpec, heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);

        if (mode == AspectMode.NEITHER) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (mode == AspectMode.EITHER) {
            if (getDrawable() != null) {
                h = getDrawable().getIntrinsicHeight();
                w = getDrawable().getIntrinsicWidth();
            } else {
                // With no drawable, both sides start at 0, so the derived size is 0 wherever the
                // spec allows it.
                h = w = 0;
            }
            // With 16:9, widthAspect is larger, so the height is derived from the width; equal
            // aspects derive the width instead.
            if (widthAspect > heightAspect) {
                mode = AspectMode.VERTICAL;
            } else {
                mode = AspectMode.HORIZONTAL;
            }
        }

        float aspectRatioH = 1F;
        float aspectRatioW = 1F;

        switch (mode) {
            case VERTICAL:
                // Height becomes width times heightAspect over widthAspect; a width of 320 at 16:9
                // gives 320 * 9 / 16 = 180.
                aspectRatioW = heightAspect / widthAspect;
                break;
            case HORIZONTAL:
                // Width becomes height times widthAspect over heightAspect; a height of 90 at 16:9
                // gives 160.
                aspectRatioH = widthAspect / heightAspect;
                break;
            default:
                break;
        }

        // Each side is derived from the other, and the side whose ratio stays 1 just copies the
        // other's size. The cast truncates, so 180.9 becomes 180.
        int newWidth = (int) (h * aspectRatioH);
        int newHeight = (int) (w * aspectRatioW);

        // Suppose the width is exactly 320, the height is AT_MOST 500 and the ratio is 16:9. The
        // derived height of 180 fits, so the height becomes EXACTLY 180. Under AT_MOST 150 it
        // would not fit, and the parent's spec would be kept.
        widthMeasureSpec = isSpecCompatible(newWidth, widthMeasureSpec) ? MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        heightMeasureSpec = isSpecCompatible(newHeight, heightMeasureSpec) ? MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private boolean isSpecCompatible(int measuredDimension, int measureSpec) {
        int modeSize = View.MeasureSpec.getSize(measureSpec);
        int mode = View.MeasureSpec.getMode(measureSpec);

        boolean isCompatible;
        // EXACTLY requires an equal size, AT_MOST a size no larger than the bound, and UNSPECIFIED
        // accepts any size.
        if (mode == View.MeasureSpec.EXACTLY) {
            isCompatible = measuredDimension == modeSize;
        } else if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.AT_MOST) {
            isCompatible = measuredDimension <= modeSize;
        } else {
            isCompatible = true;
        }
        return isCompatible;
    }


    private AspectMode getAspectMode(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        AspectMode mode;

        if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode == MeasureSpec.EXACTLY) {
            // do nothing, width and height are EXACT
            mode = AspectMode.NEITHER;
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            mode = AspectMode.VERTICAL;
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            mode = AspectMode.HORIZONTAL;
        } else {
            // neither width nor height is EXACT
            mode = AspectMode.EITHER;
        }
        return mode;
    }

    private enum AspectMode {
        HORIZONTAL, VERTICAL, NEITHER, EITHER
    }
}
