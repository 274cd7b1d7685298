/*
 * Combines a pack's tutorial files with the user's stored progress into TutorialInfo lists, and
 * passes progress saves on to the DAO. observeTutorials hands the file list and the progress list
 * for a pack to mergeTutorials.
 */
package app.cache.repository;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.TutorialFileInfo;
import com.brarato.mixdj.pojos.TutorialInfo;

import app.audio.segment.TutorialFileManager;
import app.cache.dao.TutorialInfoDao;
import app.cache.entity.TutorialProgress;
import app.core.common.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TutorialRepository {
    public final TutorialFileManager tutorialFileSource;
    public final TutorialInfoDao tutorialDao;

    public TutorialRepository(TutorialFileManager tutorialFileSource, TutorialInfoDao tutorialDao) {
        this.tutorialFileSource = tutorialFileSource;
        this.tutorialDao = tutorialDao;
    }

    /**
     * Sorts the file list in place by index, then walks the progress list with a single iterator,
     * so progress entries must be sorted by tutorialId in ascending order to match.
     */
    public static List<TutorialInfo> mergeTutorials(
        List<TutorialFileInfo> tutorialFileInfos,
        List<TutorialProgress> userTutorialProgresses) {
        // sort tutorial file infos
        Collections.sort(tutorialFileInfos, (tti1, tti2) ->
            Integer.compare(tti1.getIndex(), tti2.getIndex())
        );

        // merge tutorials
        boolean previousTutorialIsFinished = true;
        Iterator<TutorialProgress> itr = userTutorialProgresses.iterator();
        TutorialProgress curProgress = itr.hasNext() ? itr.next() : null;
        List<TutorialInfo> tutorials = new ArrayList<>(tutorialFileInfos.size());
        for (int i = 0; i < tutorialFileInfos.size(); i++) {
            TutorialInfo tutorial;
            TutorialFileInfo tutorialFileInfo = tutorialFileInfos.get(i);
            if (null != curProgress && curProgress.tutorialId == tutorialFileInfo.getIndex()) {
                tutorial = new TutorialInfo(tutorialFileInfo, curProgress, false);
                previousTutorialIsFinished = curProgress.stars > 0;
                curProgress = itr.hasNext() ? itr.next() : null;
            } else {
                // A progress whose id never appears among the files is never consumed, so every
                // later tutorial logs this warning and none of them gets progress.
                if (null != curProgress) {
                    // should not happened if the data is in correct order.
                    Logger.warn("TutorialRepository", "Discontinuous user tutorial info detected.");
                }
                // Example: files 0 to 3, with progress for 0 (2 stars) and 1 (0 stars). Tutorials
                // 0 and 1 get their progress and false, and 1 clears the flag, so 2 and 3 get no
                // progress and true. If 1 had stars, 2 would get false and only 3 would get true.
                tutorial = new TutorialInfo(tutorialFileInfo, null, !previousTutorialIsFinished);
                previousTutorialIsFinished = false;
            }
            tutorials.add(tutorial);
        }
        return tutorials;
    }

    public Observable<List<TutorialInfo>> observeTutorials(PackFileInfo pack) {
        Observable<List<TutorialFileInfo>> fileInfoSource =
                tutorialFileSource.loadTutorials(pack).b(Schedulers.a()).d();
        Observable<List<TutorialProgress>> metaDataSource =
                tutorialDao.getTutorialsByPackName(pack.name);

        // The list emitted by fileInfoSource is sorted in place each time mergeTutorials runs on
        // it.
        return Observable.a(fileInfoSource, metaDataSource, TutorialRepository::mergeTutorials);
    }

    public Completable saveTutorialProgress(int tutorialIndex, String packName,
                                     int score, int stars) {


        return tutorialDao.upsertTutorialInfo(tutorialIndex, packName, score, stars)
                          .b(Schedulers.a());
    }

}
