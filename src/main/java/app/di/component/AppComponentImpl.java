/*
 * Wires the app's object graph by hand and injects it into the application, two receivers,
 * MainActivity and the fragments below it. initialize() builds every app-level Binding in
 * dependency order. After that, each injector's a(...) method only fills fields by calling get()
 * on those shared bindings. Class-keyed dispatch maps nest downward: the activity subcomponent
 * copies the app map and adds nine fragments, and MainFragment and PersonalFragment each copy that
 * map and add three child fragments. A new MainActivitySubcomponentImpl is built per create()
 * call, and it adds two bindings of its own, single within it, on top of the app-level graph.
 */
package app.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.audio.segment.AbTestManager;
import app.audio.segment.AbTestManagerFactory;
import app.audio.segment.AdvertisementManager;
import app.audio.segment.AdvertisementManagerFactory;
import app.audio.segment.BeatLooperFactory;
import app.audio.segment.BeggarAlarmScheduler;
import app.audio.segment.BeggarAlarmSchedulerFactory;
import app.audio.segment.Conductor;
import app.audio.segment.ConductorFactory;
import app.audio.segment.TutorialParamsFactory;
import app.audio.segment.DebugManager;
import app.audio.segment.DebugManagerFactory;
import app.audio.segment.DrumPadNotifier;
import app.audio.segment.DrumPadNotifierFactory;
import app.audio.segment.FlurryManager;
import app.audio.segment.FlurryManagerFactory;
import app.audio.segment.InteractionTutorial;
import app.audio.segment.InteractionTutorialFactory;
import app.audio.segment.PackAssetReaderFactory;
import app.audio.segment.PackFileManagerFactory;
import app.audio.segment.PackManager;
import app.audio.segment.PackManagerFactory;
import app.audio.segment.RateManager;
import app.audio.segment.RateManagerFactory;
import app.audio.segment.RecordFileManagerFactory;
import app.audio.segment.SegmentPlayerFactory;
import app.audio.segment.ThumbnailUriBuilder;
import app.audio.segment.ThumbnailUriBuilderFactory;
import app.audio.segment.TutorialFileManagerFactory;
import app.cache.repository.LocalPackLoaderFactory;
import app.cache.repository.LooperStateRepositoryFactory;
import app.cache.repository.PackRepositoryFactory;
import app.cache.repository.RecordRepositoryFactory;
import app.cache.repository.TutorialRepositoryFactory;
import app.core.common.ClockFactory;
import app.core.common.FilePlayerFactory;
import app.core.common.MusicFilePlayerFactory;
import app.di.factory.ViewModelFactory;
import app.di.factory.ViewModelFactoryProvider;
import app.di.module.AppDatabaseProvider;
import app.di.module.BeggarAlarmReceiverSubcomponent;
import app.di.module.CacheModule;
import app.di.module.DatabaseModule;
import app.di.module.DebugFragmentSubcomponent;
import app.di.module.GsonModule;
import app.di.module.GsonProvider;
import app.di.module.HttpCacheProvider;
import app.di.module.LooperDaoProvider;
import app.di.module.LooperFragmentSubcomponent;
import app.di.module.MainActivitySubcomponent;
import app.di.module.MainFragmentSubcomponent;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientFactory;
import app.di.module.PacksFragmentSubcomponent;
import app.di.module.PadFragmentSubcomponent;
import app.di.module.RecentPacksFragmentSubcomponent;
import app.di.module.PersonalFragmentSubcomponent;
import app.di.module.RecorderFactory;
import app.di.module.PlaybackResolver;
import app.di.module.PlayerModule;
import app.di.module.RecorderProvider;
import app.di.module.PreferenceFragmentSubcomponent;
import app.di.module.ProcessLifecycleProvider;
import app.di.module.ProjectsFragmentSubcomponent;
import app.di.module.RebootReceiverSubcomponent;
import app.di.module.RecordDaoProvider;
import app.di.module.RemotePackApiFactory;
import app.di.module.ResourcesFactory;
import app.di.module.SampleRateFactory;
import app.di.module.TutorialCompletedFragmentSubcomponent;
import app.di.module.TutorialFragmentSubcomponent;
import app.di.module.TutorialInfoDaoProvider;
import app.di.module.TutorialListFragmentSubcomponent;
import app.di.module.UserPackDaoProvider;
import app.pack.NetworkMonitorProvider;
import app.pack.PackServiceImplProvider;
import app.pack.RemotePackApi;
import app.receiver.RebootReceiver;
import app.recording.Recorder;
import app.recording.WavFileWriterProvider;
import app.recording.WavSourceOpenerFactory;
import app.ui.fragments.PadFragment;
import app.ui.fragments.RecentPacksFragment;
import app.ui.fragments.ProjectsFragment;
import app.ui.packs.LocalPackAdapter;
import app.ui.packs.LocalPackFactoryProvider;
import app.ui.packs.MultiPackFactoryProvider;
import app.ui.packs2.ChannelPacksScreen;
import app.ui.packs2.ChannelPacksScreenProvider;
import app.ui.packs2.PacksPresenter;
import app.ui.packs2.PacksPresenterProvider;
import app.ui.packs2.VideoAdPackDownloaderProvider;
import app.viewmodel.TutorialCompletedViewModel_Factory;
import app.viewmodel.PacksViewModel;
import app.viewmodel.PacksViewModel_Factory;
import app.viewmodel.PadEditViewModel;
import app.viewmodel.PadEditViewModel_Factory;
import app.viewmodel.PageViewModel;
import app.viewmodel.PageViewModelFactory;
import app.viewmodel.PlaybackViewModel;
import app.viewmodel.PlaybackViewModel_Factory;
import app.viewmodel.RecentPacksViewModel;
import app.viewmodel.RecentPacksViewModelFactory;
import app.viewmodel.RecordListViewModel;
import app.viewmodel.RecordListViewModelFactory;
import app.viewmodel.RecordViewModel;
import app.viewmodel.RecordViewModel_Factory;
import app.viewmodel.TutorialCompletedViewModel;
import app.viewmodel.TutorialListViewModel;
import app.viewmodel.TutorialListViewModel_Factory;
import app.viewmodel.TutorialViewModel;
import app.viewmodel.TutorialViewModelFactory;

