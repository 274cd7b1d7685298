package app.cache.entity;

public class PackProgress {
    public final long id;

    public final String name;

    public final int stars;

    /**
     * saveTutorialProgress passes id 0 here. The generated id is read back from the insert.
     */
    public PackProgress(long id, String name, int stars) {
        this.id = id;
        this.name = name;
        this.stars = stars = stars;
    }
}
