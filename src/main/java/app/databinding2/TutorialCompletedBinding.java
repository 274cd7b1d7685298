/*
 * Declares the common shape of a screen binding that shows two pack items, a status group, a
 * content group and a progress bar. The constructor keeps the views a subclass pulls from its
 * layout, and it assigns itself to each included item's s field. Callers pass the fragment, view
 * model, pack arrays and uriResolver through the abstract setters. The implementations store each
 * value, mark it dirty and schedule a rebind. The static inflate method builds a concrete binding
 * from a layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.PackInfo;
import com.brarato.mixdj.views.TutorialCompletedFragment;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import app.viewmodel.TutorialCompletedViewModel;

public abstract class TutorialCompletedBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final TextView messageText;

  public final TextView primaryButton;

  public final ProgressBar progressBar;

  public final Group statusGroup;

  public final PackItemBinding firstItem;

  public final PackItemBinding secondItem;

  public final ImageView tutorialIcon;

  /**
   * The m fields hold the latest values given to the setters. The implementations read them during
   * a rebind, and mFragment is also read at click time.
   */
  public TutorialCompletedFragment mFragment;

  public PackInfo[] mPackInfos;

  public MusicListManager.ItemState[] mTutorialItems;

  public ThumbnailUriBuilder mUriResolver;

  public TutorialCompletedViewModel mViewModel;

  public TutorialCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View content, TextView downloadInfo, Group statusGroup,
      TextView downloadLabelText, TextView primaryButton, PackItemBinding firstItem,
      PackItemBinding secondItem, Group contentGroup, ProgressBar progressBar,
      TextView messageText, Space spaceBottom, Space spaceCenter, Space spaceTop,
      ImageView tutorialIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.statusGroup = statusGroup;
    this.firstItem = firstItem;
    // The null checks let construction go on when an include is absent, and only an item that is
    // present gets the back-link.
    if (this.firstItem != null) {
      this.firstItem.s = this;
    }
    this.secondItem = secondItem;
    if (this.secondItem != null) {
      this.secondItem.s = this;
    }
    this.tutorialIcon = tutorialIcon;
  }

  /**
   * Inflates layout0047 through the data binding runtime and casts the result, so that layout's
   * generated binding must extend this class or the cast throws ClassCastException.
   */
  public static TutorialCompletedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (TutorialCompletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout0047, root,
        attachToRoot, b.l.g_2.b);
  }

  /**
   * Each implementation stores the argument in the matching m field, sets one dirty bit, notifies
   * property observers and requests a rebind.
   */
  public abstract void setFragment(TutorialCompletedFragment fragment);

  public abstract void setUriResolver(ThumbnailUriBuilder uriResolver);

  public abstract void setViewModel(TutorialCompletedViewModel viewModel);

  public abstract void setPackInfos(PackInfo[] packInfos);

  public abstract void setTutorialItems(MusicListManager.ItemState[] tutorialItems);
}
