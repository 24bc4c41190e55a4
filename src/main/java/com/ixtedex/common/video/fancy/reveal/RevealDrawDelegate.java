package com.ixtedex.common.video.fancy.reveal;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Implementations cut the revealed area into the mask canvas with clearPaint; radius is given in
 * mask pixels.
 */
public interface RevealDrawDelegate {
    void draw(Canvas canvas, Paint clearPaint, int radius);
}
