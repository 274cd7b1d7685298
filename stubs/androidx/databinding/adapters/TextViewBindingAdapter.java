// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter: setText only touches the view
// when the text really changes (null counts as empty).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spanned text is compared by characters only, so a change in spans alone is skipped,
        // where AndroidX compares Spanned text with equals.
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
