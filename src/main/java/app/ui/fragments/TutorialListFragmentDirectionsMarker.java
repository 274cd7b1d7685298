package app.ui.fragments;

/**
 * Marker type taken by the tutorial list fragment's action constructors.
 */
public class TutorialListFragmentDirectionsMarker {
}
