/*
 * RevealDrawDelegate that draws a circle of the given radius, centered on the canvas, with the
 * caller's paint.
 */
package com.ixtedex.common.video.fancy.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.ixtedex.common.R;

public class CircleRevealDelegate implements RevealDrawDelegate {

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleRevealDelegate(Context context) {
        fillPaint.setColor(ContextCompat.getColor(context, R.color.video_reveal_color));
    }

    @Override
    public void draw(Canvas canvas, Paint clearPaint, int radius) {
        // With the CLEAR-mode paint that FancyVideoRevealView passes, this circle erases the mask
        // to transparent; integer division centers it on whole pixels.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, clearPaint);
    }
}
