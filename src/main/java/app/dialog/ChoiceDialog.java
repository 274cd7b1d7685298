/*
 * A two-button dialog that forwards its ok and cancel buttons to a ChoiceListener and treats
 * cancelling the dialog as onNegative.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.d_2;

import com.brarato.mixdj.R;

public class ChoiceDialog extends d_2 {
    public interface ChoiceListener {
        void onPositive();

        void onNegative();
    }

    public ChoiceListener listener;

    public ChoiceDialog() {
        a(0, R.style.style0008);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout003b, container, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // listener must be set before the dialog can be cancelled, because it is not null-checked
        // here.
        listener.onNegative();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.id00c5).setOnClickListener((v) -> { // ok
            // On both buttons, a(false, false) runs before the listener call, the reverse of the
            // order in ConfirmDialog.
            a(false, false);
            listener.onPositive();
        });
        view.findViewById(R.id.id00c4).setOnClickListener((v) -> { // cancel
            a(false, false);
            listener.onNegative();
        });
    }
}
