/*
 * Immutable holder that pairs a parsed keyboard preset with a name and an isAsset flag.
 */
package com.brarato.mixdj.pojos;

public class PackFileInfo {

    public final boolean isAsset;
    public final String name;
    public final KeyboardInfo keyboardInfo;

    public PackFileInfo(boolean isAsset, KeyboardInfo keyboardInfo, String name) {
        this.isAsset = isAsset;
        this.keyboardInfo = keyboardInfo;
        this.name = name;
    }
}
