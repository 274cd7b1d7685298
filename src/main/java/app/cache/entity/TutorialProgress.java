package app.cache.entity;

public class TutorialProgress {
    public final int tutorialId;

    public final String name;

    public final int finishedCount;

    public final int attemptCount;

    public final int stars;

    /**
     * mergeTutorials matches tutorialId against TutorialFileInfo.getIndex(). A stars value above 0
     * counts as finished there.
     */
    public TutorialProgress(int tutorialId, String name, int finishedCount,
                            int attemptCount, int stars) {
        this.tutorialId = tutorialId;
        this.name = name;
        this.finishedCount = finishedCount;
        this.attemptCount = attemptCount;
        this.stars = stars;
    }
}