import com.brarato.mixdj.CosmosApplication;
import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.receivers.BeggarAlarmReceiver;
import com.brarato.mixdj.views.DebugFragment;
import com.brarato.mixdj.views.LooperFragment;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.brarato.mixdj.views.PersonalFragment;
import com.brarato.mixdj.views.PreferenceFragment;
import com.brarato.mixdj.views.TutorialCompletedFragment;
import com.brarato.mixdj.views.TutorialFragment;
import com.brarato.mixdj.views.TutorialListFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The application component. It injects CosmosApplication and, through the injector-factory maps
 * it hands to the injecting bases, the receivers, MainActivity and its fragments. Bindings marked
 * single keep one instance for the life of the component (or of the activity subcomponent).
 */
public final class AppComponentImpl implements CosmosApplicationInjector {
  /**
   * Read only inside initialize(), by HttpCacheProvider.
   */
  private final CacheModule cacheModule;

  /**
   * Shared by OkHttpClientFactory, ResourcesFactory and RemotePackApiFactory in initialize().
   */
  private final NetworkModule networkModule;

  /**
   * Feeds AppDatabaseProvider and the four DAO providers, which all read the same database
   * binding.
   */
  private final DatabaseModule databaseModule;

  /**
   * Passed only to RecorderFactory, together with playbackComponentBuilderProvider.
   */
  private final PlaybackResolver playbackResolver;

  private final GsonModule gsonModule;

  /**
   * The receiver and activity factory providers become the values of injectorFactories, so the map
   * holds these same objects.
   */
  private Provider beggarAlarmReceiverSubcomponentFactoryProvider;

  private Provider mainActivitySubcomponentFactoryProvider;

  private Provider rebootReceiverSubcomponentFactoryProvider;

  /**
   * Handed to RecorderFactory; it appears in no dispatch map.
   */
  private Provider playbackComponentBuilderProvider;

  /**
   * App-level dispatch map from injected class to its subcomponent factory provider;
   * MainActivitySubcomponentImpl copies it into its own larger map.
   */
  private Map<Class<?>, Provider<?>> injectorFactories;

  /**
   * get() always returns the Application given to the constructor; most factories below take it.
   */
  private Binding applicationProvider;

  /**
   * Single, so AbTestManager, the DAO providers and the repositories that take it all share one
   * database.
   */
  private Binding appDatabaseProvider;

  private Binding abTestManagerProvider;

  private Binding flurryManagerProvider;

  private Binding drumPadNotifierProvider;

  private Binding beggarAlarmSchedulerProvider;

  private Binding rateManagerProvider;

  private Binding packAssetReaderProvider;

  private Binding segmentPlayerProvider;

  private Binding recorderProvider;

  private Binding looperDaoProvider;

  private Binding looperStateRepositoryProvider;

  private Binding beatLooperProvider;

  private Binding conductorProvider;

  private Binding gsonProvider;

  private Binding clockProvider;

  /**
   * Created in initialize() with no source, and given one only after PackFileManager and the local
   * pack loader exist; a get() before that has no source to delegate to.
   */
  private Binding packManagerProvider;

  private Binding tutorialRepositoryProvider;

  private Binding debugManagerProvider;

  private Binding thumbnailUriBuilderProvider;

  private Binding okHttpClientProvider;

  /**
   * Unscoped: each get() builds a new i.B around the one OkHttpClient held by
   * okHttpClientProvider.
   */
  private Binding httpClientProvider;

  private Binding packFileManagerProvider;

  private Binding userPackDaoProvider;

  private Binding localPackLoaderProvider;

  private Binding tutorialInfoDaoProvider;

  private Binding tutorialFileManagerProvider;

  private Binding resourcesRequestProvider;

  /**
   * Unscoped lambda binding whose source is fixed at creation, unlike the two cycle bindings.
   */
  private Binding resourcesCallProvider;

  private Binding networkMonitorProvider;

  private Binding packServiceImplProvider;

  private Binding remotePackApiProvider;

  private Binding packRepositoryProvider;

  private Binding httpCacheProvider;

  private Binding musicFilePlayerProvider;

  private Binding downloaderFactoryProvider;

  private Binding recordDaoProvider;

  private Binding recordFileManagerProvider;

  private Binding recordRepositoryProvider;

  private Binding filePlayerProvider;

  private Binding tutorialParamsProvider;

  private Binding packsViewModelProvider;

  private Binding padEditViewModelProvider;

  private Binding pageViewModelProvider;

  private Binding playbackViewModelProvider;

  private Binding recentPacksViewModelProvider;

  private Binding recordListViewModelProvider;

  private Binding recordViewModelProvider;

  private Binding tutorialCompletedViewModelProvider;

  private Binding tutorialListViewModelProvider;

  private Binding tutorialViewModelProvider;

