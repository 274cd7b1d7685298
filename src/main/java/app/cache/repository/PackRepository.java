/*
 * Builds the live pack list by joining three sources: the remote catalogue from PackServiceImpl,
 * per-pack tutorial statistics from the DAO, and each pack's status from PackFileManager's status
 * cache. loadPacks pairs remote packs with their statistics by name. toPackInfos then turns every
 * pair into a PackInfo stream and combines those streams into one list. Status cache entries are
 * keyed by pack name and shared between calls.
 */
package app.cache.repository;

import androidx.core.util.Pair;

import com.brarato.mixdj.pojos.PackInfo;
import com.brarato.mixdj.pojos.RemotePackInfo;
import com.brarato.mixdj.pojos.UserTutorialStatistics;

import app.audio.segment.PackFileManager;
import app.cache.dao.UserPackDao;
import app.core.common.ReactiveCache;
import app.pack.PackServiceImpl;
import app.pack.RemotePackApi;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackRepository {
    public final UserPackDao userPackDao;
    public final PackFileManager packManager;
    public final RemotePackApi remoteApi;

    public PackRepository(UserPackDao userPackDao, RemotePackApi remoteApi,
                          PackFileManager packManager) {
        this.userPackDao = userPackDao;
        this.remoteApi = remoteApi;
        this.packManager = packManager;
    }

    public Observable<List<PackInfo>> loadPacks() {
        Observable<List<UserTutorialStatistics>> userStats = userPackDao.getUserTutorialStatistics();
        // remoteApi must be a PackServiceImpl, or this cast throws ClassCastException.
        // loadResources is called only while resourceLoad is still null, before resourceLoad is
        // used.
        PackServiceImpl packService = (PackServiceImpl) remoteApi;
        if (packService.resourceLoad == null) {
            packService.loadResources();
        }
        return Observable.a(packService.resourceLoad, userStats, this::pairWithStatistics)
                  .a((Function<List<Pair<RemotePackInfo, UserTutorialStatistics>>, ObservableSource<List<PackInfo>>>) this::toPackInfos);
    }

    public final List<Pair<RemotePackInfo, UserTutorialStatistics>> pairWithStatistics(
        List<RemotePackInfo> remotePacks, List<UserTutorialStatistics> userStats) {

        // A later statistics entry with the same name overwrites an earlier one, and a pack with
        // no entry gets null. For example, packs A and B with statistics only for B give (A, null)
        // and (B, statsB).
        Map<String, UserTutorialStatistics> packNameStatsMap =
                new HashMap<>(userStats.size());
        for (UserTutorialStatistics stats : userStats) {
            packNameStatsMap.put(stats.name, stats);
        }
        List<Pair<RemotePackInfo, UserTutorialStatistics>> packStats =
                new ArrayList<>(remotePacks.size());
        for (RemotePackInfo pack : remotePacks) {
            packStats.add(new Pair<>(pack, packNameStatsMap.get(pack.getName())));
        }
        return packStats;
    }

    public final ObservableSource<List<PackInfo>> toPackInfos(
        List<Pair<RemotePackInfo, UserTutorialStatistics>> packStats) {
        List<ObservableSource<PackInfo>> allStreams = new ArrayList<>(packStats.size());
        for (Pair<RemotePackInfo, UserTutorialStatistics> pair : packStats) {

            String packName = pair.first.getName();
            ReactiveCache<String, PackFileManager.PackStatus> statusCache = packManager.statusCache;
            // one shared entry per pack; only the entry that got stored is started
            ReactiveCache<String, PackFileManager.PackStatus>.LoadingEntry entry = statusCache.entries.get(packName);
            if (entry == null) {
                ReactiveCache<String, PackFileManager.PackStatus>.LoadingEntry newEntry = statusCache.new LoadingEntry(packName);
                // putIfAbsent followed by a fresh get leaves every racing caller holding the one
                // stored entry, and the identity check tells the caller whose entry won.
                statusCache.entries.putIfAbsent(packName, newEntry);
                entry = statusCache.entries.get(packName);
                if (entry == newEntry) {
                    newEntry.subject.a(ReactiveCache.LOAD_SIGNAL);
                }
            }

            allStreams.add(entry.stream.c(status -> new PackInfo(
                pair.first,
                pair.second,
                status.installed,
                status.version
            )));
        }

        Function<Object[], List<PackInfo>> combiner = objs -> {
            List<PackInfo> packList = new ArrayList<>(objs.length);
            for (Object pack : objs) {
                packList.add((PackInfo) pack);
            }
            return packList;
        };
        // With the default buffer size of 128, 256 is passed to the combine operator.
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(allStreams, "sources is null");
        ObjectHelper.requireNonNull(combiner, "combiner is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // combineLatest emits a list only after every pack stream has produced a value, then again
        // whenever any stream changes. Values come in source order, so the list follows packStats.
        // With no packs it completes without emitting a list.
        return RxJavaPlugins.onAssembly(
                new ObservableCombineLatest<PackInfo, List<PackInfo>>(null, allStreams, combiner, bufferSize << 1, false));
    }

}
