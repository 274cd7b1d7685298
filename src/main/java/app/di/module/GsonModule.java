/*
 * Supplies a d.g.c.p object, built with its no-argument constructor, whenever it is asked for one.
 */
package app.di.module;

public class GsonModule {

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public d.g.c.p provideGson() {
        return new d.g.c.p();
    }
}