  /**
   * Wraps a fixed map of ten view model classes to their unscoped providers; the map itself is
   * built once.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Binding viewModelFactoryProvider;

  private Binding localPackAdapterFactoryProvider;

  private Binding multiPackAdapterFactoryProvider;

  private Binding packsPresenterFactoryProvider;

  private Binding channelPacksScreenFactoryProvider;

  /**
   * The last argument is unused; CosmosApplication passes null.
   */
  public AppComponentImpl(CacheModule cacheModule, NetworkModule networkModule,
      DatabaseModule databaseModule, PlaybackResolver playbackResolver, GsonModule gsonModule,
      Application application, Object unused) {
    this.cacheModule = cacheModule;
    this.networkModule = networkModule;
    this.databaseModule = databaseModule;
    this.playbackResolver = playbackResolver;
    this.gsonModule = gsonModule;
    // The modules must be stored before this call, because the providers it builds read these
    // fields.
    initialize(application);
  }

  /**
   * Wires every app-level binding. PackManager and TutorialRepository are created empty and filled
   * in last, because DebugManager (through ThumbnailUriBuilder and PackFileManager) needs both.
   */
  private void initialize(Application application) {
    // Built first: injectorFactories takes three of them, and RecorderFactory below takes
    // playbackComponentBuilderProvider.
    this.beggarAlarmReceiverSubcomponentFactoryProvider = new AppComponentProviderA(this);
    this.mainActivitySubcomponentFactoryProvider = new AppComponentProviderC(this);
    this.rebootReceiverSubcomponentFactoryProvider = new AppComponentProviderE(this);
    this.playbackComponentBuilderProvider = new AppComponentProviderG(this);
    // Three entries, so the application's injector can dispatch only these two receivers and
    // MainActivity; fragments are found through the activity's map.
    this.injectorFactories = MapBuilder.<Class<?>, Provider<?>>newMapBuilder(3)
        .put(BeggarAlarmReceiver.class, beggarAlarmReceiverSubcomponentFactoryProvider)
        .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
        .put(RebootReceiver.class, rebootReceiverSubcomponentFactoryProvider)
        .build();
    // InstanceFactory over the one Application, so every factory that takes applicationProvider
    // gets that same object.
    this.applicationProvider = unscoped(InstanceFactory.create(application));
    this.appDatabaseProvider = single(new AppDatabaseProvider(databaseModule, applicationProvider));
    this.abTestManagerProvider = single(new AbTestManagerFactory(applicationProvider, appDatabaseProvider));
    // Unscoped, so each get() calls FlurryManagerFactory again, but abTestManagerProvider always
    // yields the same instance.
    this.flurryManagerProvider = unscoped(new FlurryManagerFactory(applicationProvider, abTestManagerProvider));
    this.drumPadNotifierProvider = unscoped(new DrumPadNotifierFactory(applicationProvider));
    this.beggarAlarmSchedulerProvider = unscoped(new BeggarAlarmSchedulerFactory(applicationProvider, drumPadNotifierProvider));
    // RateManager is unscoped, so MainActivity and PreferenceFragment each receive the result of a
    // separate factory call.
    this.rateManagerProvider = unscoped(new RateManagerFactory(applicationProvider));
    this.packAssetReaderProvider = unscoped(new PackAssetReaderFactory(applicationProvider));
    // Single over an unscoped asset reader, so the one SegmentPlayer is built from the reader
    // produced on first use.
    this.segmentPlayerProvider = single(new SegmentPlayerFactory(packAssetReaderProvider));
    // Single: any get() on it, from ConductorFactory or RecordViewModel_Factory, yields the same
    // Recorder.
    this.recorderProvider = single(new RecorderFactory(playbackResolver, playbackComponentBuilderProvider));
    // The DAO providers are unscoped, but all of them read the single database binding.
    this.looperDaoProvider = unscoped(new LooperDaoProvider(databaseModule, appDatabaseProvider));
    this.looperStateRepositoryProvider = unscoped(new LooperStateRepositoryFactory(appDatabaseProvider, looperDaoProvider));
    this.beatLooperProvider = single(new BeatLooperFactory(looperStateRepositoryProvider));
    // Single, and all three of its inputs are single too, so the Conductor and its players live
    // for the whole component.
    this.conductorProvider = single(new ConductorFactory(segmentPlayerProvider, recorderProvider, beatLooperProvider));
    this.gsonProvider = unscoped(new GsonProvider(gsonModule));
    // Wraps the shared ClockFactory.INSTANCE without caching, so every get() goes through that
    // factory.
    this.clockProvider = unscoped(ClockFactory.INSTANCE);
    // Both bindings exist before DebugManagerFactory so that it can take them; their sources are
    // assigned once the inputs of PackManager and TutorialRepository are built.
    this.packManagerProvider = new Binding(null);
    this.tutorialRepositoryProvider = new Binding(null);
    // Receives the two Binding objects themselves, so setting their sources later changes what any
    // get() on them returns, without replacing the objects it holds.
    this.debugManagerProvider = unscoped(new DebugManagerFactory(applicationProvider, packManagerProvider, tutorialRepositoryProvider));
    this.thumbnailUriBuilderProvider = unscoped(new ThumbnailUriBuilderFactory(abTestManagerProvider, debugManagerProvider));
    // Single: the OkHttpClient is built once, then reused by httpClientProvider and
    // ResourcesFactory.
    this.okHttpClientProvider = single(new OkHttpClientFactory(networkModule));
    // The lambda reads okHttpClientProvider at call time, not when this line runs.
    this.httpClientProvider = new Binding(() -> new i.B((OkHttpClient) okHttpClientProvider.get()));
    // Single, and shared by PackManager, the local pack loader, the tutorial file manager, the
    // pack repository and the video ad downloader.
    this.packFileManagerProvider = single(new PackFileManagerFactory(applicationProvider, gsonProvider, thumbnailUriBuilderProvider, httpClientProvider));
    this.userPackDaoProvider = unscoped(new UserPackDaoProvider(databaseModule, appDatabaseProvider));
    this.localPackLoaderProvider = unscoped(new LocalPackLoaderFactory(userPackDaoProvider, clockProvider, packFileManagerProvider));
    // Assigning source on the existing Binding, rather than creating a new one, keeps valid the
    // object DebugManagerFactory already holds; a new Binding here would leave that one without a
    // source.
    this.packManagerProvider.source = single(new PackManagerFactory(packFileManagerProvider, conductorProvider, applicationProvider, localPackLoaderProvider));
    this.tutorialInfoDaoProvider = unscoped(new TutorialInfoDaoProvider(databaseModule, appDatabaseProvider));
    this.tutorialFileManagerProvider = unscoped(new TutorialFileManagerFactory(applicationProvider, packFileManagerProvider, gsonProvider, abTestManagerProvider));
    // Unscoped, unlike PackManager: each get() calls TutorialRepositoryFactory again.
    this.tutorialRepositoryProvider.source = unscoped(new TutorialRepositoryFactory(tutorialFileManagerProvider, tutorialInfoDaoProvider));
    this.resourcesRequestProvider = unscoped(new ResourcesFactory(networkModule, okHttpClientProvider, thumbnailUriBuilderProvider));
    // Like httpClientProvider: each get() calls resourcesRequestProvider.get(), which is unscoped,
    // and wraps the result in a new i.E.
    this.resourcesCallProvider = new Binding(() -> new i.E((Call) resourcesRequestProvider.get()));
    this.networkMonitorProvider = unscoped(new NetworkMonitorProvider(applicationProvider));
    // Single, while remotePackApiProvider, which is built on it, is unscoped.
    this.packServiceImplProvider = single(new PackServiceImplProvider(applicationProvider, resourcesCallProvider, gsonProvider, networkMonitorProvider, abTestManagerProvider));
    this.remotePackApiProvider = unscoped(new RemotePackApiFactory(networkModule, packServiceImplProvider));
    this.packRepositoryProvider = unscoped(new PackRepositoryFactory(userPackDaoProvider, remotePackApiProvider, packFileManagerProvider));
    this.httpCacheProvider = single(new HttpCacheProvider(cacheModule, applicationProvider));
    this.musicFilePlayerProvider = unscoped(new MusicFilePlayerFactory(applicationProvider, httpCacheProvider, thumbnailUriBuilderProvider));
    this.downloaderFactoryProvider = unscoped(new VideoAdPackDownloaderProvider(packFileManagerProvider));
    this.recordDaoProvider = unscoped(new RecordDaoProvider(databaseModule, appDatabaseProvider));
    this.recordFileManagerProvider = unscoped(new RecordFileManagerFactory(applicationProvider));
    this.recordRepositoryProvider = unscoped(new RecordRepositoryFactory(recordDaoProvider, recordFileManagerProvider, appDatabaseProvider));
    this.filePlayerProvider = unscoped(new FilePlayerFactory(applicationProvider));
    // Unscoped, so the parameters are produced per get() from clockProvider and
    // abTestManagerProvider.
    this.tutorialParamsProvider = unscoped(new TutorialParamsFactory(clockProvider, abTestManagerProvider));
    // All ten view model providers are unscoped, so each get() calls its factory again; sharing
    // between screens comes from the single bindings they take, such as packManagerProvider and
    // conductorProvider.
    this.packsViewModelProvider = unscoped(new PacksViewModel_Factory(packRepositoryProvider, downloaderFactoryProvider, packManagerProvider, applicationProvider, musicFilePlayerProvider, thumbnailUriBuilderProvider, flurryManagerProvider));
    this.padEditViewModelProvider = unscoped(new PadEditViewModel_Factory(applicationProvider, beatLooperProvider, conductorProvider, packManagerProvider));
    this.pageViewModelProvider = unscoped(new PageViewModelFactory(conductorProvider, beatLooperProvider));
    this.playbackViewModelProvider = unscoped(new PlaybackViewModel_Factory(applicationProvider, packManagerProvider, beatLooperProvider, conductorProvider, abTestManagerProvider));
    this.recentPacksViewModelProvider = unscoped(new RecentPacksViewModelFactory(applicationProvider, localPackLoaderProvider, musicFilePlayerProvider, packManagerProvider, flurryManagerProvider));
    this.recordListViewModelProvider = unscoped(new RecordListViewModelFactory(applicationProvider, recordRepositoryProvider, filePlayerProvider));
    this.recordViewModelProvider = unscoped(new RecordViewModel_Factory(applicationProvider, recorderProvider, packManagerProvider, recordRepositoryProvider, clockProvider));
    this.tutorialCompletedViewModelProvider = unscoped(new TutorialCompletedViewModel_Factory(applicationProvider, musicFilePlayerProvider, packRepositoryProvider, downloaderFactoryProvider, packManagerProvider, flurryManagerProvider));
    this.tutorialListViewModelProvider = unscoped(new TutorialListViewModel_Factory(applicationProvider, tutorialRepositoryProvider, packManagerProvider, abTestManagerProvider));
    this.tutorialViewModelProvider = unscoped(new TutorialViewModelFactory(applicationProvider, tutorialParamsProvider, tutorialRepositoryProvider, packManagerProvider, conductorProvider, flurryManagerProvider, abTestManagerProvider));
    // Ten entries, one per provider above; a view model class left out here has no provider in the
    // map.
    this.viewModelMapProvider = InstanceFactory.create(
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(10)
            .put(PacksViewModel.class, packsViewModelProvider)
            .put(PadEditViewModel.class, padEditViewModelProvider)
            .put(PageViewModel.class, pageViewModelProvider)
            .put(PlaybackViewModel.class, playbackViewModelProvider)
            .put(RecentPacksViewModel.class, recentPacksViewModelProvider)
            .put(RecordListViewModel.class, recordListViewModelProvider)
            .put(RecordViewModel.class, recordViewModelProvider)
            .put(TutorialCompletedViewModel.class, tutorialCompletedViewModelProvider)
            .put(TutorialListViewModel.class, tutorialListViewModelProvider)
            .put(TutorialViewModel.class, tutorialViewModelProvider)
            .build());
    // Unscoped, but viewModelMapProvider always returns the same map instance, so every
    // ViewModelFactory is given the same entries.
    this.viewModelFactoryProvider = unscoped(new ViewModelFactoryProvider(viewModelMapProvider));
    // Each of these takes thumbnailUriBuilderProvider, except PacksPresenterProvider, which takes
    // the multi-pack factory binding instead.
    this.localPackAdapterFactoryProvider = unscoped(new LocalPackFactoryProvider(thumbnailUriBuilderProvider));
    this.multiPackAdapterFactoryProvider = unscoped(new MultiPackFactoryProvider(thumbnailUriBuilderProvider));
    this.packsPresenterFactoryProvider = unscoped(new PacksPresenterProvider(multiPackAdapterFactoryProvider));
    this.channelPacksScreenFactoryProvider = unscoped(new ChannelPacksScreenProvider(thumbnailUriBuilderProvider));
  }

