package app.ui.fragments;

/**
 * Marker type taken by the tutorial fragment's action constructors.
 */
public class TutorialFragmentDirectionsMarker {
}
