/*
 * Extends the tutorial's showcase-removal handler so that, when a showcase view goes through c(),
 * the owning InteractionTutorial also has its tap state cleared.
 */
package app.audio.segment;

import d.f.a.a.v;

public class TutorialTapListener extends InteractionTutorial.ShowcaseRemover {
	public final InteractionTutorial owner;

	public TutorialTapListener(InteractionTutorial owner) {
		this.owner = owner;
	}

	@Override
	public void c(v showcaseView) {
		// Runs the inherited removal before clearing the tap state.
		super.c(showcaseView);
		owner.clearTapState();
	}
}
