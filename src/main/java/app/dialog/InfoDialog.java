/*
 * A single-message dialog that ignores outside touches and has no listener. Its only wired
 * control, view id009d, calls a(false, false), so nothing is reported back.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.d_2;

import com.brarato.mixdj.R;

public class InfoDialog extends d_2 {
    public InfoDialog() {
        a(0, R.style.style0008);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout0032, container, false);
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        Dialog dialog = super.n(savedInstanceState);
        // Outside taps do not cancel it, which leaves the id009d control as the way to close it
        // from inside the layout.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // close
        view.findViewById(R.id.id009d).setOnClickListener((v) -> a(false, false));
    }
}
