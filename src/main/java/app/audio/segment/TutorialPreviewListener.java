/*
 * When c is called for the preview showcase view, runs the base handling and clears the owning
 * tutorial's previewShowcase. It moves the tutorial from TUTORIAL_PREVIEW_SHOWN to
 * WAITING_PREVIEWING, leaving any other state unchanged, and passes false to visible.a.
 */
package app.audio.segment;

import d.f.a.a.v;

public class TutorialPreviewListener extends InteractionTutorial.ShowcaseRemover {
	public final InteractionTutorial.PreviewShowcaseTask ownerHolder;

	public TutorialPreviewListener(InteractionTutorial.PreviewShowcaseTask ownerHolder) {
		this.ownerHolder = ownerHolder;
	}

	@Override
	public void c(v showcaseView) {
		super.c(showcaseView);
		InteractionTutorial owner = ownerHolder.tutorial;
		owner.previewShowcase = null;
		if(owner.state == InteractionTutorial.TutorialState.TUTORIAL_PREVIEW_SHOWN) {
			owner.state = InteractionTutorial.TutorialState.WAITING_PREVIEWING;
		}
		owner.visible.a(Boolean.valueOf(false));
	}
}