  @Override
  public void a(CosmosApplication instance) {
    // Uses the three-entry app map. flurryManager and drumPadNotifier come from unscoped bindings,
    // so the application gets results of its own, while packManager is the single instance the
    // view models also get.
    instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
    instance.flurryManager = (FlurryManager) flurryManagerProvider.get();
    instance.packManager = (PackManager) packManagerProvider.get();
    instance.drumPadNotifier = (DrumPadNotifier) drumPadNotifierProvider.get();
  }

  /**
   * Wraps an h.a.a_2 as it is, with no caching, so each get() calls the factory.
   */
  private static Binding unscoped(h.a.a_2 factory) {
    return new Binding(factory);
  }

  /**
   * Adapts a javax Provider through a method reference, still with no caching.
   */
  private static Binding unscoped(Provider factory) {
    return new Binding(factory::get);
  }

  /**
   * f.b.c_2 asks the factory once, on the first get(), and keeps that instance.
   */
  private static Binding single(h.a.a_2 factory) {
    return new Binding(f.b.c_2.a(factory)::get);
  }

  /**
   * Converts the javax Provider to h.a.a_2 first, so both kinds end up cached by the same path.
   */
  private static Binding single(Provider factory) {
    return single((h.a.a_2) factory::get);
  }

  /**
   * One binding under both provider spellings the factories take: javax.inject.Provider (the
   * dagger.internal.Factory ones) and h.a.a_2 (the f.b.d_2 ones). A binding in a cycle starts
   * without a source and gets it once the rest of the cycle exists.
   */
  static final class Binding implements Provider, h.a.a_2 {
    /**
     * Not final, so it can be set after construction for the bindings in a cycle; get() reads it
     * on every call, so every holder sees the assigned source.
     */
    h.a.a_2 source;

