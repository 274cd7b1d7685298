/*
 * A rename dialog that prefills an EditText with a default name and reports either the typed name
 * or a cancel to a RenameListener. The default name arrives in the arguments. c replaces forbidden
 * characters with underscores and sets pendingFill only on a fresh start, and view setup consumes
 * that flag once to fill the field. The input rejects forbidden characters and caps the length at
 * 40, and na only hides the Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import b.m.a.d_2;

import com.brarato.mixdj.R;

import java.util.regex.Pattern;

public class RenameDialog extends d_2 {
    private static final String KEY_DEFAULT_NAME = "defaultName";
    public static final Pattern invalidPattern;
    // filter invalid chars
    static {
        // Builds one alternation over every character in chars, each preceded by a backslash so
        // that regex metacharacters such as ? and [ match literally. find() on the result succeeds
        // as soon as any one of those characters appears.
        final StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("(");
        final String chars = "|\\?*<\":>+[]/'~!@#$%^&()/.,";
        final int length = chars.length();
        for (int i = 0; i < length; i++) {
            final char ch = chars.charAt(i);
            strBuilder.append("\\").append(ch);
            if (i != length - 1) {
                strBuilder.append("|");
            }
        }
        strBuilder.append(")");
        invalidPattern = Pattern.compile(strBuilder.toString());
    }

    public interface RenameListener {
        void onConfirm(String newName);

        void onCancel();
    }

    public EditText nameInput;
    public RenameListener listener;

    /**
     * True only from a fresh c until the first view setup, so text restored after recreation is
     * not overwritten.
     */
    public boolean pendingFill;// restore flag
    public String sanitizedName;

    public RenameDialog() {
        a(0, R.style.style0008);
    }

    public static RenameDialog newInstance(String defaultName) {
        RenameDialog fragment = new RenameDialog();
        Bundle args = new Bundle();
        args.putString(KEY_DEFAULT_NAME, defaultName);
        fragment.m(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout0043, container, false);
    }

    @Override
    public void ia() {
        super.ia();
        nameInput = null;
    }

    @Override
    public void na() {
        F = true;
        Dialog dialog = da;
        if (dialog != null) {
            // The Dialog is hidden here, not dismissed.
            dialog.hide();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        nameInput = view.findViewById(R.id.id00e4);
        nameInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character in the inserted chunk matches, the whole chunk is rejected:
                // pasting "a/b" inserts nothing. Returning null keeps the input as typed.
                if (invalidPattern.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(40)});
        if (pendingFill) {
            // The filled text still passes through both filters, so a default name longer than 40
            // characters is cut to 40.
            nameInput.setText(sanitizedName);
            nameInput.setSelection(nameInput.getText().length());
            nameInput.requestFocus();
            pendingFill = false;
        }
        view.findViewById(R.id.id00e6).setOnClickListener((v) -> { // ok
            listener.onConfirm(nameInput.getText().toString());
            a(false, false);
        });
        view.findViewById(R.id.id00e3).setOnClickListener((v) -> {
            listener.onCancel();
            a(false, false);
        });
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        final String name = g.getString(KEY_DEFAULT_NAME);

        // Each forbidden character is replaced on its own. Example: "mix:01?" becomes "mix_01_",
        // which contains none of the characters the input filter rejects.
        this.sanitizedName = invalidPattern.matcher(name).replaceAll("_");
        if (savedInstanceState == null) {
            pendingFill = true;
        }
    }
}
