/*
 * A progress dialog bound to a ProgressState of observable progress and visibility, with a
 * right-hand cancel icon that notifies an optional CancelListener. setState may run before or
 * after the view exists: it stores the state and pushes it to the binding only when one is
 * present, while view setup binds whatever state holds at that time. The icon's touch area is
 * widened after layout, and cancelling the dialog also reports onCancel.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import b.b.a.C;

import com.brarato.mixdj.R;

import app.databinding2.ProgressDialogBinding;

public class ProgressDialog extends C {
    /**
     * The fields are observable, so the bound layout updates when progress or visible is set,
     * without calling setState again.
     */
    public static class ProgressState {
        public final ObservableInt progress = new ObservableInt();
        public final ObservableBoolean visible = new ObservableBoolean();
    }

    public interface CancelListener {
        void onCancel();
    }

    public ProgressState state;
    public CancelListener listener;
    public ProgressDialogBinding binding;

    public ProgressDialog() {
        a(0, R.style.style0008);
        j(false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressDialogBinding.inflate(inflater, container, false);
        return binding.m;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.setProgressState(state);
        final ConstraintLayout padLayout = binding.padLayout;
        final int smallDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen008f);
        final int largeDimen = Aa().getResources().getDimensionPixelSize(R.dimen.dimen0096);
        // padLayout is the view that receives the TouchDelegate. The rectangle, taken from
        // leftIcon's hit rect and widened right and up by largeDimen and left and down by
        // smallDimen, sends touches to rightIcon.
        binding.padLayout.post(() -> { // ensure the buttons are laid out
            // enlarge the clickable area of close btn
            final Rect rect = new Rect();
            binding.leftIcon.getHitRect(rect);
            rect.right += largeDimen;
            rect.left -= smallDimen;
            rect.top -= largeDimen;
            rect.bottom += smallDimen;
            padLayout.setTouchDelegate(new TouchDelegate(rect, binding.rightIcon));
        });
        binding.rightIcon.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        final Drawable drawable = b.b.b.a.a_2.c(Aa(), R.drawable.draw005c);
        binding.levelBar.setIndeterminateDrawable(drawable);
    }

    public void setState(ProgressState state) {
        this.state = state;
        // binding is null until the view is created. In that case the state is bound later, during
        // view setup.
        if (binding != null) {
            binding.setProgressState(state);
        }
    }
}
