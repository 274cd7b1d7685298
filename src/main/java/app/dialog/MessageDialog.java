/*
 * A message dialog whose title and body string resources travel through the fragment arguments.
 * newInstance writes both ids under KEY_TITLE and KEY_CONTENT, c reads them back from g into
 * titleRes and contentRes, and view setup puts them into the two TextViews. Outside touches do not
 * cancel it, and the ok control only calls a(false, false).
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.m.a.d_2;

import com.brarato.mixdj.R;

public class MessageDialog extends d_2 {
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    public int titleRes, contentRes;

    /**
     * The bare constructor stores no arguments, so this factory is the path that fills both keys c
     * reads.
     */
    public static MessageDialog newInstance(final int titleRes, final int contentRes) {
        MessageDialog fragment = new MessageDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleRes);
        args.putInt(KEY_CONTENT, contentRes);
        fragment.m(args);
        return fragment;
    }

    public MessageDialog() {
        a(0, R.style.style0008);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout004d, container, false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        titleRes = g.getInt(KEY_TITLE);
        contentRes = g.getInt(KEY_CONTENT);
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        Dialog dialog = super.n(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.id0103)).setText(titleRes);
        ((TextView) view.findViewById(R.id.id0101)).setText(contentRes);
        // ok
        view.findViewById(R.id.id0102).setOnClickListener((v) -> {
            a(false, false);
        });
    }
}
