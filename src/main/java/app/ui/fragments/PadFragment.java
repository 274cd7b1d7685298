/*
 * Shows one page of twelve pad buttons and links them to a PageViewModel. newInstance stores the
 * page name in the arguments, and c resolves it into the view model's page. a builds the pad
 * views, then subscribes them to four view model streams that set colors, looping, paused looping
 * and flashes. Each button reports touches back by index through PadButtonListener, and ia drops
 * the view references.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.q.E;

import com.brarato.mixdj.customviews.PadButton;
import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;

import app.databinding2.PadButtonBinding;
import app.databinding2.PadsLayoutBinding;
import app.viewmodel.PageViewModel;

public class PadFragment extends f.a.a.c_2 {

    public E.b_2 viewModelFactory;

    private static final int PAD_COUNT = 12;

    public PageViewModel viewModel;
    public PadsLayoutBinding binding;
    /**
     * Holds one binding per pad, in the same order as each listener's index and as the arrays the
     * view model sends.
     */
    public PadButtonBinding[] padViews;

    public static PadFragment newInstance(Page page) {
        PadFragment fragment = new PadFragment();

        Bundle args = new Bundle();
        // The enum constant's name is stored so that c can rebuild the Page with valueOf.
        args.putString("PAGE", page.name());
        fragment.m(args);

        return fragment;
    }

    @Override public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(PageViewModel.class);
        String pageName = g.getString("PAGE");
        // Without a "PAGE" string from newInstance, valueOf throws and the view model gets no
        // page.
        Page page = Page.valueOf(pageName);
        viewModel.setPage(page);
    }

    @Override public void ia() {
        super.ia();
        padViews = null;
        binding = null;
    }

    @Override public View a(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding = PadsLayoutBinding.inflate(inflater, container, false);
        return binding.m;
    }

    @Override public void a(View view, Bundle savedInstanceState) {
        // The array is filled before any observer is registered, since every callback below
        // indexes into it.
        padViews = new PadButtonBinding[PAD_COUNT];
        for (int i = 0; i < PAD_COUNT; i++) {
            PadButtonBinding padView = PadButtonBinding.inflate(G(), binding.pads, false);
            binding.pads.addView(padView.m);
            padViews[i] = padView;
            padView.padButton.setListener(new PadButtonListener(viewModel, i));
        }

        // Each observed array is walked over all PAD_COUNT positions, so a shorter one throws
        // ArrayIndexOutOfBoundsException, and applyPads demands an exact length match.
        viewModel.getPads().a(n(), this::applyPads);
        viewModel.getUsedSegments().a(n(), this::setLooping);
        viewModel.getPageSegments().a(n(), this::setLoopingPaused);
        viewModel.getActiveSegments().a(n(), this::flashActivePads);
    }

    public final void flashActivePads(boolean[] selection) {
        for (int i = 0; i < padViews.length; i++) {
            if (selection[i]) {
                padViews[i].padButton.flash();
            }
        }
    }

    public final void setLoopingPaused(boolean[] selection) {
        for (int i = 0; i < padViews.length; i++) {
            // The flag is inverted: a pad whose page entry is false is marked paused, so
            // selection[2] false pauses pad 2.
            padViews[i].padButton.setLoopingPaused(!selection[i]);
        }
    }

    public final void setLooping(boolean[] selection) {
        for (int i = 0; i < padViews.length; i++) {
            padViews[i].padButton.setLooping(selection[i]);
        }
    }

    public final void applyPads(Pad[] pads) {
        if (pads.length != padViews.length) {
            throw new RuntimeException("Views' count and pads' count mismatch.");
        }
        for (int i = 0; i < padViews.length; i++) {
            PadButtonBinding padView = padViews[i];
            Pad pad = pads[i];
            // Only the color is copied from each Pad.
            padView.padButton.setColor(pad.color);
        }
    }

    /**
     * Binds one button to a fixed index, so each of the twelve buttons drives its own segment in
     * the view model.
     */
    static class PadButtonListener implements PadButton.PadListener {

        public final PageViewModel viewModel;
        public final int index;

        public PadButtonListener(PageViewModel viewModel, int index) {
            this.viewModel = viewModel;
            this.index = index;
        }

        /**
         * Click toggles the pad's segment in the looper, press plays it and release stops it.
         * Touches on a disabled pad do nothing.
         */
        @Override public void onClick() {
            viewModel.toggleSegment(index);
        }

        @Override public void onDisabledTouch() {

        }

        @Override public void onPress() {
            viewModel.playSegment(index);
        }

        @Override public void onRelease() {
            viewModel.stopSegment(index);
        }
    }
}
