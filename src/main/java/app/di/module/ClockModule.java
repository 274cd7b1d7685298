package app.di.module;

public class ClockModule {

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public d.g.c.p provideClock() {
        d.g.c.p clock = new d.g.c.p();
        return clock;
    }
}
