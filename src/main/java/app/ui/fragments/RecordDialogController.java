/*
 * Drives a record screen's dialogs and recording icon from a RecordViewModel on behalf of a host
 * fragment. The constructor subscribes to three view model streams, which show or dismiss a naming
 * dialog, an overwrite choice and a processing dialog, each under a fixed tag. restoreDialogs
 * looks up any dialogs already registered under those same tags. Dialog callbacks land on this
 * object and are forwarded to the view model, and updateRecordingIcon swaps the drawable on the
 * bound image.
 */
package app.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import b.m.a.h_2;

import com.brarato.mixdj.R;

import app.drawable.RecordingDrawable;
import app.drawable.IdleDrawable;
import app.databinding2.PlayableImageBinding;
import app.dialog.ChoiceDialog;
import app.dialog.RenameDialog;
import app.dialog.LoadingDialog;
import app.viewmodel.RecordViewModel;

public class RecordDialogController implements RenameDialog.RenameListener, ChoiceDialog.ChoiceListener,
        LoadingDialog.LoadingListener {

    public final h_2 fragment;
    public final RecordViewModel viewModel;
    public RenameDialog recordDialog;
    public ChoiceDialog overwriteDialog;
    public LoadingDialog processingDialog;

    public RecordDialogController(h_2 fragment, RecordViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;

        // A non-null name opens the record dialog once. Later names arriving while it is open do
        // not replace it. A null name dismisses it and drops the reference.
        viewModel.namePrompt().a(fragment, name -> {
            if (name == null) {
                if (recordDialog != null) {
                    recordDialog.a(false, false);
                    recordDialog = null;
                }
            } else {
                if (recordDialog == null) {
                    recordDialog = RenameDialog.newInstance(name);
                    recordDialog.a(fragment.y(), "RECORD_DIALOG");
                    recordDialog.listener = this;
                }
            }
        });

        // A true value shows the overwrite choice once. False dismisses it and clears the field,
        // so the next true builds a new one.
        viewModel.overwriteDialogVisible().a(fragment, visible -> {
            if (visible) {
                if (overwriteDialog == null) {
                    overwriteDialog = new ChoiceDialog();
                    overwriteDialog.listener = this;
                    overwriteDialog.a(fragment.y(), "OVERWRITE_DIALOG");
                }
            } else {
                if (overwriteDialog != null) {
                    overwriteDialog.a(false, false);
                    overwriteDialog = null;
                }
            }
        });

        // The processing dialog follows the same pattern, and its loading callbacks do nothing
        // here.
        viewModel.progressVisible().a(fragment, visible -> {
            if (visible) {
                if (processingDialog == null) {
                    processingDialog = new LoadingDialog();
                    processingDialog.listener = this;
                    processingDialog.a(fragment.y(), "PROCESSING_TAG");
                }
            } else {
                if (processingDialog != null) {
                    processingDialog.a(false, false);
                    processingDialog = null;
                }
            }
        });
    }

    /**
     * This must be assigned before updateRecordingIcon runs, because that method dereferences it
     * without a check.
     */
    public PlayableImageBinding binding;

    /**
     * A null recording value throws on unboxing. True always installs a fresh RecordingDrawable.
     * False turns a RecordingDrawable on screen into an IdleDrawable and otherwise sets the static
     * resource, so the idle drawable appears only right after a recording.
     */
    public void updateRecordingIcon(Boolean recording) {
        Context context = binding.image.getContext();
        if (recording) {
            binding.image.setImageDrawable(new RecordingDrawable(context));
        } else {
            Drawable drawable = binding.image.getDrawable();
            if (drawable instanceof RecordingDrawable) {
                binding.image.setImageDrawable(new IdleDrawable(context));
            } else {
                binding.image.setImageResource(R.drawable.draw00be);
            }
        }

        // Whichever drawable was actually installed is started if it implements Animatable.
        Drawable current = binding.image.getDrawable();
        if (current instanceof Animatable) {
            ((Animatable) current).start();
        }
    }

    /**
     * The entered name goes to saveNamed, and cancelling drops the pending save.
     */
    @Override public void onConfirm(String filename) {
        viewModel.saveNamed(filename);
    }

    @Override public void onCancel() {
        viewModel.cancelPendingSave();
    }

    /**
     * Negative asks for another name, while positive saves over the record with the pending name.
     */
    @Override public void onNegative() {
        viewModel.declineOverwrite();
    }

    @Override public void onPositive() {
        viewModel.confirmOverwrite();
    }

    public void onLoadingEnd() {
        /* nop */
    }

    public void onLoadingStart() {
        /* nop */
    }

    /**
     * The tags must match those used in the constructor. The record and overwrite dialogs get this
     * object reattached as listener, while the processing dialog is only stored.
     */
    public void restoreDialogs() {
        recordDialog = (RenameDialog) fragment.y()
                .b("RECORD_DIALOG");
        if (recordDialog != null) {
            recordDialog.listener = this;
        }

        overwriteDialog = (ChoiceDialog) fragment.y()
                .b("OVERWRITE_DIALOG");
        if (overwriteDialog != null) {
            overwriteDialog.listener = this;
        }

        processingDialog = (LoadingDialog) fragment.y()
                .b("PROCESSING_TAG");
    }
}
