package app.di.component;

import javax.inject.Provider;

public class AppComponentProviderG implements Provider {

    public final AppComponentImpl component;

    public AppComponentProviderG(
            AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Each call returns a new PlaybackComponentBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new PlaybackComponentBuilder();
    }
}
