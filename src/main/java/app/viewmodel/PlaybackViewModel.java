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
 * Backs the playback screen: title, ready, favorite and mute state, plus navigation and event
 * triggers.
 */
public class PlaybackViewModel extends AppViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue<Boolean>> loadingEvents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>();
    public final MediatorLiveData<String> displayTitle;

    public final BeatLooper mixer;
    public final PackManager packManager;
    public final Context context;
    public final Conductor conductor;
    public final AbTestManager abTestManager;

    public PlaybackViewModel(Application application, PackManager packManager, BeatLooper mixer, Conductor conductor, AbTestManager abTestManager) {
        super(application.getApplicationContext());
        this.context = application.getApplicationContext();
        this.packManager = packManager;
        this.conductor = conductor;

        disposables.add(packManager.currentPack
                .subscribe(packData -> title.setValue(packData.keyboardInfo.displayName)));
        // Moves to the main thread because setValue requires it. The other subscriptions here have
        // no observeOn, so their sources must already emit on the main thread.
        disposables.add(packManager.loading.observeOn(AndroidSchedulers.mainThread())
                .subscribe(isPlaying::setValue));

        this.mixer = mixer;

        // Emits only after both patterns and mutes have emitted once.
        disposables.add(Observable.combineLatest(
                mixer.patternSubject, mixer.maskSubject, BeatLooper::hasEnabledSegment)
                .subscribe(isReady::setValue));

        disposables.add(mixer.alternateSubject.subscribe(isFavorite::setValue));

        this.abTestManager = abTestManager;

        // isMuted follows whether the pack has a beat pattern; it shows the page-mode checkbox and
        // the info icon. Only a true value records a play.
        disposables.add(mixer.playingSubject
                .subscribe(playing -> {
                    if (playing) {
                        abTestManager.recordPlay();
                    }
                    isMuted.setValue(playing);
                }));

        // displayTitle shows the fixed string while isPlaying is true or unset, and the pack title
        // otherwise.
        MediatorLiveData<String> titleMediator = new MediatorLiveData<>();
        String playingTitle = context.getString(R.string.str0045);
        titleMediator.addSource(isPlaying, b -> {
            // b is unboxed here, so isPlaying must never be set to null.
            if (b) {
                titleMediator.setValue(playingTitle);
            } else {
                titleMediator.setValue(title.getValue());
            }
        });
        titleMediator.addSource(title, packTitle -> {
            Boolean b = isPlaying.getValue();
            // An unset isPlaying counts as playing, so the pack title stays hidden until loading
            // reports false.
            if (b == null || b) {
                titleMediator.setValue(playingTitle);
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

    public LiveData<Boolean> getLoadingEvents() {
        // Returns isMuted. loadingEvents is exposed by getEvents2.
        return isMuted;
    }

    public LiveData<Boolean> getFavorite() {
        return isFavorite;
    }

    public LiveData<Boolean> getReady() {
        return isReady;
    }

    public LiveData<String> getTitle() {
        return displayTitle;
    }

    public LiveData<OneShotValue<Boolean>> getEvents2() {
        return loadingEvents;
    }

    public void openSettings() {
        navigate(new ActionOnlyNavDirections(R.id.id0033));
    }

    public void startPlayback() {
        mixer.setUseAlternatePattern(false);
        loadingEvents.setValue(new OneShotValue<>(true));
        // On API 21 and later the event carries a resource integer. Below that it carries 0.
        if (Build.VERSION.SDK_INT >= 21) {
            postEvent(this.context.getResources().getInteger(R.integer.integer0005));
        } else {
            postEventZero();
        }
    }

    public void stopPlayback() {
        mixer.start();
    }

    public void resetPlayback() {
        mixer.stop();
    }

    public void openTutorial() {
        mixer.setUseAlternatePattern(false);
        navigate(new ActionOnlyNavDirections(R.id.id0034));
    }

    // Leaves page mode, or enters it with the mute states stored for the page.
    public void selectPage(Page page) {
        // The lock is read once, so the inner locked checks all see this same value.
        boolean locked = mixer.restoring;
        if (!locked) {
            if (mixer.useAlternatePattern) {
                if (!locked && mixer.hasAlternatePattern()) {
                    mixer.updateSegmentMask();
                }
            } else if (!locked && mixer.hasAlternatePattern()) {
                mixer.setUseAlternatePattern(true);
                // Patterns are republished before the mutes are restored, so pattern observers
                // update first.
                mixer.patternSubject.onNext(mixer.copyPatterns());
                Object pageMutes = mixer.pageStates.get(page);
                boolean[] currentMutes = mixer.segmentMask;
                // The page entry must be a non-null boolean[] at least currentMutes.length long.
                // Otherwise arraycopy throws.
                System.arraycopy(pageMutes, 0, currentMutes, 0, currentMutes.length);
                // Publishes the same array instance that was just overwritten in place.
                mixer.maskSubject.onNext(mixer.segmentMask);
            }
        }
    }
}