    Binding(h.a.a_2 source) {
      this.source = source;
    }

    @Override
    public Object get() {
      // Delegates on every call with no caching of its own; any caching comes from the source, as
      // single() sets up.
      return source.get();
    }
  }

  final class BeggarAlarmReceiverSubcomponentFactory implements BeggarAlarmReceiverSubcomponent.Factory {
    @Override
    public BeggarAlarmReceiverSubcomponent create(BeggarAlarmReceiver instance) {
      // The instance only goes to the null check; the returned subcomponent keeps no reference to
      // it, so it can inject any BeggarAlarmReceiver.
      d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
      return new BeggarAlarmReceiverSubcomponentImpl();
    }
  }

  final class BeggarAlarmReceiverSubcomponentImpl implements BeggarAlarmReceiverSubcomponent {
    @Override
    public void a(BeggarAlarmReceiver instance) {
      // beggarAlarmSchedulerProvider is unscoped, so each receiver injection calls
      // BeggarAlarmSchedulerFactory again.
      instance.alarmHandler = (BeggarAlarmScheduler) beggarAlarmSchedulerProvider.get();
    }
  }

  final class RebootReceiverSubcomponentFactory implements RebootReceiverSubcomponent.Factory {
    @Override
    public RebootReceiverSubcomponent create(RebootReceiver instance) {
      d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
      return new RebootReceiverSubcomponentImpl();
    }
  }

  final class RebootReceiverSubcomponentImpl implements RebootReceiverSubcomponent {
    @Override
    public void a(RebootReceiver instance) {
      // Same unscoped binding as the BeggarAlarmReceiver injector; nothing here caches the
      // scheduler between the two receivers.
      instance.alarmScheduler = (BeggarAlarmScheduler) beggarAlarmSchedulerProvider.get();
    }
  }

  /**
   * PlaybackComponent.Builder; PlaybackResolver builds one subcomponent per Recorder it resolves.
   */
  public final class PlaybackComponentBuilder implements PlaybackComponent.Builder {
    /**
     * Builds a new component on each call; nothing here keeps it.
     */
    public PlaybackComponent build() {
      // A new PlayerModule per build, so no two PlaybackComponentImpl instances share a module.
      return new PlaybackComponentImpl(new PlayerModule());
    }
  }

  /**
   * The PlaybackComponent: recorderProvider builds a new Recorder on every get.
   */
  public final class PlaybackComponentImpl implements PlaybackComponent {
    /**
     * These three bindings belong to one PlaybackComponentImpl and are not reachable from
     * AppComponentImpl's fields.
     */
    private final Binding sampleRateProvider;

