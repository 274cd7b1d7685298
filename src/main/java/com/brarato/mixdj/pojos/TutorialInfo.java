package com.brarato.mixdj.pojos;

import app.cache.entity.TutorialProgress;

/**
 * Pairs a tutorial definition with the user's progress, which may be null, and its lock state.
 */
public class TutorialInfo {

    public final TutorialFileInfo mFileInfo;
    public final TutorialProgress mUserInfo;
    public final boolean mLocked;

    public TutorialInfo(TutorialFileInfo fileInfo, TutorialProgress userInfo, boolean locked) {
        mFileInfo = fileInfo;
        mUserInfo = userInfo;
        mLocked = locked;
    }

    public int[] getKey() {
        return mFileInfo.getKey();
    }

    /**
     * A tutorial with no saved progress counts as zero stars, zero last score and zero score.
     */
    public int getUserStars() {
        return mUserInfo == null ? 0 : mUserInfo.stars;
    }

    public TutorialFileInfo getFileInfo() {
        return mFileInfo;
    }

    public int getUserLastScore() {
        return mUserInfo == null ? 0 : mUserInfo.lastScore;
    }

    public int getIndex() {
        return mFileInfo.getIndex();
    }

    public int getUserScore() {
        return mUserInfo == null ? 0 : mUserInfo.bestScore;
    }

    public String getName() {
        return mFileInfo.getName();
    }

    public Page getPage() {
        return mFileInfo.getPage();
    }

    public boolean isLocked() {
        return mLocked;
    }

    /**
     * True only for an unlocked tutorial that has never been played, meaning no progress or a last
     * score <= 0.
     */
    public boolean isAvailable() {
        return (mUserInfo == null || mUserInfo.lastScore <= 0) && !mLocked;
    }

    public boolean hasUserInfo() {
        return mUserInfo != null;
    }
}
