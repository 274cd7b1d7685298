// Stand-in for Lottie's LottieAnimationView: an android.widget.ImageView that does not play
// animations; setAnimation(asset name) is accepted and nothing is drawn for it.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
    }
}
