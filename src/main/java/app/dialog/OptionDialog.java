/*
 * A delete-confirmation dialog that sends its result to the view model of a ProjectsFragment,
 * reached through the listener. The delete button calls confirmDelete and the cancel button calls
 * dismissDelete. Both buttons call a(false, false) first and do nothing more when listener is
 * null.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.d_2;

import com.brarato.mixdj.R;

import app.ui.fragments.ProjectsFragment;

public class OptionDialog extends d_2 {
    public interface OptionListener {

    }

    /**
     * Typed as the empty OptionListener, yet every callback casts it to
     * ProjectsFragment.DeleteConfirmationListener, so only that implementation may be stored here.
     */
    public OptionListener listener;

    public OptionDialog() {
        a(0, R.style.style0008);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout0035, container, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog and the cancel button both end in dismissDelete, so the pending
        // delete is never left open.
        if (listener != null) {
            ((ProjectsFragment.DeleteConfirmationListener) listener).fragment.viewModel.dismissDelete();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.id00a9).setOnClickListener((v) -> { // delete
            a(false, false);
            if (listener != null) {
                ((ProjectsFragment.DeleteConfirmationListener) listener).fragment.viewModel.confirmDelete();
            }
        });
        view.findViewById(R.id.id00a8).setOnClickListener((v) -> { // cancel
            a(false, false);
            if (listener != null) {
                ((ProjectsFragment.DeleteConfirmationListener) listener).fragment.viewModel.dismissDelete();
            }
        });
    }

    /**
     * This can be called before or after view setup, because the handlers read the field when
     * clicked.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }
}
