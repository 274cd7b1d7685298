// Stands for the ads SDK's ad network kinds. A plain stand-in; hands on to nothing.
package com.doodlemobile.helper;

public enum AdsType {
    Admob, Facebook, UnityAds
}
