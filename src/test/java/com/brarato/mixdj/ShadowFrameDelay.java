/*
 * Swaps ValueAnimator's static frame-delay lookup for the choreographer shadow's value. It turns
 * that Duration into the whole milliseconds that ValueAnimator callers expect, so animations can
 * start under Robolectric.
 */
package com.brarato.mixdj;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;

/**
 * The host's part: Robolectric binds Choreographer.getFrameDelay() (long) to its own test helper
 * ShadowChoreographer.getFrameDelay() (Duration), so ValueAnimator.getFrameDelay() throws. This
 * answers it with the choreographer's frame delay. Registered in robolectric.properties.
 */
@Implements(ValueAnimator.class)
public class ShadowFrameDelay extends ShadowValueAnimator {
    @Implementation
    protected static long getFrameDelay() {
        // toMillis truncates, so a delay under one millisecond comes back as 0.
        return ShadowChoreographer.getFrameDelay().toMillis();
    }
}
