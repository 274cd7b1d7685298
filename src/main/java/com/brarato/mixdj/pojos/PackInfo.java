/*
 * Pairs a required remote catalogue entry with optional tutorial statistics, an installed flag and
 * a local version. Most getters pass straight through to the remote entry.
 */
package com.brarato.mixdj.pojos;

public class PackInfo {

    public final RemotePackInfo mRemotePackInfo;
    public final UserTutorialStatistics mUserTutorialStatistics;
    public final boolean mExists;
    public final int mLocalVersion;

    public PackInfo(RemotePackInfo remotePackInfo, UserTutorialStatistics userTutorialStatistics,
                    boolean exists, int localVersion) {
        // The null check happens here because every delegating getter dereferences
        // mRemotePackInfo.
        if (remotePackInfo == null) {
            throw new IllegalArgumentException("remotePackInfo can not be null.");
        }
        mRemotePackInfo = remotePackInfo;
        mUserTutorialStatistics = userTutorialStatistics;
        mExists = exists;
        mLocalVersion = localVersion;
    }

    public String getAuthor() {
        return mRemotePackInfo.getAuthor();
    }

    public int getCategory() {
        return mRemotePackInfo.getCategory();
    }

    public int getDifficulty() {
        return mRemotePackInfo.getDifficulty();
    }

    public String getDisplayName() {
        return mRemotePackInfo.getDisplayName();
    }

    public int getFinishedTutorialCount() {
        // Missing statistics count as zero finished tutorials.
        return mUserTutorialStatistics == null ? 0 : mUserTutorialStatistics.totalFinished;
    }

    public String getName() {
        return mRemotePackInfo.getName();
    }

    public int getTutorialCount() {
        return mRemotePackInfo.getTutorialCount();
    }

    public boolean isExists() {
        return mExists;
    }

    public boolean isFree() {
        return mRemotePackInfo.isFree();
    }

    /**
     * True only when the remote entry is flagged new and the pack is not present locally.
     */
    public boolean isNewNotInstalled() {
        return mRemotePackInfo.isNew() && !mExists;
    }

    // The catalogue holds no header rows, covers or durations; every pack has a thumbnail.
    public boolean isHeader() {
        return false;
    }

    public boolean isPackCover() {
        return false;
    }

    public String getDuration() {
        return null;
    }

    public boolean hasThumbnail() {
        return true;
    }
}
