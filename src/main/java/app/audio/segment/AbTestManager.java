/*
 * Keeps a per-install A/B channel and an upgrade version in the "abTestPreference" preferences,
 * all worked out once in the constructor. The constructor first fixes initialVersion, then walks
 * currentVersion up to 13 running one-off upgrade steps, and only then picks or reads the channel,
 * so an upgrade step that writes "ab" decides the channel. ThumbnailUriBuilder and
 * TutorialFileManager read isChannelA and initialVersion directly, and getChannelLabel turns them
 * into a short label. The remaining getters return fixed values.
 */
package app.audio.segment;

import android.app.Application;
import android.content.SharedPreferences;

import b.w.A;
import b.y.a.a.g_2;
import b.y.a.f_2;

import com.brarato.mixdj.models.AppDatabase;

import app.cache.dao.PackInfoDaoImpl;
import app.cache.dao.TutorialInfoDaoImpl;
import app.cache.dao.LooperDaoImpl;
import app.core.common.Logger;

import g.a.a_2;
import g.a.i.b_2;

import java.io.File;

public class AbTestManager {
  public final SharedPreferences preferences;
  public final boolean isChannelA;
  public final int initialVersion;
  public final AppDatabase database;
  public final Application application;

  public AbTestManager(Application application, AppDatabase database) {
    boolean isChannelA = false;

    this.application = application;
    this.database = database;
    this.preferences = application.getSharedPreferences("abTestPreference", 0);

    // -1 marks a missing key: an install that already has "ab" is recorded as version 0, one
    // without it as 13, and the choice is written back so later launches read the same number.
    int initialVersion = this.preferences.getInt("initialVersion", -1);
    int currentVersion;
    if (initialVersion == -1) {
      if (this.preferences.contains("ab")) initialVersion = 0;
      else initialVersion = 13;
      this.preferences.edit().putInt("initialVersion", initialVersion).apply();
    }

    this.initialVersion = initialVersion;
    currentVersion = this.preferences.getInt("currentVersion", -1);
    // Same -1 rule, except that the value 0 is not written here; it is stored as 13 only after the
    // upgrade loop below finishes.
    if (currentVersion == -1) {
      if (this.preferences.contains("ab")) currentVersion = 0;
      else {
        this.preferences.edit().putInt("currentVersion", 13).apply();
        // Fresh install: nothing to upgrade.
        currentVersion = 13;
      }
    }

    // Each pass handles the step from currentVersion to currentVersion+1, and versions without a
    // case do nothing. Example: a stored 3 skips 3 and 4, runs case 5, skips 6 to 12 and stops at
    // 13; a stored 13 never enters.
    if (currentVersion < 13) {
      for (; currentVersion < 13; ++currentVersion) {
        switch (currentVersion) {
          default:
            continue;
          case 0:
            // Upgrading from 0 writes "ab" as true, so the channel check below reads channel A
            // rather than drawing a random one.
            this.preferences.edit().putBoolean("ab", true).apply();
            continue;
          case 5: {
            // Remove the "you're_not_alone" pack: its files, its database rows and its last-pack selection.
            File externalFilesDir = this.application.getApplicationContext().getExternalFilesDir(null);
            if (externalFilesDir != null) {
              File packsDir = new File(externalFilesDir, "packs");
              deleteRecursively(new File(packsDir, "you're_not_alone"));
            }

            a_2.b(() -> this.database.a((Runnable) () -> {
              // Each of the three deletes binds the pack name as argument 1 of its adapter's
              // statement and runs it. On a throw, the statement goes back to the adapter before
              // the exception is rethrown, so the error reaches the warning logger chained below.
              LooperDaoImpl looperDao = (LooperDaoImpl) this.database.looperDao();
              looperDao.database.b();
              f_2 looperStatement = looperDao.stateDeleteAdapter.a();
              if ("you're_not_alone" == null) {
                looperStatement.a(1);
              } else {
                looperStatement.a(1, "you're_not_alone");
              }
              looperDao.database.c();
              g_2 looperUpdate = (g_2) looperStatement;
              try {
                looperUpdate.b();
                looperDao.database.m();
              } catch (Throwable e) {
                looperDao.database.e();
                looperDao.stateDeleteAdapter.a(looperStatement);
                throw e;
              }
              looperDao.database.e();
              A looperShared = looperDao.stateDeleteAdapter;
              if (looperUpdate == looperShared.c) {
                looperShared.a.set(false);
              }

              // Same sequence for the tutorial rows, through deleteStatement.
              TutorialInfoDaoImpl tutorialDao = (TutorialInfoDaoImpl) this.database.tutorialInfoDao();
              tutorialDao.database.b();
              f_2 tutorialStatement = tutorialDao.deleteStatement.a();
              if ("you're_not_alone" == null) {
                tutorialStatement.a(1);
              } else {
                tutorialStatement.a(1, "you're_not_alone");
              }
              tutorialDao.database.c();
              g_2 tutorialUpdate = (g_2) tutorialStatement;
              try {
                tutorialUpdate.b();
                tutorialDao.database.m();
              } catch (Throwable e) {
                tutorialDao.database.e();
                tutorialDao.deleteStatement.a(tutorialStatement);
                throw e;
              }
              tutorialDao.database.e();
              A tutorialShared = tutorialDao.deleteStatement;
              if (tutorialUpdate == tutorialShared.c) {
                tutorialShared.a.set(false);
              }

              // Same sequence for the pack rows, through deleteAdapter.
              PackInfoDaoImpl packDao = (PackInfoDaoImpl) this.database.userPackDao();
              packDao.database.b();
              f_2 packStatement = packDao.deleteAdapter.a();
              if ("you're_not_alone" == null) {
                packStatement.a(1);
              } else {
                packStatement.a(1, "you're_not_alone");
              }
              packDao.database.c();
              g_2 packUpdate = (g_2) packStatement;
              try {
                packUpdate.b();
                packDao.database.m();
              } catch (Throwable e) {
                packDao.database.e();
                packDao.deleteAdapter.a(packStatement);
                throw e;
              }
              packDao.database.e();
              A packShared = packDao.deleteAdapter;
              if (packUpdate == packShared.c) {
                packShared.a.set(false);
              }
            })).a(error -> {
              Logger.warn("AbTestManager", "Error occurred while upgrading", error);
            }).c().b(b_2.a()).b();

            SharedPreferences packPreferences = this.application.getSharedPreferences("PackManager", 0);
            // Only a last pack equal to the removed one is replaced; any other saved choice, or
            // the empty default, is kept.
            if (packPreferences.getString("lastPack", "").equals("you're_not_alone")) {
              packPreferences.edit().putString("lastPack", "dubstep_never_stop").apply();
            }

            break;
          }
        }
      }

      // Written once after all steps, so an exception thrown by a step leaves the old version
      // stored and the steps run again on the next launch.
      this.preferences.edit().putInt("currentVersion", 13).apply();
    }

    // A missing "ab" means no channel yet. Math.random() returns a value in [0,1), so 0.5 and
    // above gives channel A, roughly half of installs. The result is stored so the channel stays
    // the same on later launches.
    if (!this.preferences.contains("ab")) {
      if (Math.random() >= 0.5D) isChannelA = true;

      this.isChannelA = isChannelA;
      this.preferences.edit().putBoolean("ab", this.isChannelA).apply();

    } else
      this.isChannelA = this.preferences.getBoolean("ab", false);
    Logger.debug("ABTestManager", "Currently on channel " + (this.isChannelA ? "A" : "B"));
  }

