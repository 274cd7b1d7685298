/*
 * Immutable pack row holding a pack name and its last play time.
 */
package app.cache.entity;

public class UserPackInfo {
    public final String name;

    public final long lastPlayTime;

    public UserPackInfo(String name, long lastPlayTime) {
        this.name = name;
        this.lastPlayTime = lastPlayTime;
    }

}
