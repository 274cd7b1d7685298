/*
 * Animates a header view whose logo and two buttons slide into place together. Only the view with
 * one specific id is handled. One capture method records the logo's right edge and the buttons'
 * left edges, the other records zeros under the same keys, and the animator moves each child from
 * its start offset to translation 0 over 500 ms.
 */
package app.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.z.C;
import b.z.K;

import com.brarato.mixdj.R;

public class PacksTransition extends C {
    /**
     * Any view without the header id is ignored; for the header, the three edges are stored under
     * string keys named after this class.
     */
    @Override
    public void a(K transitionValues) {
        if (transitionValues.b.getId() != R.id.id00d9) {
            return;
        }

        int logoRight = transitionValues.b.findViewById(R.id.id00d7).getRight();
        int personalLeft = transitionValues.b.findViewById(R.id.id00d8).getLeft();
        int settingLeft = transitionValues.b.findViewById(R.id.id00da).getLeft();

        transitionValues.a.put("com.brarato.mixdj:PacksTransition:LogoRight", logoRight);
        transitionValues.a.put("com.brarato.mixdj:PacksTransition:PersonalLeft", personalLeft);
        transitionValues.a.put("com.brarato.mixdj:PacksTransition:SettingLeft", settingLeft);
    }

    /**
     * Stores zeros under the same three keys for any view, without the id check.
     */
    @Override
    public void c(K transitionValues) {
        transitionValues.a.put("com.brarato.mixdj:PacksTransition:LogoRight", 0);
        transitionValues.a.put("com.brarato.mixdj:PacksTransition:PersonalLeft", 0);
        transitionValues.a.put("com.brarato.mixdj:PacksTransition:SettingLeft", 0);
    }

    @Nullable
    @Override
    public Animator a(@NonNull ViewGroup sceneRoot, @Nullable K startValues, @Nullable K endValues) {
        // No end values, or a different view, means no animation.
        if (endValues == null) {
            return null;
        }

        if (endValues.b.getId() != R.id.id00d9) {
            return null;
        }

        View view = endValues.b;

        int width = view.getContext().getResources().getDisplayMetrics().widthPixels;

        // Logo slides in from the left, the two buttons from the right edge
        int logoStartX = 0 - (int)endValues.a.get("com.brarato.mixdj:PacksTransition:LogoRight");
        // Each button starts shifted right by the screen width minus its left edge; with width
        // 1080 and left 900 the offset is 180, so its left edge starts at 1080.
        int personalStartX = width - (int)endValues.a.get("com.brarato.mixdj:PacksTransition:PersonalLeft");
        int settingStartX = width - (int)endValues.a.get("com.brarato.mixdj:PacksTransition:SettingLeft");

        ObjectAnimator logoAnim = ObjectAnimator.ofFloat(view.findViewById(R.id.id00d7), "translationX",
                logoStartX, 0);
        ObjectAnimator personalAnim = ObjectAnimator.ofFloat(view.findViewById(R.id.id00d8), "translationX",
                personalStartX, 0);
        ObjectAnimator settingAnim = ObjectAnimator.ofFloat(view.findViewById(R.id.id00da), "translationX",
                settingStartX, 0);

        logoAnim.setDuration(500);
        personalAnim.setDuration(500);
        settingAnim.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        // All three animators start together, and the set ends after 500 ms since they share that
        // duration.
        set.play(logoAnim).with(personalAnim).with(settingAnim);
        return set;
    }

    /**
     * Returns this so that calls can be chained.
     */
    @Override
    public C a(View target) {
        i.add(target);
        return this;
    }
}
