/*
 * Loads a string resource and lays an image span of one drawable over every regex match in it,
 * returning the styled text.
 */
package com.ixtedex.common.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawableSpanner {
  public static CharSequence insertImageSpans(Context context, int stringResourceId, String match, int drawableId, int alignment, boolean toUpperCase) {
    // Bounds are set to the drawable's intrinsic size, and this one drawable object is shared by
    // every span made below.
    final Drawable img = ContextCompat.getDrawable(context, drawableId);
    if (img != null) {
      img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
    }

    final String originalString = context.getString(stringResourceId);
    // Matching runs on the transformed text, so with toUpperCase set the pattern must match the
    // uppercase form; toUpperCase() uses the default locale.
    final String text = toUpperCase ? originalString.toUpperCase() : originalString;

    SpannableString spannable = new SpannableString(text);

    // match is a regular expression, not a literal, so characters such as . or * keep their regex
    // meaning.
    Pattern re = Pattern.compile(match);
    Matcher m = re.matcher(spannable);
    while (m.find()) {
      ImageSpan span = new ImageSpan(img, alignment);
      MatchResult result = m.toMatchResult();
      // Each match gets its own span; e.g. in "Tap X now" the match "X" is covered from 4 to 5.
      spannable.setSpan(span, result.start(), result.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      // Stops once the matcher has touched the end of the text, after that match got its image.
      if (m.hitEnd()) {
        break;
      }
    }

    return spannable;
  }
}
