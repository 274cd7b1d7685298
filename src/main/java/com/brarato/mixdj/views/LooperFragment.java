/*
 * Looper screen with a tempo picker in steps of 5 bpm, a grid of 32 step indicators and two
 * columns of 12 pad buttons, page A on the left and page B on the right. Touches go to the
 * PadEditViewModel (toggleStep, selectSegment, setBpm, removeSegment) and recording goes to a
 * RecordViewModel; the view model's LiveData flows back through the set, flash and apply methods,
 * which redraw indicators and pads. onCreate obtains the view models, onViewCreated builds the
 * views and registers observers on the view lifecycle, and onDestroyView drops view references.
 * onResume and onPause start and stop the looper, and onStop saves its state.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import b.i.h.u;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.customviews.PadButton;
import com.brarato.mixdj.customviews.PadsLayout;
import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;

import d.g.b.a.b.d.e_2;

import app.audio.segment.FlurryManager;
import app.core.common.WindowInsetsHelper;
import app.databinding2.BeatIndicatorBinding;
import app.databinding2.LooperFragmentBinding;
import app.databinding2.PadButtonSimpleBinding;
import app.ui.fragments.NavBaseFragment;
import app.ui.fragments.RecordDialogController;
import app.viewmodel.PadEditViewModel;
import app.viewmodel.RecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LooperFragment extends NavBaseFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PadEditViewModel looperViewModel;

    public RecordViewModel sharedViewModel;

    public LooperFragmentBinding binding;


    @Inject
    public FlurryManager analytics;

    /**
     * Twelve bindings, where list index equals pad id; null between onDestroyView and the next
     * onViewCreated.
     */
    public List<PadButtonSimpleBinding> pageAPads;

    public List<PadButtonSimpleBinding> pageBPads;

    /**
     * Thirty-two indicators, where list index equals step number.
     */
    public List<BeatIndicatorBinding> stepIndicators;

    /**
     * Index of the indicator now shown as current, or -1 when none is.
     */
    public int currentStep;

    /**
     * Segment whose pad is highlighted now, or null when none is, so the next selection knows
     * which pad to clear.
     */
    public Segment selectedSegment = null;
    public RecordDialogController recordDialogController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LooperFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first provider is built on this fragment and the second on ya(), so the two view
        // models come from separate providers.
        looperViewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(PadEditViewModel.class);
        sharedViewModel = a.a.b.b.c_2.a(ya(), viewModelFactory).a(RecordViewModel.class);
        recordDialogController = new RecordDialogController(this, sharedViewModel);
        recordDialogController.restoreDialogs();
        observeViewModel(looperViewModel);
        observeViewModel(sharedViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the header binding the controller received in onViewCreated, so it no longer holds
        // views of the destroyed layout.
        recordDialogController.binding = null;
        binding = null;
        pageAPads = null;
        pageBPads = null;
        // The new view's pads start unhighlighted, so the segment is highlighted again.
        selectedSegment = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        looperViewModel.saveLooperState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopLooper in onPause, so the looper runs only while the screen is resumed.
        looperViewModel.startLooper();
        recordDialogController.onLoadingStart();
        ((MainActivity) ya()).requestImmersiveMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        looperViewModel.stopLooper();
        recordDialogController.onLoadingEnd();
        ((MainActivity) ya()).releaseImmersiveMode();
    }

    public void recordLoop() {
        sharedViewModel.toggleRecording();
        analytics.logEvent("Loop", "Record");
    }

    /**
     * The picker value is the tempo divided by 5, so 120 bpm selects value 24; a tempo such as 122
     * throws because it has no picker value.
     */
    public final void setBpm(Integer bpm) {
        if (bpm % 5 != 0) {
            throw new IllegalArgumentException("illegal bpm " + bpm);
        }
        binding.numberPicker.setValue(bpm / 5);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WindowInsetsHelper.applyTopInsets(view);
        u.D(view);

        // The picker values stand for tempos in steps of 5 bpm.
        int minValue = binding.numberPicker.getMinValue();
        int maxValue = binding.numberPicker.getMaxValue();

        // One label per picker value, each being the value times 5; with a minimum of 20 and a
        // maximum of 36 there are 17 labels, "100" to "180".
        String[] displayedValues = new String[maxValue - minValue + 1];
        for (int i = minValue; i <= maxValue; i++) {
            displayedValues[i - minValue] = String.valueOf(i * 5);
        }
        binding.numberPicker.setDisplayedValues(displayedValues);
        // The tempo from getBpm must be a multiple of 5.
        int bpm = looperViewModel.getBpm();
        if (bpm % 5 != 0) {
            throw new RuntimeException("illegal bpm " + bpm);
        }

        // Same mapping as setBpm, so 120 bpm gives index 24.
        binding.numberPicker.setSpecialIndex(bpm / 5);
        // Reverses the mapping, so picker value 24 sends 120 bpm.
        binding.numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> looperViewModel.setBpm(newVal * 5));

        List<BeatIndicatorBinding> indicators = new ArrayList<>(32);
        for (int i = 0; i < 32; i++) {
            // This local binding shadows the field, hence this.binding for the fragment's layout.
            BeatIndicatorBinding binding = BeatIndicatorBinding.inflate(getLayoutInflater(), this.binding.gridLayout, false);
            this.binding.gridLayout.addView(binding.getRoot());
            indicators.add(binding);
            // A copy of i that the lambda can capture, since the loop variable changes and is not
            // effectively final; each indicator toggles its own step.
            int j = i;
            binding.beatIndicator.setOnClickListener(v -> looperViewModel.toggleStep(j));
        }
        stepIndicators = indicators;
        pageAPads = createPadButtons(binding.leftPads, Page.A);
        pageBPads = createPadButtons(binding.rightPads, Page.B);
        // Lets LiveData bound in the layout update only while the view lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setLooperState(looperViewModel);
        binding.setRecordViewModel(sharedViewModel);
        binding.setFragment(this);
        recordDialogController.binding = binding.headerBinding;
        recordDialogController.viewModel.isRecording().observe(recordDialogController.fragment.getViewLifecycleOwner(), isRecording -> {
            recordDialogController.updateRecordingIcon(isRecording);
        });

        // The indicators were just created, so none is marked current yet.
        currentStep = -1;
        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // never touches the nulled pad lists; a LiveData that already holds a value delivers it
        // once the owner starts, which sets the picker from getInitialBpmLive.
        looperViewModel.getCurrentStepLive().observe(getViewLifecycleOwner(), this::setCurrentStep);
        looperViewModel.getPagePads(Page.A).observe(getViewLifecycleOwner(), x -> applyPadColors(x, pageAPads));
        looperViewModel.getPagePads(Page.B).observe(getViewLifecycleOwner(), x -> applyPadColors(x, pageBPads));
        looperViewModel.getSegmentLive().observe(getViewLifecycleOwner(), this::setSelectedSegment);
        looperViewModel.getSelectedStepsLive().observe(getViewLifecycleOwner(), this::setMarkedSteps);
        looperViewModel.getSegmentMaskLive().observe(getViewLifecycleOwner(), this::setLoopingPaused);
        looperViewModel.getSegmentSetLive().observe(getViewLifecycleOwner(), this::setLoopingSegments);
        looperViewModel.getActiveSegmentsLive().observe(getViewLifecycleOwner(), this::flashSegments);
        looperViewModel.getPadColor().observe(getViewLifecycleOwner(), this::setStepColor);
        looperViewModel.isActiveLive().observe(getViewLifecycleOwner(), this::setStepsPaused);
        looperViewModel.getInitialBpmLive().observe(getViewLifecycleOwner(), this::setBpm);
        binding.toolbar.setNavigationOnClickListener(v -> {
            navController.d();
        });
        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Only this menu item is handled: it removes the selected segment and logs the action,
            // and other items return false.
            if (item.getItemId() == com.brarato.mixdj.R.id.id0135) {
                looperViewModel.removeSegment();
                analytics.logEvent("Loop", "Delete");
                return true;
            }
            return false;
        });

    }

    /**
     * Each indicator is marked exactly when its index is in the set; numbers outside 0..31 are
     * ignored.
     */
    public final void setMarkedSteps(Set<Integer> markedSteps) {

        for (int i = 0; i < stepIndicators.size(); i++) {
            if (markedSteps.contains(i)) {
                stepIndicators.get(i).beatIndicator.setMarked(true);
            } else {
                stepIndicators.get(i).beatIndicator.setMarked(false);
            }
        }
    }

    /**
     * Sets the new indicator before clearing the old one, and skips a repeated step. Example:
     * current 3, step 4 marks 4, clears 3 and stores 4. step must lie in 0..31.
     */
    public final void setCurrentStep(Integer step) {
        if (currentStep == step) {
            return;
        }
        stepIndicators.get(step).beatIndicator.setCurrent(true);
        if (currentStep != -1)
            stepIndicators.get(currentStep).beatIndicator.setCurrent(false);
        currentStep = step;
    }

    /**
     * Checks pad ids 0..11 on both pages by looking up Segment.obtain(page, id) in the set.
     */
    public final void flashSegments(Set<Segment> segments) {
        for (int i = 0; i < 12; i++) {
            if (segments.contains(Segment.obtain(Page.A, i))) {
                pageAPads.get(i).button.flash();
            }
            if (segments.contains(Segment.obtain(Page.B, i))) {
                pageBPads.get(i).button.flash();
            }
        }
    }

    /**
     * Button i takes the colour of pads[i]; a length mismatch throws before any button changes.
     */
    public final void applyPadColors(Pad[] pads, List<PadButtonSimpleBinding> target) {
        if (pads.length != target.size()) {
            throw new IllegalArgumentException("size is mismatch");
        }
        for (int i = 0; i < pads.length; i++) {
            target.get(i).button.setColor(pads[i].color);
        }
    }

    /**
     * Creates 12 buttons in the given container, each with a listener carrying its page and index
     * so a click selects that exact segment.
     */
    public final List<PadButtonSimpleBinding> createPadButtons(PadsLayout container, Page page) {
        List<PadButtonSimpleBinding> result = new ArrayList<>(12);
        for (int i = 0; i < 12; i++) {
            PadButtonSimpleBinding binding = PadButtonSimpleBinding.inflate(getLayoutInflater(), container, false);
            container.addView(binding.getRoot());
            result.add(binding);
            binding.button.setListener(new LoopPadListener(looperViewModel, page, i));
        }
        return result;
    }

    /**
     * segment must be non-null and its id must be in 0..11. A repeat of the current selection does
     * nothing; otherwise the new pad is highlighted before the previous one is cleared.
     */
    public final void setSelectedSegment(Segment segment) {
        if (segment.equals(selectedSegment)) {
            return;
        }
        if (segment.page == Page.A) {
            pageAPads.get(segment.id).button.setIsHighlighted(true);
        } else {
            pageBPads.get(segment.id).button.setIsHighlighted(true);
        }
        if (selectedSegment != null) {
            if (selectedSegment.page == Page.A) {
                pageAPads.get(selectedSegment.id).button.setIsHighlighted(false);
            } else {
                pageBPads.get(selectedSegment.id).button.setIsHighlighted(false);
            }
        }
        selectedSegment = segment;
    }

    /**
     * A pad is shown as paused where its entry in the mask is false.
     */
    public final void setLoopingPaused(boolean[] active) {
        for (int i = 0; i < 12; i++) {
            pageAPads.get(i).button.setLoopingPaused(!active[e_2.a(Page.A, i)]);
        }
        for (int i = 0; i < 12; i++) {
            pageBPads.get(i).button.setLoopingPaused(!active[e_2.a(Page.B, i)]);
        }
    }

    /**
     * A pad shows as looping exactly when its segment is in the set.
     */
    public final void setLoopingSegments(Set<Segment> segments) {
        for (int i = 0; i < 12; i++) {
            pageAPads.get(i).button.setLooping(segments.contains(Segment.obtain(Page.A, i)));
            pageBPads.get(i).button.setLooping(segments.contains(Segment.obtain(Page.B, i)));
        }
    }

    public final void setStepColor(Pad.Color color) {
        for (BeatIndicatorBinding indicator : stepIndicators) {
            indicator.beatIndicator.setColor(color);
        }
    }

    /**
     * The same paused state goes to every indicator.
     */
    public final void setStepsPaused(final Boolean isPaused) {
        for (BeatIndicatorBinding indicator : stepIndicators) {
            indicator.beatIndicator.setPaused(isPaused);
        }
    }

    /**
     * One class serves all 24 buttons through its page and padIndex; only a click acts, while
     * press, release and disabled touch are ignored.
     */
    static class LoopPadListener implements PadButton.PadListener {

        public final PadEditViewModel looperViewModel;
        public final Page page;
        public final int padIndex;

        public LoopPadListener(PadEditViewModel looperViewModel, Page page, int padIndex) {
            this.looperViewModel = looperViewModel;
            this.page = page;
            this.padIndex = padIndex;
        }

        @Override
        public void onPress() {

        }

        @Override
        public void onClick() {
            looperViewModel.selectSegment(page, padIndex);
        }

        @Override
        public void onRelease() {

        }

        @Override
        public void onDisabledTouch() {

        }
    }
}