  /**
   * Deletes children before the directory itself, because File.delete only removes empty
   * directories. The result reports only whether f itself was removed; failures on children are
   * not reported.
   */
  public final boolean deleteRecursively(File f) {
    if (f.isDirectory()) {
      final File[] files = f.listFiles();

      for (int count = files.length, index = 0; index < count; ++index) {
        this.deleteRecursively(files[index]);
      }
    }

    return f.delete();
  }

  /**
   * Same test ThumbnailUriBuilder applies when choosing BASE_URI_B; the constructor only ever
   * writes 0 or 13 for initialVersion.
   */
  public boolean isChannelBInitialized() {
    return !this.isChannelA && this.initialVersion >= 0;
  }

  /**
   * Installs recorded at version 13 get the channel plus the version, such as "A13" or "B13";
   * those recorded at 0 get "OLD".
   */
  public String getChannelLabel() {
    if (this.initialVersion == 13) {
      final StringBuilder sb = new StringBuilder();
      sb.append(this.isChannelA ? "A" : "B");
      sb.append(this.initialVersion);

      return sb.toString();
    }
    return "OLD";
  }

  public boolean isAdsDisabled() {
    return false;
  }

  public boolean isTrialExpired() {
    return false;
  }

  public boolean isLoggedIn() {
    return false;
  }

  public boolean isSyncing() {
    return false;
  }

  public boolean canShowAds() {
    return true;
  }

  public boolean isDownloading() {
    return false;
  }

  public boolean useBChannelLayout() {
    return true;
  }

  public boolean isDemoMode() {
    return false;
  }

  public boolean supportsLooper() {
    return true;
  }

  public boolean supportsRecording() {
    return true;
  }

  public boolean longGraceNext() {
    return true;
  }

  public boolean lenientScoringNext() {
    return true;
  }

  public String getScoringName() {
    return "lenient";
  }

  public String getLongGraceName() {
    return "long";
  }

  public boolean showHints() {
    return true;
  }

  public boolean showTimingBar() {
    return false;
  }

  public void recordPlay() {
  }

  public void logTutorialEntered() {
  }
}
