/*
 * A loading dialog with an indeterminate progress drawable and a cancel control. Tapping the
 * control cancels a pending stop on the listener's view model and then calls a(false, false). ja
 * drops the listener. The cancel control's touch area is enlarged the same way as in
 * ConfirmDialog.
 */
package app.dialog;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import b.m.a.d_2;

import com.brarato.mixdj.R;

import app.ui.fragments.RecordDialogController;

public class LoadingDialog extends d_2 {
    public interface LoadingListener {

    }

    /**
     * Declared as the empty LoadingListener, but it must be a RecordDialogController when the
     * cancel control is tapped, because the handler casts it to reach viewModel.
     */
    public LoadingListener listener;

    public LoadingDialog() {
        a(0, R.style.style0008);
        j(false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout0045, container, false);
    }

    @Override
    public void ja() {
        F = true;
        // fa is set only when both flags are false. Otherwise both are left unchanged.
        if (!ga && !fa) {
            fa = true;
        }
        // After this the field is null, and it must be assigned again before another cancel tap.
        listener = null;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        final Drawable drawable = b.b.b.a.a_2.c(Aa(), R.drawable.draw005c);
        ((ProgressBar) view.findViewById(R.id.id00eb)).setIndeterminateDrawable(drawable);
        view.findViewById(R.id.id00e9).setOnClickListener((v) -> {// cancel
            ((RecordDialogController) listener).viewModel.cancelPendingStop();
            a(false, false);
        });
        final View negBtn = view.findViewById(R.id.id00e9);
        final int smallDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen008f);
        final int largeDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen0096);
        view.post(() -> { // ensure the buttons are laid out
            // enlarge the clickable area of close btn
            final Rect rect = new Rect();
            // Touches inside id00e8's widened hit rect are forwarded to negBtn, the same id00e9
            // view that carries the cancel handler.
            view.findViewById(R.id.id00e8).getHitRect(rect);
            rect.left -= smallDimen;
            rect.bottom += smallDimen;
            rect.right += largeDimen;
            rect.top -= largeDimen;
            view.setTouchDelegate(new TouchDelegate(rect, negBtn));
        });
    }
}
