// Stands for the ads SDK's banner unit config. A plain stand-in that keeps what it is given; hands
// on to nothing.
package com.doodlemobile.helper;

public class BannerConfig {
    public final AdsType type;
    public final String id;

    public BannerConfig(AdsType type, String id) {
        this.type = type;
        this.id = id;
    }
}
