package app.audio.segment;

import d.f.a.a.v;

public class OwnerStopListener extends InteractionTutorial.ShowcaseRemover {
	public final InteractionTutorial owner;

	public OwnerStopListener(InteractionTutorial owner) {
		this.owner = owner;
	}

	@Override
	public void c(v showcaseView) {
		// Runs the inherited removal before clearing the tap state.
		super.c(showcaseView);
		owner.clearTapState();
	}
}
