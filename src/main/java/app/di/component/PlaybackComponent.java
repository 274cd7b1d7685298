package app.di.component;

public interface PlaybackComponent {

    /**
     * Marker type; PlaybackResolver accepts only ViewModelSubcomponentBuilder instances of it.
     */
    interface Builder {}
}
