/*
 * Declares the binding for one record row: name and date text, a play/pause button and three
 * included action buttons for delete, rename and share. The constructor stores the views and links
 * each included action binding back to this one. The state, entry and handler variables are left
 * to abstract setters, which RecordItemBindingImpl implements. The static inflate method creates
 * the row from its layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;

import app.cache.entity.RecordInfo;
import app.core.common.MusicListManager;
import app.ui.packs.RecordsAdapter;

public abstract class RecordItemBinding extends ViewDataBinding {

  public final TextView dateView;
  public final RecordButtonBinding deleteAction;
  public final PlayPauseButton playPauseButton;
  public final RecordButtonBinding renameAction;
  public final RecordButtonBinding shareAction;
  public final TextView nameView;
  /**
   * All three start null. In RecordItemBindingImpl, a null state gives a stopped button with range
   * 100, and a null entry passes null for all three texts.
   */
  public MusicListManager.ItemState state;
  public RecordInfo entry;
  public RecordsAdapter.RecordRowHandler handler;

  public RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline guideline, Group group, TextView dateView, RecordButtonBinding deleteAction
      , PlayPauseButton playPauseButton, RecordButtonBinding renameAction
      , RecordButtonBinding shareAction, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.deleteAction = deleteAction;
    // included bindings point back to this containing binding
    ViewDataBinding deleteBinding = this.deleteAction;
    // Each action gets its back-link only when it is non-null, with one separate null check per
    // action.
    if (deleteBinding != null) {
      deleteBinding.s = this;
    }
    this.playPauseButton = playPauseButton;
    this.renameAction = renameAction;
    ViewDataBinding renameBinding = this.renameAction;
    if (renameBinding != null) {
      renameBinding.s = this;
    }
    this.shareAction = shareAction;
    ViewDataBinding shareBinding = this.shareAction;
    if (shareBinding != null) {
      shareBinding.s = this;
    }
    this.nameView = nameView;
  }

  public abstract void setState(MusicListManager.ItemState state);



  public abstract void setEntry(RecordInfo entry);



  public abstract void setHandler(RecordsAdapter.RecordRowHandler handler);



  /**
   * Inflates the row layout, attaching it only when attachToParent is true, and casts the result;
   * the cast throws ClassCastException for any other binding type.
   */
  public static RecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return (RecordItemBinding)ViewDataBinding.a(inflater, R.layout.layout006c, root, attachToParent, b.l.g_2.b);
  }


}
