// Stands for androidx.fragment.app.Fragment (shrunk). Hands on to android.app.Fragment: each
// platform callback calls the shrunk one the app overrides, in the platform's order:
//   onAttach -> a(Context), onCreate -> c(Bundle), onCreateView -> a(LayoutInflater, ViewGroup,
//   Bundle), onViewCreated -> a(View, Bundle), onActivityCreated -> b(Bundle),
//   onViewStateRestored -> f(Bundle), onStart -> ma(), onResume -> la(), onPause -> ka(),
//   onStop -> na(), onDestroyView -> ia(), onDestroy -> ga(), onDetach -> ja(),
//   onSaveInstanceState -> e(Bundle), onCreateAnimator -> a(int, boolean, int) (a view Animation).
// It is a lifecycle owner (b.q.n) whose registry b.q.o follows those callbacks, and its view has
// an owner of its own (n() / getViewLifecycleOwner()) from the view's creation to onDestroyView.
// y() is its child fragment manager; fields g (arguments) and v_2 (parent fragment) are kept.
package b.m.a;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import b.q.j_2;
import b.q.n;
import b.q.o;

public class h_2 extends Fragment implements n {
    /** The arguments. */
    public Bundle g;
    /** The parent fragment, set when attached. */
    public h_2 v_2;
    /** Set by overrides that do their base's work themselves instead of calling it. */
    public boolean F;

    private final o lifecycle = new o(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private y childManager;

    @Override
    public j_2 a() {
        return lifecycle;
    }

    // --- platform callbacks, each handing on to its shrunk twin

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        v_2 = parent instanceof h_2 ? (h_2) parent : null;
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
        lifecycle.moveTo(j_2.b_2.CREATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        f(savedInstanceState);
        // Runs even when the fragment has no view, making an owner with no view, while AndroidX
        // moves the view lifecycle only when a view was created.
        n().registry.moveTo(j_2.b_2.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        ma();
        lifecycle.moveTo(j_2.b_2.STARTED);
        if (getView() != null) {
            n().registry.moveTo(j_2.b_2.STARTED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        la();
        lifecycle.moveTo(j_2.b_2.RESUMED);
        if (getView() != null) {
            n().registry.moveTo(j_2.b_2.RESUMED);
        }
    }

    @Override
    public void onPause() {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.moveTo(j_2.b_2.STARTED);
        }
        lifecycle.moveTo(j_2.b_2.STARTED);
        ka();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.moveTo(j_2.b_2.CREATED);
        }
        lifecycle.moveTo(j_2.b_2.CREATED);
        na();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.moveTo(j_2.b_2.DESTROYED);
        }
        ia();
        viewLifecycleOwner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.moveTo(j_2.b_2.DESTROYED);
        ga();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ja();
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    /**
     * The platform manager plays animator resources only; the app's transition animations are view
     * animations, so the one a(int, boolean, int) picks (else the resource itself) runs on the view
     * while an animator of the same length keeps the manager waiting for it.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        Animation animation = a(transit, enter, nextAnim);
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }
        if (animation == null || getView() == null) {
            return null;
        }
        getView().startAnimation(animation);
        return ValueAnimator.ofFloat(0f, 1f).setDuration(animation.computeDurationHint());
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    // --- shrunk callbacks, overridden by the app

    /** onAttach. */
    public void a(Context context) {
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated. */
    public void b(Bundle savedInstanceState) {
    }

    /** onViewStateRestored. */
    public void f(Bundle savedInstanceState) {
    }

    /** onStart. */
    public void ma() {
    }

    /** onResume. */
    public void la() {
    }

    /** onPause. */
    public void ka() {
    }

    /** onStop. */
    public void na() {
    }

    /** onDestroyView. */
    public void ia() {
    }

    /** onDestroy. */
    public void ga() {
    }

    /** onDetach. */
    public void ja() {
    }

    /** onSaveInstanceState. */
    public void e(Bundle outState) {
    }

    /** onCreateAnimation: a view animation for this transition, or null for the default. */
    public Animation a(int transit, boolean enter, int nextAnim) {
        return null;
    }

    // --- shrunk accessors

    /** setArguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** getArguments. */
    public Bundle x() {
        return getArguments();
    }

    /** requireArguments. */
    public Bundle za() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    /** getContext. */
    public Context z() {
        return getContext();
    }

    /** requireContext. */
    public Context Aa() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getActivity. */
    public Activity s() {
        return getActivity();
    }

    /** requireActivity. */
    public Activity ya() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** getLayoutInflater. */
    public LayoutInflater G() {
        return getLayoutInflater();
    }

    /** getString. */
    public String d(int resId) {
        return getString(resId);
    }

    /** getString with format arguments. */
    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** startActivity. */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /**
     * setEnterTransition. The platform fragment manager cannot run a transition of the androidx
     * kind, so it is not played.
     */
    public void a(Object transition) {
    }

    /** getChildFragmentManager. */
    public y y() {
        if (childManager == null) {
            childManager = new y(getChildFragmentManager());
        }
        return childManager;
    }

    /** getViewLifecycleOwner. */
    public ViewLifecycleOwner n() {
        // Made on first request even with no view and never throws, while AndroidX's
        // getViewLifecycleOwner throws IllegalStateException while getView() is null.
        if (viewLifecycleOwner == null) {
            viewLifecycleOwner = new ViewLifecycleOwner();
        }
        return viewLifecycleOwner;
    }

    public ViewLifecycleOwner getViewLifecycleOwner() {
        return n();
    }

    /** The lifecycle of the fragment's current view. */
    public static final class ViewLifecycleOwner implements n {
        final o registry = new o(this);

        @Override
        public j_2 a() {
            return registry;
        }
    }
}