    private final Binding writerFactoryProvider;

    private final Binding sourceOpenerProvider;

    public final Provider<Recorder> recorderProvider;

    PlaybackComponentImpl(PlayerModule playerModule) {
      // The sample rate and writer bindings are unscoped, so each Recorder get() calls both
      // factories afresh; the source opener uses the app-level asset reader binding.
      this.sampleRateProvider = unscoped(new SampleRateFactory(playerModule));
      this.writerFactoryProvider = unscoped(new WavFileWriterProvider(sampleRateProvider));
      this.sourceOpenerProvider = unscoped(new WavSourceOpenerFactory(packAssetReaderProvider));
      // applicationProvider and clockProvider, and packAssetReaderProvider through
      // sourceOpenerProvider, come from the enclosing component and are shared with the app graph.
      this.recorderProvider = unscoped(new RecorderProvider(playerModule, applicationProvider, sourceOpenerProvider, clockProvider, ProcessLifecycleProvider.INSTANCE, writerFactoryProvider));
    }
  }

  final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
      // A new subcomponent per create(), so its single AdvertisementManager and
      // InteractionTutorial belong to that call's MainActivity only.
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * One per MainActivity instance; AdvertisementManager and InteractionTutorial are single within
   * it and shared by the activity and all its fragments.
   */
  final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * Field initializers run before the constructor body, so these nine providers exist when the
     * map at the end of the constructor is built.
     */
    private final Provider debugFragmentSubcomponentFactoryProvider = new MainActivityProviderA(this);

    private final Provider looperFragmentSubcomponentFactoryProvider = new MainActivityProviderC(this);

    private final Provider mainFragmentSubcomponentFactoryProvider = new MainActivityProviderE(this);

    private final Provider packsFragmentSubcomponentFactoryProvider = new MainActivityProviderG(this);

    private final Provider personalFragmentSubcomponentFactoryProvider = new MainActivityProviderI(this);

    private final Provider preferenceFragmentSubcomponentFactoryProvider = new MainActivityProviderK(this);

    private final Provider tutorialCompletedFragmentSubcomponentFactoryProvider = new MainActivityProviderM(this);

    private final Provider tutorialFragmentSubcomponentFactoryProvider = new MainActivityProviderO(this);

    private final Provider tutorialListFragmentSubcomponentFactoryProvider = new MainActivityProviderQ(this);

    private final Map<Class<?>, Provider<?>> injectorFactories;

    private final Binding advertisementManagerProvider;

    private final Binding interactionTutorialProvider;

    MainActivitySubcomponentImpl(MainActivity activity) {
      // Only the two per-activity bindings below take the activity; no app-level binding can reach
      // it.
      Binding activityProvider = unscoped(InstanceFactory.create(activity));
      this.advertisementManagerProvider = single(new AdvertisementManagerFactory(activityProvider, clockProvider, flurryManagerProvider));
      this.interactionTutorialProvider = single(new InteractionTutorialFactory(activityProvider));
      // Twelve slots: the three app entries copied by putAll plus nine fragments.
      this.injectorFactories = MapBuilder.<Class<?>, Provider<?>>newMapBuilder(12)
          .putAll(AppComponentImpl.this.injectorFactories)
          .put(DebugFragment.class, debugFragmentSubcomponentFactoryProvider)
          .put(LooperFragment.class, looperFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, mainFragmentSubcomponentFactoryProvider)
          .put(PacksFragment.class, packsFragmentSubcomponentFactoryProvider)
          .put(PersonalFragment.class, personalFragmentSubcomponentFactoryProvider)
          .put(PreferenceFragment.class, preferenceFragmentSubcomponentFactoryProvider)
          .put(TutorialCompletedFragment.class, tutorialCompletedFragmentSubcomponentFactoryProvider)
          .put(TutorialFragment.class, tutorialFragmentSubcomponentFactoryProvider)
          .put(TutorialListFragment.class, tutorialListFragmentSubcomponentFactoryProvider)
          .build();
    }

    @Override
    public void a(MainActivity instance) {
      // conductor is the app-wide single; adsController and interactionTutorial are single only
      // within this subcomponent; the rest come from unscoped bindings.
      instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
      instance.conductor = (Conductor) conductorProvider.get();
      instance.beggarAlarmScheduler = (BeggarAlarmScheduler) beggarAlarmSchedulerProvider.get();
      instance.adsController = (AdvertisementManager) advertisementManagerProvider.get();
      instance.ratingPrompt = (RateManager) rateManagerProvider.get();
      instance.interactionTutorial = (InteractionTutorial) interactionTutorialProvider.get();
      instance.remotePackApi = (RemotePackApi) remotePackApiProvider.get();
    }

    final class DebugFragmentSubcomponentFactory implements DebugFragmentSubcomponent.Factory {
      @Override
      public DebugFragmentSubcomponent create(DebugFragment instance) {
        // As with the receivers, the fragment is only null-checked, and the injector that is built
        // does not keep it.
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new DebugFragmentSubcomponentImpl();
      }
    }

    final class DebugFragmentSubcomponentImpl implements DebugFragmentSubcomponent {
      @Override
      public void a(DebugFragment instance) {
        // Fragments directly below the activity reuse the activity's twelve-entry map for their
        // own injectors.
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // DebugManager is unscoped and depends on the pack manager and tutorial repository
        // bindings that were completed last in initialize().
        instance.debugHelper = (DebugManager) debugManagerProvider.get();
      }
    }

