/*
 * A confirm/cancel dialog that reports to an optional ConfirmListener and widens the touch area of
 * its close control. Outside touches do not cancel it. The cancel button and cancelling the dialog
 * both call onCancel, and each button calls a(false, false) after notifying.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.d_2;

import com.brarato.mixdj.R;

public class ConfirmDialog extends d_2 {
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmListener listener;

    public ConfirmDialog() {
        a(0, R.style.style0008);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout0050, container, false);
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        Dialog dialog = super.n(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // listener may be null, so every callback in this class is guarded.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // confirm
        view.findViewById(R.id.id0116).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onConfirm();
            }
            a(false, false);
        });
        // cancel
        final View negBtn = view.findViewById(R.id.id0114);
        negBtn.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onCancel();
            }
            a(false, false);
        });
        // Both sizes are read once here and captured by the posted runnable below.
        final int smallDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen008f);
        final int largeDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen0096);
        view.post(() -> { // ensure the buttons are laid out
            // enlarge the clickable area of close btn
            final Rect rect = new Rect();
            // The rectangle comes from view id0113's hit rect, but touches inside it go to negBtn.
            // Example: a hit rect (100,50,140,90) with smallDimen 8 and largeDimen 16 becomes
            // (92,34,156,98), growing left and down by 8 and right and up by 16.
            view.findViewById(R.id.id0113).getHitRect(rect);
            rect.left -= smallDimen;
            rect.bottom += smallDimen;
            rect.right += largeDimen;
            rect.top -= largeDimen;
            view.setTouchDelegate(new TouchDelegate(rect, negBtn));
        });
    }
}
