// Stand-in for AndroidX Transition (shrunk): the platform android.transition.Transition, whose
// captureStartValues, captureEndValues and createAnimator hand the platform TransitionValues, seen
// as K, to the shrunk a(K), c(K) and a(ViewGroup, K, K) that subclasses override. a(view) =
// addTarget, kept in the list i.
package b.z;

import android.animation.Animator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class C extends Transition {
    public final ArrayList<View> i = new ArrayList<>();

    public abstract void a(K transitionValues);

    public abstract void c(K transitionValues);

    public Animator a(ViewGroup sceneRoot, K startValues, K endValues) {
        return null;
    }

    public C a(View target) {
        i.add(target);
        addTarget(target);
        return this;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        a(new K(transitionValues));
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        c(new K(transitionValues));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return a(sceneRoot, startValues == null ? null : new K(startValues),
                endValues == null ? null : new K(endValues));
    }
}
