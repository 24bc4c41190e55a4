// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding adapters, not
// served): the text setter that the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows it (same characters, or an equal styled text), so no work is redone. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(old) : text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }
}