    final class LooperFragmentSubcomponentFactory implements LooperFragmentSubcomponent.Factory {
      @Override
      public LooperFragmentSubcomponent create(LooperFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new LooperFragmentSubcomponentImpl();
      }
    }

    final class LooperFragmentSubcomponentImpl implements LooperFragmentSubcomponent {
      @Override
      public void a(LooperFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // advertisementManager is the activity-wide single; viewModelFactory and analytics come
        // from unscoped bindings.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
      }
    }

    final class MainFragmentSubcomponentFactory implements MainFragmentSubcomponent.Factory {
      @Override
      public MainFragmentSubcomponent create(MainFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        // Returns a new MainFragmentInjector, with a new map adding MainFragment's child
        // fragments, per create().
        return new MainFragmentInjector();
      }
    }

    final class PacksFragmentSubcomponentFactory implements PacksFragmentSubcomponent.Factory {
      @Override
      public PacksFragmentSubcomponent create(PacksFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new PacksFragmentSubcomponentImpl();
      }
    }

    final class PacksFragmentSubcomponentImpl implements PacksFragmentSubcomponent {
      @Override
      public void a(PacksFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // advertisementManager and adsManager both come from the same single binding, so they hold
        // the same object; interactionTutorial is the activity-wide one too.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        // The two layout factories come from unscoped bindings; classicLayoutFactory is
        // PacksPresenterProvider's result, built on the multi-pack adapter factory.
        instance.classicLayoutFactory = (PacksPresenter.Factory) packsPresenterFactoryProvider.get();
        instance.bChannelLayoutFactory = (ChannelPacksScreen.Factory) channelPacksScreenFactoryProvider.get();
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
        instance.abTestManager = (AbTestManager) abTestManagerProvider.get();
        instance.interactionTutorial = (InteractionTutorial) interactionTutorialProvider.get();
        instance.adsManager = (AdvertisementManager) advertisementManagerProvider.get();
      }
    }

    final class PersonalFragmentSubcomponentFactory implements PersonalFragmentSubcomponent.Factory {
      @Override
      public PersonalFragmentSubcomponent create(PersonalFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new PersonalFragmentInjector();
      }
    }

    final class PreferenceFragmentSubcomponentFactory implements PreferenceFragmentSubcomponent.Factory {
      @Override
      public PreferenceFragmentSubcomponent create(PreferenceFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new PreferenceFragmentSubcomponentImpl();
      }
    }

    final class PreferenceFragmentSubcomponentImpl implements PreferenceFragmentSubcomponent {
      @Override
      public void a(PreferenceFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        instance.debugManager = (DebugManager) debugManagerProvider.get();
        instance.abTestManager = (AbTestManager) abTestManagerProvider.get();
        instance.rateManager = (RateManager) rateManagerProvider.get();
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
      }
    }

    final class TutorialCompletedFragmentSubcomponentFactory implements TutorialCompletedFragmentSubcomponent.Factory {
      @Override
      public TutorialCompletedFragmentSubcomponent create(TutorialCompletedFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new TutorialCompletedFragmentSubcomponentImpl();
      }
    }

    final class TutorialCompletedFragmentSubcomponentImpl implements TutorialCompletedFragmentSubcomponent {
      @Override
      public void a(TutorialCompletedFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // advertisementManager and adManager are the same single object, as in PacksFragment.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        // thumbnailUriBuilderProvider is unscoped, so this fragment gets a result of its own.
        instance.thumbnailUriBuilder = (ThumbnailUriBuilder) thumbnailUriBuilderProvider.get();
        instance.adManager = (AdvertisementManager) advertisementManagerProvider.get();
      }
    }

    final class TutorialFragmentSubcomponentFactory implements TutorialFragmentSubcomponent.Factory {
      @Override
      public TutorialFragmentSubcomponent create(TutorialFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new TutorialFragmentSubcomponentImpl();
      }
    }

    final class TutorialFragmentSubcomponentImpl implements TutorialFragmentSubcomponent {
      @Override
      public void a(TutorialFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // advertisementManager and interactionTutorial are the activity-wide singles, shared with
        // MainActivity itself.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.interactionTutorial = (InteractionTutorial) interactionTutorialProvider.get();
      }
    }

    final class TutorialListFragmentSubcomponentFactory implements TutorialListFragmentSubcomponent.Factory {
      @Override
      public TutorialListFragmentSubcomponent create(TutorialListFragment instance) {
        d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
        return new TutorialListFragmentSubcomponentImpl();
      }
    }

    final class TutorialListFragmentSubcomponentImpl implements TutorialListFragmentSubcomponent {
      @Override
      public void a(TutorialListFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // As in TutorialCompletedFragment, advertisementManager and adManager receive the same
        // single instance.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.interactionTutorial = (InteractionTutorial) interactionTutorialProvider.get();
        instance.adManager = (AdvertisementManager) advertisementManagerProvider.get();
      }
    }

    /**
     * The three child-fragment subcomponents serve both MainFragmentInjector and
     * PersonalFragmentInjector; each hands in its own dispatch map.
     */
    final class PadFragmentSubcomponentImpl implements PadFragmentSubcomponent {
      private final Map<Class<?>, Provider<?>> injectorFactories;

      /**
       * The map comes from whichever parent injector created this subcomponent,
       * MainFragmentInjector or PersonalFragmentInjector, so the child dispatches with that
       * parent's fifteen entries.
       */
      PadFragmentSubcomponentImpl(Map<Class<?>, Provider<?>> injectorFactories) {
        this.injectorFactories = injectorFactories;
      }

      @Override
      public void a(PadFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // Only the view model factory is set; PadFragment gets no ads or analytics here.
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
      }
    }

