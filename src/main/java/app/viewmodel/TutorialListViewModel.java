/*
 * Lists the tutorials of the current pack and opens one on request. The constructor follows
 * PackManager.currentPack and, through the repository's observeTutorials, publishes each resulting
 * list to tutorialsLive; errors are logged and shown as a message. openTutorial reads that list,
 * so tutorials must have arrived first.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.TutorialInfo;

import app.audio.segment.AbTestManager;
import app.audio.segment.PackManager;
import app.cache.repository.TutorialRepository;
import app.core.common.Logger;
import app.core.common.OneShotValue;

import g.a.b.b_2;
import g.a.b.c_2;

import java.util.List;

public class TutorialListViewModel extends AppViewModel {


    public final TutorialRepository tutorialRepository;

    public u<List<TutorialInfo>> tutorialsLive
            = new u<>();
    public u<OneShotValue<Boolean>> loadingLive
            = new u<>();

    public final PackManager packManager;

    public b_2 disposables = new b_2();
    public final AbTestManager analytics;

    public TutorialListViewModel(Application application,
                                 TutorialRepository tutorialRepository,
                                 PackManager packManager, AbTestManager analytics) {
        super(application.getApplicationContext());
        this.tutorialRepository = tutorialRepository;
        this.packManager = packManager;
        c_2 disposable = this.packManager.currentPack
                .d()
                .b(this.tutorialRepository::observeTutorials)
                .a(g.a.a.a.b_2.a())
                .a(tutorialsLive::a,
                        err -> {
                            Logger.warn("TutorialListViewModel", "Error occurred while fetching tutorials", err);
                            postMessageRes(R.string.str0026);
                        });
        disposables.b(disposable);
        this.analytics = analytics;
    }

    /**
     * index is a position in tutorialsLive's list, while navigation receives the tutorial's own
     * getIndex value; locked tutorials are ignored.
     */
    public void openTutorial(int index) {
        final TutorialInfo info = tutorialsLive.a().get(index);
        if (info.isLocked())
            return;

        // Only tutorials numbered 4 or lower are reported to analytics.
        if (info.getIndex() <= 4)
            analytics.logTutorialEntered();

        // The loading event is emitted before navigate is called.
        loadingLive.a(new OneShotValue<>(true));
        int tutorialIndex = info.getIndex();
        navigate(new app.ui.fragments.ActionTutorialListFragmentToTutorialFragment(
                tutorialIndex,
                null));
    }

    public LiveData<OneShotValue<Boolean>> loadingState() {
        return loadingLive;
    }

    public LiveData<List<TutorialInfo>> tutorials() {
        return tutorialsLive;
    }


}
