package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

import okio.Source;

public abstract class RequestHandler {

  /**
   * Result returned by {@linkplain RequestHandler request handlers}: either a bitmap or a
   * source stream.
   */
  public static final class Result2 {
    private final Picasso.LoadedFrom loadedFrom;
    private final Source source;
    private final Bitmap bitmap;
    private final int exifRotation;

    /**
     * Creates a result wrapping a bitmap.
     */
    public Result2(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
      this(Utils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
    }

    /**
     * Creates a result wrapping a {@link Source}.
     */
    public Result2(Source source, Picasso.LoadedFrom loadedFrom) {
      this(null, Utils.checkNotNull(source, "source == null"), loadedFrom, 0);
    }

    /**
     * Exactly one of bitmap and source may be non-null, and loadedFrom must not be null. The
     * public constructors enforce this and always pass an EXIF rotation of 0.
     */
    Result2(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int exifRotation) {
      // Exactly one of bitmap and source must be set.
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
      this.exifRotation = exifRotation;
    }

    /** An image result. */
    public Bitmap getBitmap() {
      return bitmap;
    }

    /**
     * A stream result.
     */
    public Source getSource() {
      return source;
    }

    /**
     * Where the result was loaded from.
     */
    public Picasso.LoadedFrom getLoadedFrom() {
      return loadedFrom;
    }

    /** EXIF rotation. */
    int getExifRotation() {
      return exifRotation;
    }
  }

  /** Whether or not this {@link RequestHandler} can handle a request with the given {@link Request}. */
  public abstract boolean canHandle(Request data);

  /**
   * Loads an image for the given {@link Request}.
   */
  public abstract Result2 load(Request data, int networkPolicy)
      throws IOException;

  /** Returns the current retry count. */
  int getRetryCount() {
    return 0;
  }

  /** Whether a failed load should be retried. */
  boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  /** Whether this request handler supports replaying a request. */
  boolean supportsReplay() {
    return false;
  }

  /**
   * Returns null when the request has no size, no config and is not purgeable, so callers must
   * accept null. When a size is set, inJustDecodeBounds is on and the first decode reads only
   * dimensions.
   */
  static BitmapFactory.Options createBitmapOptions(Request data) {
    final boolean justBounds = data.hasSize();
    final boolean hasConfig = data.config != null;
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig || data.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inInputShareable = data.purgeable;
      options.inPurgeable = data.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = data.config;
      }
    }
    return options;
  }

  /**
   * Returns false for null options.
   */
  static boolean isJustDecodeBounds(BitmapFactory.Options options) {
    return options != null && options.inJustDecodeBounds;
  }

  /**
   * Reads outWidth and outHeight, so a bounds-only decode must already have filled these options.
   */
  static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
                                    Request request) {
    calculateInSampleSizeFromBounds(reqWidth, reqHeight, options.outWidth, options.outHeight,
        options, request);
  }

  /**
   * Sets inSampleSize to a whole-number downscale factor and clears inJustDecodeBounds. A target
   * of 0 on one axis scales by the other axis alone. Example: a 4000x3000 image with a 1000x1000
   * target gives a width ratio of 4 and a height ratio of 3. centerInside picks 4; otherwise 3 is
   * used.
   */
  static void calculateInSampleSizeFromBounds(int reqWidth, int reqHeight, int outWidth, int outHeight,
                                              BitmapFactory.Options options, Request request) {
    int sampleSize = 1;
    // Images already within the target on both axes keep a sample size of 1. Only downscaling
    // happens here.
    if (outHeight > reqHeight || outWidth > reqWidth) {
      final int heightRatio;
      final int widthRatio;
      if (reqHeight == 0) {
        sampleSize = (int) Math.floor((float) outWidth / (float) reqWidth);
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) outHeight / (float) reqHeight);
      } else {
        heightRatio = (int) Math.floor((float) outHeight / (float) reqHeight);
        widthRatio = (int) Math.floor((float) outWidth / (float) reqWidth);
        sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    // Cleared so the next decode with these options produces pixels instead of only reading
    // bounds.
    options.inJustDecodeBounds = false;
  }
}
