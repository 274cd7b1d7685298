/*
 * Handles dismissal of the list showcase. The inherited step detaches the view first, then the
 * tutorial returns to START only if the list showcase was still the current step.
 */
package app.audio.segment;

import d.f.a.a.v;

public class TutorialDismissListener extends InteractionTutorial.ShowcaseRemover {

    public final InteractionTutorial.ListShowcaseTask owner;

    public TutorialDismissListener(InteractionTutorial.ListShowcaseTask owner) {
        this.owner = owner;
    }

    @Override
    public void c(v showcase) {
        // Called first so the view is detached even when the state check below does not match.
        super.c(showcase);
        if (owner.tutorial.state == InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN) {
            owner.tutorial.state = InteractionTutorial.TutorialState.START;
            owner.tutorial.listShowcase = null;
        }
    }
}
