/*
 * Combines a stored pack record's name and last-play time with the display name and author taken
 * from its parsed pack file.
 */
package com.brarato.mixdj.pojos;

import app.cache.entity.UserPackInfo;

public class LocalPackInfo {

    public final String name;
    public final String displayName;
    public final long timestamp;
    public final String author;

    public LocalPackInfo(UserPackInfo userPackInfo, PackFileInfo packFileInfo) {
        name = userPackInfo.name;
        displayName = packFileInfo.keyboardInfo.displayName;
        timestamp = userPackInfo.lastPlayTime;
        author = packFileInfo.keyboardInfo.author;
    }
}
