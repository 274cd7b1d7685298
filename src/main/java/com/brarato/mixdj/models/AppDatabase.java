package com.brarato.mixdj.models;

import b.w.s;

import app.cache.dao.LooperDao;
import app.cache.dao.RecordDao;
import app.cache.dao.TutorialInfoDao;
import app.cache.dao.UserPackDao;

/**
 * Each accessor returns the DAO type in its signature.
 */
public abstract class AppDatabase extends s {
    public abstract UserPackDao userPackDao();
    public abstract TutorialInfoDao tutorialInfoDao();
    public abstract RecordDao recordDao();
    public abstract LooperDao looperDao();
}