    final class RecentPacksFragmentSubcomponentImpl implements RecentPacksFragmentSubcomponent {
      private final Map<Class<?>, Provider<?>> injectorFactories;

      RecentPacksFragmentSubcomponentImpl(Map<Class<?>, Provider<?>> injectorFactories) {
        this.injectorFactories = injectorFactories;
      }

      @Override
      public void a(RecentPacksFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        // Still the activity-wide single, even though a fragment's injector creates this
        // subcomponent.
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
        // localPackAdapterFactoryProvider is unscoped, so each injection calls
        // LocalPackFactoryProvider again.
        instance.adapterFactory = (LocalPackAdapter.LocalPackAdapterFactory) localPackAdapterFactoryProvider.get();
      }
    }

    final class ProjectsFragmentSubcomponentImpl implements ProjectsFragmentSubcomponent {
      private final Map<Class<?>, Provider<?>> injectorFactories;

      ProjectsFragmentSubcomponentImpl(Map<Class<?>, Provider<?>> injectorFactories) {
        this.injectorFactories = injectorFactories;
      }

      @Override
      public void a(ProjectsFragment instance) {
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        // Same three bindings as RecentPacksFragment, without the adapter factory.
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
      }
    }

    /**
     * MainFragment's subcomponent: its map adds the child fragments of MainFragment.
     */
    final class MainFragmentInjector implements MainFragmentSubcomponent {
      /**
       * Fifteen slots: the activity's twelve plus PadFragment, RecentPacksFragment and
       * ProjectsFragment. Built as a field initializer, so the map exists before a() or any nested
       * factory reads it.
       */
      private final Map<Class<?>, Provider<?>> injectorFactories =
          MapBuilder.<Class<?>, Provider<?>>newMapBuilder(15)
              .putAll(MainActivitySubcomponentImpl.this.injectorFactories)
              .put(PadFragment.class, new MainFragmentProviderA(this))
              .put(RecentPacksFragment.class, new MainFragmentProviderC(this))
              .put(ProjectsFragment.class, new MainFragmentProviderE(this))
              .build();

      @Override
      public void a(MainFragment instance) {
        // MainFragment's own injector uses the fifteen-entry map, so its children are dispatched
        // from it.
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.analytics = (FlurryManager) flurryManagerProvider.get();
        // The activity-wide single, so MainFragment shares it with MainActivity and the tutorial
        // fragments.
        instance.interactionTutorial = (InteractionTutorial) interactionTutorialProvider.get();
      }

      final class PadFragmentSubcomponentFactory implements PadFragmentSubcomponent.Factory {
        @Override
        public PadFragmentSubcomponent create(PadFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          // injectorFactories here is MainFragmentInjector's field, which shadows the activity's
          // map of the same name, so the child gets all fifteen entries.
          return new PadFragmentSubcomponentImpl(injectorFactories);
        }
      }

      final class RecentPacksFragmentSubcomponentFactory implements RecentPacksFragmentSubcomponent.Factory {
        @Override
        public RecentPacksFragmentSubcomponent create(RecentPacksFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          return new RecentPacksFragmentSubcomponentImpl(injectorFactories);
        }
      }

      final class ProjectsFragmentSubcomponentFactory implements ProjectsFragmentSubcomponent.Factory {
        @Override
        public ProjectsFragmentSubcomponent create(ProjectsFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          return new ProjectsFragmentSubcomponentImpl(injectorFactories);
        }
      }
    }

    /**
     * PersonalFragment's subcomponent: its map adds the child fragments of PersonalFragment.
     */
    final class PersonalFragmentInjector implements PersonalFragmentSubcomponent {
      /**
       * Same three child keys as MainFragmentInjector, bound to this injector's own providers, so
       * the two parents keep separate maps and separate child factories.
       */
      private final Map<Class<?>, Provider<?>> injectorFactories =
          MapBuilder.<Class<?>, Provider<?>>newMapBuilder(15)
              .putAll(MainActivitySubcomponentImpl.this.injectorFactories)
              .put(PadFragment.class, new PersonalFragmentProviderA(this))
              .put(RecentPacksFragment.class, new PersonalFragmentProviderC(this))
              .put(ProjectsFragment.class, new PersonalFragmentProviderE(this))
              .build();

      @Override
      public void a(PersonalFragment instance) {
        // Only the dispatch map and the activity-wide AdvertisementManager are set here.
        instance.androidInjector = new DispatchingAndroidInjector<>(injectorFactories);
        instance.advertisementManager = (AdvertisementManager) advertisementManagerProvider.get();
      }

      final class PadFragmentSubcomponentFactory implements PadFragmentSubcomponent.Factory {
        @Override
        public PadFragmentSubcomponent create(PadFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          // As in MainFragmentInjector, the nearer field shadows the activity's map, so the child
          // gets this injector's fifteen entries.
          return new PadFragmentSubcomponentImpl(injectorFactories);
        }
      }

      final class RecentPacksFragmentSubcomponentFactory implements RecentPacksFragmentSubcomponent.Factory {
        @Override
        public RecentPacksFragmentSubcomponent create(RecentPacksFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          return new RecentPacksFragmentSubcomponentImpl(injectorFactories);
        }
      }

      final class ProjectsFragmentSubcomponentFactory implements ProjectsFragmentSubcomponent.Factory {
        @Override
        public ProjectsFragmentSubcomponent create(ProjectsFragment instance) {
          d.g.b.a.b.d.e_2.a(instance, "instance cannot be null");
          // All three child factories here pass the same map, so a ProjectsFragment under
          // PersonalFragment dispatches exactly as a PadFragment does.
          return new ProjectsFragmentSubcomponentImpl(injectorFactories);
        }
      }
    }
  }
}
