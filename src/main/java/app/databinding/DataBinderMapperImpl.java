/*
 * Turns a data-binding layout id and the tag on the inflated root view into the matching generated
 * binding object. The static table maps each known R.layout id to a small internal code.
 * getDataBinder looks that code up, requires the root view to carry a tag, and compares the tag
 * string to choose which binding class to construct. An id absent from the table yields null,
 * while a known id with a missing or unexpected tag throws. collectDependencies supplies one
 * further mapper from the androidx base adapters library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import app.common.text.util.StringConcat;

import app.databinding2.BeatIndicatorBindingImpl;
import app.databinding2.CheckLabelBinding;
import app.databinding2.LooperFragmentBindingImpl;
import app.databinding2.MainFragmentBindingImpl;
import app.databinding2.MixBinding;
import app.databinding2.PackBindingImpl;
import app.databinding2.PackDetailBinding;
import app.databinding2.PackItemBindingImpl;
import app.databinding2.PackThumbnailBinding;
import app.databinding2.PadButtonBindingImpl;
import app.databinding2.PadButtonLayoutBindingImpl;
import app.databinding2.PadButtonSimpleBindingImpl;
import app.databinding2.PadsLayoutBindingImpl;
import app.databinding2.PreferenceBindingImpl;
import app.databinding2.PreferenceItemBindingImpl;
import app.databinding2.RecentPlayItemBinding;
import app.databinding2.RecordButtonBindingImpl;
import app.databinding2.RecordItemBindingImpl;
import app.databinding2.RecyclerToolbarLayoutBinding;
import app.databinding2.SettingsContentBinding;
import app.databinding2.SnapPackListBinding;
import app.databinding2.TrackHeaderBinding;
import app.databinding2.ProgressDialogBindingImpl;
import app.databinding2.TutorialCompletedBindingImpl;
import app.databinding2.TutorialCompletedCompactBindingImpl;
import app.databinding2.TutorialCompletedDialogBindingImpl;
import app.databinding2.TutorialFragmentBindingImpl;
import app.databinding2.TutorialGradeBinding;
import app.databinding2.TutorialGradeIconBinding;
import app.databinding2.TutorialItemBinding;
import app.databinding2.TutorialScoreTextBinding;
import app.databinding2.TutorialStarAnimationBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes run from 1 to 29 with no gaps, one per layout in the lookup table. Zero is
     * not a code, and that matters: SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats any value not above 0 as an unknown layout. A new layout therefore
     * needs a fresh positive code, a put in the static block and a case in the switch.
     */
    private static final int LAYOUT_BIGPACKITEM = 1;
    private static final int LAYOUT_FRAGMENTDEBUG = 2;
    private static final int LAYOUT_FRAGMENTDOWNLOADPROGRESSDIALOG = 3;
    private static final int LAYOUT_FRAGMENTLOOPER = 4;
    private static final int LAYOUT_FRAGMENTLOOPERBPMINDICATOR = 5;
    private static final int LAYOUT_FRAGMENTLOOPERPADITEM = 6;
    private static final int LAYOUT_FRAGMENTMAIN = 7;
    private static final int LAYOUT_FRAGMENTPACKS = 8;
    private static final int LAYOUT_FRAGMENTPACKSBCHANNEL = 9;
    private static final int LAYOUT_FRAGMENTPAD = 10;
    private static final int LAYOUT_FRAGMENTPREFERENCE = 11;
    private static final int LAYOUT_FRAGMENTPREFERENCEITEM = 12;
    private static final int LAYOUT_FRAGMENTTUTORIAL = 13;
    private static final int LAYOUT_FRAGMENTTUTORIALCOMPLETED = 14;
    private static final int LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOG = 15;
    private static final int LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGGRADE = 16;
    private static final int LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGSCORE = 17;
    private static final int LAYOUT_FRAGMENTTUTORIALCOMPLETEDITEM = 18;
    private static final int LAYOUT_FRAGMENTTUTORIALEARLYLATETEXT = 19;
    private static final int LAYOUT_FRAGMENTTUTORIALLIST = 20;
    private static final int LAYOUT_FRAGMENTTUTORIALLISTITEM = 21;
    private static final int LAYOUT_PACKITEM = 22;
    private static final int LAYOUT_PACKSWITCHABLEBANNER = 23;
    private static final int LAYOUT_PADITEM = 24;
    private static final int LAYOUT_RECENTPACKSITEM = 25;
    private static final int LAYOUT_RECORDINDICATOR = 26;
    private static final int LAYOUT_RECORDITEM = 27;
    private static final int LAYOUT_RECORDITEMBUTTON = 28;
    private static final int LAYOUT_TUTORIALPADITEM = 29;

    /**
     * Keyed by R.layout resource id and valued by the LAYOUT_ codes above. Both getDataBinder
     * overloads read it, and the shown code writes it only in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The initial capacity of 29 equals the number of put calls that follow, so the table is
        // sized for every entry up front. A thirtieth entry would still work; the array would
        // simply grow.
        SparseIntArray sparseArray = new SparseIntArray(29);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseArray;

        // Each put ties one layout resource to the code whose case in the switch checks that
        // layout's tag. For example, R.layout.layout0037 maps to 4, which selects case
        // LAYOUT_FRAGMENTLOOPER. That case accepts only the tag "layout/fragment_looper_0" and
        // returns a LooperFragmentBindingImpl. A layout id put twice would keep only the later
        // code.
        sparseArray.put(R.layout.layout001d, LAYOUT_BIGPACKITEM);
        sparseArray.put(R.layout.layout0034, LAYOUT_FRAGMENTDEBUG);
        sparseArray.put(R.layout.layout0036, LAYOUT_FRAGMENTDOWNLOADPROGRESSDIALOG);
        sparseArray.put(R.layout.layout0037, LAYOUT_FRAGMENTLOOPER);
        sparseArray.put(R.layout.layout0038, LAYOUT_FRAGMENTLOOPERBPMINDICATOR);
        sparseArray.put(R.layout.layout0039, LAYOUT_FRAGMENTLOOPERPADITEM);
        sparseArray.put(R.layout.layout003a, LAYOUT_FRAGMENTMAIN);
        sparseArray.put(R.layout.layout003c, LAYOUT_FRAGMENTPACKS);
        sparseArray.put(R.layout.layout003d, LAYOUT_FRAGMENTPACKSBCHANNEL);
        sparseArray.put(R.layout.layout003e, LAYOUT_FRAGMENTPAD);
        sparseArray.put(R.layout.layout0040, LAYOUT_FRAGMENTPREFERENCE);
        sparseArray.put(R.layout.layout0041, LAYOUT_FRAGMENTPREFERENCEITEM);
        sparseArray.put(R.layout.layout0046, LAYOUT_FRAGMENTTUTORIAL);
        sparseArray.put(R.layout.layout0047, LAYOUT_FRAGMENTTUTORIALCOMPLETED);
        sparseArray.put(R.layout.layout0048, LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOG);
        sparseArray.put(R.layout.layout0049, LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGGRADE);
        sparseArray.put(R.layout.layout004a, LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGSCORE);
        sparseArray.put(R.layout.layout004b, LAYOUT_FRAGMENTTUTORIALCOMPLETEDITEM);
        sparseArray.put(R.layout.layout004c, LAYOUT_FRAGMENTTUTORIALEARLYLATETEXT);
        sparseArray.put(R.layout.layout004e, LAYOUT_FRAGMENTTUTORIALLIST);
        sparseArray.put(R.layout.layout004f, LAYOUT_FRAGMENTTUTORIALLISTITEM);
        sparseArray.put(R.layout.layout0065, LAYOUT_PACKITEM);
        sparseArray.put(R.layout.layout0066, LAYOUT_PACKSWITCHABLEBANNER);
        sparseArray.put(R.layout.layout0067, LAYOUT_PADITEM);
        sparseArray.put(R.layout.layout006a, LAYOUT_RECENTPACKSITEM);
        sparseArray.put(R.layout.layout006b, LAYOUT_RECORDINDICATOR);
        sparseArray.put(R.layout.layout006c, LAYOUT_RECORDITEM);
        sparseArray.put(R.layout.layout006d, LAYOUT_RECORDITEMBUTTON);
        sparseArray.put(R.layout.layout0075, LAYOUT_TUTORIALPADITEM);
    }

    /**
     * Resolves one root view in three steps: layout id to internal code, then a check that a tag
     * is present, then an exact tag match inside that code's case. Each case either returns a new
     * binding built from the component and view or throws IllegalArgumentException, so no case
     * falls through to another. Null comes back only for ids outside the table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view,
            int layoutId) {
        // A layoutId missing from the table comes back as 0, which fails the check below and goes
        // straight to the final return null. Negative values cannot arise because every stored
        // code is positive.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows, so an untagged view of some
            // other layout is not rejected here.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag fails here, before the switch, with a plain
                // RuntimeException. A wrong tag instead gets the IllegalArgumentException thrown
                // inside each case.
                throw new RuntimeException("view must have a tag");
            }
            // Every case calls equals on a string literal rather than on the tag, so a tag that is
            // not a String simply fails to match and reaches the throw. Tags take the form
            // folder/layoutname_0, and the folder part is included in the match, so a layout
            // inflated from another resource folder needs its own literal.
            switch (localizedLayoutId) {
                case LAYOUT_BIGPACKITEM: {
                    if ("layout/big_pack_item_0".equals(tag)) {
                        return new PackThumbnailBinding(bindingComponent, view);
                    }
                    // The message names the expected layout and appends the tag that was actually
                    // received, so a mismatch can be traced from the exception alone.
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for big_pack_item is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTDEBUG: {
                    if ("layout/fragment_debug_0".equals(tag)) {
                        return new SettingsContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_debug is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTDOWNLOADPROGRESSDIALOG: {
                    if ("layout/fragment_download_progress_dialog_0".equals(tag)) {
                        return new ProgressDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_download_progress_dialog is invalid. Received: ",
                                    tag));
                }
                case LAYOUT_FRAGMENTLOOPER: {
                    if ("layout/fragment_looper_0".equals(tag)) {
                        return new LooperFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_looper is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTLOOPERBPMINDICATOR: {
                    if ("layout/fragment_looper_bpm_indicator_0".equals(tag)) {
                        return new BeatIndicatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_looper_bpm_indicator is invalid. Received: ",
                                    tag));
                }
                case LAYOUT_FRAGMENTLOOPERPADITEM: {
                    if ("layout/fragment_looper_pad_item_0".equals(tag)) {
                        return new PadButtonSimpleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_looper_pad_item is invalid. Received: ",
                                    tag));
                }
                case LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_main is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTPACKS: {
                    if ("layout/fragment_packs_0".equals(tag)) {
                        return new MixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_packs is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTPACKSBCHANNEL: {
                    if ("layout/fragment_packs_b_channel_0".equals(tag)) {
                        return new PackDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_packs_b_channel is invalid. Received: ",
                                    tag));
                }
                case LAYOUT_FRAGMENTPAD: {
                    if ("layout/fragment_pad_0".equals(tag)) {
                        return new PadsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_pad is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTPREFERENCE: {
                    if ("layout/fragment_preference_0".equals(tag)) {
                        return new PreferenceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_preference is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTPREFERENCEITEM: {
                    if ("layout/fragment_preference_item_0".equals(tag)) {
                        return new PreferenceItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_preference_item is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIAL: {
                    if ("layout/fragment_tutorial_0".equals(tag)) {
                        return new TutorialFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
                }
                // This layout has two accepted tags, and the folder prefix picks the class. A tag
                // from layout-h500dp yields TutorialCompletedBindingImpl, and the plain layout
                // folder yields TutorialCompletedCompactBindingImpl. A tag from any other folder,
                // such as "layout-land/fragment_tutorial_completed_0", matches neither and throws.
                case LAYOUT_FRAGMENTTUTORIALCOMPLETED: {
                    if ("layout-h500dp/fragment_tutorial_completed_0".equals(tag)) {
                        return new TutorialCompletedBindingImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_tutorial_completed_0".equals(tag)) {
                        return new TutorialCompletedCompactBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_tutorial_completed is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOG: {
                    if ("layout/fragment_tutorial_completed_dialog_0".equals(tag)) {
                        return new TutorialCompletedDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_tutorial_completed_dialog is invalid. Received: ", tag));
                }
                // The two accepted tags differ only in their folder prefix, so neither check can
                // match the other's tag, and the order of the two checks does not change the
                // result.
                case LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGGRADE: {
                    if ("layout/fragment_tutorial_completed_dialog_grade_0".equals(tag)) {
                        return new TutorialStarAnimationBinding(bindingComponent, view);
                    }
                    // The layout-v16 variant of this layout gets TutorialGradeIconBinding, and the
                    // default gets TutorialStarAnimationBinding.
                    if ("layout-v16/fragment_tutorial_completed_dialog_grade_0".equals(tag)) {
                        return new TutorialGradeIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_tutorial_completed_dialog_grade is invalid. Received: ",
                                    tag));
                }
                case LAYOUT_FRAGMENTTUTORIALCOMPLETEDDIALOGSCORE: {
                    if ("layout/fragment_tutorial_completed_dialog_score_0".equals(tag)) {
                        return new TutorialScoreTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringConcat.concat("The tag for fragment_tutorial_completed_dialog_score is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIALCOMPLETEDITEM: {
                    if ("layout/fragment_tutorial_completed_item_0".equals(tag)) {
                        return new PackItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tutorial_completed_item is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIALEARLYLATETEXT: {
                    if ("layout/fragment_tutorial_early_late_text_0".equals(tag)) {
                        return new CheckLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tutorial_early_late_text is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIALLIST: {
                    if ("layout/fragment_tutorial_list_0".equals(tag)) {
                        return new RecyclerToolbarLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tutorial_list is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTTUTORIALLISTITEM: {
                    if ("layout/fragment_tutorial_list_item_0".equals(tag)) {
                        return new TutorialItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tutorial_list_item is invalid. Received: ", tag));
                }
                case LAYOUT_PACKITEM: {
                    if ("layout/pack_item_0".equals(tag)) {
                        return new PackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for pack_item is invalid. Received: ", tag));
                }
                case LAYOUT_PACKSWITCHABLEBANNER: {
                    if ("layout/pack_switchable_banner_0".equals(tag)) {
                        return new SnapPackListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for pack_switchable_banner is invalid. Received: ", tag));
                }
                case LAYOUT_PADITEM: {
                    if ("layout/pad_item_0".equals(tag)) {
                        return new PadButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for pad_item is invalid. Received: ", tag));
                }
                case LAYOUT_RECENTPACKSITEM: {
                    if ("layout/recent_packs_item_0".equals(tag)) {
                        return new RecentPlayItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for recent_packs_item is invalid. Received: ", tag));
                }
                case LAYOUT_RECORDINDICATOR: {
                    if ("layout/record_indicator_0".equals(tag)) {
                        return new TrackHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for record_indicator is invalid. Received: ", tag));
                }
                case LAYOUT_RECORDITEM: {
                    if ("layout/record_item_0".equals(tag)) {
                        return new RecordItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for record_item is invalid. Received: ", tag));
                }
                case LAYOUT_RECORDITEMBUTTON: {
                    if ("layout/record_item_button_0".equals(tag)) {
                        return new RecordButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for record_item_button is invalid. Received: ", tag));
                }
                case LAYOUT_TUTORIALPADITEM: {
                    if ("layout/tutorial_pad_item_0".equals(tag)) {
                        return new PadButtonLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for tutorial_pad_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the id is not in the table, so this mapper declines an unknown layout
        // by returning null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted, which also keeps
        // views[0] below from being read out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            // Only the first view's tag is checked. A missing tag on a known layout throws the
            // same RuntimeException as the single-view overload.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds a new one-element list on each call, holding a fresh instance of the androidx base
     * adapters mapper as this mapper's only dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
