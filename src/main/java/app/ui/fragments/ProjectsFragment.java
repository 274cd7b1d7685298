/*
 * Lists saved records in a RecyclerView and runs their rename, overwrite, delete and share flows
 * through a RecordListViewModel. In c it reattaches any rename, overwrite or delete dialog found
 * under its tag. It then subscribes to view model streams that show or dismiss each dialog and
 * launch share intents. The fragment itself receives the rename and choice callbacks and forwards
 * them to the view model, while delete callbacks go to a separate listener object. ka and la
 * destroy and recreate the view model's player.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.q.E;

import app.ui.packs.RecordsAdapter;
import app.dialog.OptionDialog;
import app.dialog.ChoiceDialog;
import app.dialog.RenameDialog;
import app.audio.segment.FlurryManager;
import app.viewmodel.RecordListViewModel;

public class ProjectsFragment extends NavBaseFragment implements RecordsAdapter.RecordController,
        RenameDialog.RenameListener, ChoiceDialog.ChoiceListener {

    public E.b_2 viewModelFactory;
    public FlurryManager analytics;

    public RecordListViewModel viewModel;
    public RenameDialog renameDialog;
    public ChoiceDialog overwriteDialog;
    public OptionDialog deleteDialog;

    /**
     * A single instance is kept so that a restored delete dialog and a newly created one get the
     * same listener.
     */
    public final DeleteConfirmationListener deleteListener = new DeleteConfirmationListener();

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(RecordListViewModel.class);

        // Reusing a dialog found under its tag, with this fragment as listener, stops the
        // show-once checks below from adding a second dialog.
        renameDialog = (RenameDialog) y().b("rename");
        if (renameDialog != null) {
            renameDialog.listener = this;
        }

        overwriteDialog = (ChoiceDialog) y().b("overwrite");
        if (overwriteDialog != null) {
            overwriteDialog.listener = this;
        }

        deleteDialog = (OptionDialog) y().b("deleteConfirmation");
        if (deleteDialog != null) {
            deleteDialog.setListener(deleteListener);
        }

        super.observeViewModel(viewModel);

        // A non-null name opens the rename dialog once, with that name as its "defaultName"
        // argument. A null name dismisses the dialog and drops the reference, so a later name can
        // open a fresh one.
        viewModel.getRenameDefaultName().a(this, defaultName -> {
            if (defaultName != null) {
                if (renameDialog == null) {
                    renameDialog = new RenameDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("defaultName", defaultName);
                    renameDialog.m(arguments);
                    renameDialog.listener = this;
                    renameDialog.a(y(), "rename");
                }
            } else if (renameDialog != null) {
                renameDialog.a(false, false);
                renameDialog = null;
            }
        });

        // This stream controls the ChoiceDialog tagged "overwrite".
        viewModel.getOverwriteDialog().a(this, visible -> {
            if (visible) {
                if (overwriteDialog == null) {
                    overwriteDialog = new ChoiceDialog();
                    overwriteDialog.listener = this;
                    overwriteDialog.a(y(), "overwrite");
                }
            } else if (overwriteDialog != null) {
                overwriteDialog.a(false, false);
                overwriteDialog = null;
            }
        });

        // Uses the same show-once and dismiss pattern, but the dialog's callbacks go to
        // deleteListener instead of this fragment.
        viewModel.getDeleteDialog().a(this, visible -> {
            if (visible) {
                if (deleteDialog == null) {
                    deleteDialog = new OptionDialog();
                    deleteDialog.listener = deleteListener;
                    deleteDialog.a(y(), "deleteConfirmation");
                }
            } else if (deleteDialog != null) {
                deleteDialog.a(false, false);
                deleteDialog = null;
            }
        });

        viewModel.getShareIntent().a(this, shared -> {
            // consume is called only when an activity is available to start the intent. If no app
            // can handle the intent, a short toast is shown instead of letting
            // ActivityNotFoundException escape.
            Activity activity = s();
            if (activity != null) {
                shared.consume(shareIntent -> {
                    try {
                        activity.startActivity(shareIntent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(activity, com.brarato.mixdj.R.string.str0078, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        });
    }

    @Override
    public void ia() {
        super.ia();
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.brarato.mixdj.R.layout.layout0044, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(com.brarato.mixdj.R.id.id00ed);
        View emptyView = view.findViewById(com.brarato.mixdj.R.id.id00ec);
        // Tapping the empty placeholder goes to the same fixed action RecentPacksFragment uses, and
        // logs an event.
        emptyView.setOnClickListener(clicked -> {
            navigateTo(new b.u.a_2(com.brarato.mixdj.R.id.id003e));
            analytics.logEvent("Record", "NoRecordClick");
        });

        RecordsAdapter adapter = new RecordsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.z()));

        // The empty placeholder is visible exactly when the list is empty: zero records shows it
        // and one record hides it.
        viewModel.getRecords().a(this.n(), records -> {
            adapter.setRecords(records);
            emptyView.setVisibility(records.isEmpty() ?
                    View.VISIBLE : View.GONE);
        });
        viewModel.getSelectedIndex().a(this.n(), adapter::setSelectedIndex);
    }

    @Override
    public void ka() {
        super.ka();
        // Tearing down the player here pairs with createPlayer in la.
        viewModel.destroyPlayer();
    }

    @Override
    public void la() {
        super.la();
        viewModel.createPlayer();
    }

    /**
     * refreshDataSet is ignored, so every call stops playback.
     */
    @Override
    public void onLoadMore(boolean refreshDataSet) {
        viewModel.stopPlayback();
    }

    /**
     * onConfirm and onCancel come from the rename dialog, and onNegative and onPositive come from
     * the overwrite choice dialog. All four pass straight to the view model.
     */
    @Override
    public void onConfirm(String filename) {
        viewModel.checkRename(filename);
    }

    /**
     * Cancelling the rename clears the rename dialog's default name.
     */
    @Override
    public void onCancel() {
        viewModel.clearRenameDefaultName();
    }

    @Override
    public void onNegative() {
        viewModel.dismissOverwrite();
    }

    @Override
    public void onPositive() {
        // Positive confirms the pending rename, while onNegative only dismisses the overwrite
        // prompt.
        viewModel.confirmRename();
    }

    /**
     * Receives the delete confirmation dialog's callbacks and holds a reference back to this
     * fragment.
     */
    public class DeleteConfirmationListener implements OptionDialog.OptionListener {
        public final ProjectsFragment fragment = ProjectsFragment.this;
    }
}
