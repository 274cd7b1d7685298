package app.di.component;

public interface PlaybackComponent {

    /**
     * Marker type; PlaybackResolver accepts only PlaybackComponentBuilder instances of it.
     */
    interface Builder {}
}
