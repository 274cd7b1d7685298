/*
 * Mirrors packManager and beatLooper streams into LiveData for the playback screen and turns user
 * actions into looper calls, navigation and events. The title shown to the UI is displayTitle, a
 * mediator that switches between a loading string and the pack title, driven by the title and
 * isLoading sources. Readiness is derived from the pattern and mask streams together, and page
 * selection copies a stored per-page mask into the looper. Every Rx subscription is held in
 * disposables and ended in onCleared.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Page;

import app.audio.segment.AbTestManager;
import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.audio.segment.PackManager;
import app.core.common.OneShotValue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * Backs the playback screen: title, ready, page-mode and beat-pattern state, plus navigation and event
 * triggers.
 */
public class PlaybackViewModel extends AppViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue<Boolean>> openPacksEvents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPageMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasBeatPattern = new MutableLiveData<>();
    public final MediatorLiveData<String> displayTitle;

    public final BeatLooper beatLooper;
    public final PackManager packManager;
    public final Context context;
    public final Conductor conductor;
    public final AbTestManager abTestManager;

    public PlaybackViewModel(Application application, PackManager packManager, BeatLooper beatLooper, Conductor conductor, AbTestManager abTestManager) {
        super(application.getApplicationContext());
        this.context = application.getApplicationContext();
        this.packManager = packManager;
        this.conductor = conductor;

        disposables.add(packManager.currentPack
                .subscribe(packData -> title.setValue(packData.keyboardInfo.displayName)));
        // The loading stream is moved to the main thread because setValue may only be called
        // there; the other streams are subscribed without a scheduler switch and must already emit
        // on it.
        disposables.add(packManager.loading.observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLoading::setValue));

        this.beatLooper = beatLooper;

        // isReady is set only after both the patterns and the mask have emitted, and then again on
        // every change of either.
        disposables.add(Observable.combineLatest(
                beatLooper.patternSubject, beatLooper.maskSubject, BeatLooper::hasEnabledSegment)
                .subscribe(isReady::setValue));

        disposables.add(beatLooper.useAlternatePatternSubject.subscribe(isPageMode::setValue));

        this.abTestManager = abTestManager;

        // hasBeatPattern is whether the pack has a beat pattern; it shows the page-mode checkbox
        // and the info icon. Only a true value records a play.
        disposables.add(beatLooper.hasAlternatePatternSubject
                .subscribe(hasPattern -> {
                    if (hasPattern) {
                        abTestManager.recordPlay();
                    }
                    hasBeatPattern.setValue(hasPattern);
                }));

        // displayTitle shows the fixed string while isLoading is true or unset, and the pack title
        // otherwise.
        MediatorLiveData<String> titleMediator = new MediatorLiveData<>();
        // The loading string is read once, at construction.
        String loadingTitle = context.getString(R.string.str0045);
        titleMediator.addSource(isLoading, b -> {
            // b is unboxed here, so isLoading must never be set to null.
            if (b) {
                titleMediator.setValue(loadingTitle);
            } else {
                titleMediator.setValue(title.getValue());
            }
        });
        // Both sources apply the same rule, so whichever changes last decides the shown value; the
        // mediator follows its sources only while it is itself observed.
        titleMediator.addSource(title, packTitle -> {
            Boolean b = isLoading.getValue();
            // An unset isLoading counts as loading, so the pack title stays hidden until loading
            // reports false.
            if (b == null || b) {
                titleMediator.setValue(loadingTitle);
            } else {
                titleMediator.setValue(packTitle);
            }
        });
        displayTitle = titleMediator;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
        disposables.clear();
    }

    public LiveData<Boolean> getHasBeatPattern() {
        return hasBeatPattern;
    }

    public LiveData<Boolean> getPageMode() {
        return isPageMode;
    }

    public LiveData<Boolean> getReady() {
        return isReady;
    }

    public LiveData<String> getTitle() {
        return displayTitle;
    }

    public LiveData<OneShotValue<Boolean>> getOpenPacksEvents() {
        return openPacksEvents;
    }

    public void openLooper() {
        navigate(new ActionOnlyNavDirections(R.id.id0033));
    }

    public void openPacks() {
        // Page mode is switched off before the packs event fires.
        beatLooper.setUseAlternatePattern(false);
        openPacksEvents.setValue(new OneShotValue<>(true));
        if (Build.VERSION.SDK_INT >= 21) {
            // Uses the same event choice as PacksViewModel.enterPackIfReady: a resource integer on
            // API 21 and above, otherwise 0.
            postEvent(this.context.getResources().getInteger(R.integer.integer0005));
        } else {
            postEventZero();
        }
    }

    public void startLooper() {
        beatLooper.start();
    }

    public void stopLooper() {
        beatLooper.stop();
    }

    public void openTutorial() {
        // Page mode is also switched off before the tutorial opens.
        beatLooper.setUseAlternatePattern(false);
        navigate(new ActionOnlyNavDirections(R.id.id0034));
    }

    // Leaves page mode, or enters it with the mute states stored for the page.
    public void selectPage(Page page) {
        boolean locked = beatLooper.restoring;
        if (!locked) {
            // When page mode is already on, the page argument is not used and only the segment
            // mask is refreshed.
            if (beatLooper.useAlternatePattern) {
                if (!locked && beatLooper.hasAlternatePattern()) {
                    beatLooper.updateSegmentMask();
                }
            } else if (!locked && beatLooper.hasAlternatePattern()) {
                beatLooper.setUseAlternatePattern(true);
                // The patterns are republished right after the switch, so isReady and any other
                // pattern subscribers recompute.
                beatLooper.patternSubject.onNext(beatLooper.copyPatterns());
                // pageMasks.get(page) must return a boolean array at least as long as segmentMask,
                // or arraycopy throws.
                Object pageMutes = beatLooper.pageMasks.get(page);
                boolean[] currentMutes = beatLooper.segmentMask;
                // The page mutes are copied into the existing segmentMask array in place, and that
                // same array instance is then emitted.
                System.arraycopy(pageMutes, 0, currentMutes, 0, currentMutes.length);
                beatLooper.maskSubject.onNext(beatLooper.segmentMask);
            }
        }
    }
}
