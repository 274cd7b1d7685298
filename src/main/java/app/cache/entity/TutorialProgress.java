/*
 * Immutable progress of one tutorial within a pack: its id, its last and best scores, and its
 * stars. TutorialRepository treats stars above zero as finished.
 */
package app.cache.entity;

public class TutorialProgress {
    public final int tutorialId;

    public final String packName;

    public final int lastScore;

    public final int bestScore;

    public final int stars;

    public TutorialProgress(int tutorialId, String packName, int lastScore,
                            int bestScore, int stars) {
        this.tutorialId = tutorialId;
        this.packName = packName;
        this.lastScore = lastScore;
        this.bestScore = bestScore;
        this.stars = stars;
    }
}
