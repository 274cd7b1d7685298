/*
 * Constants: a genre list and two base Uris for pack data.
 */
package app.core.common;

import android.net.Uri;

public interface PackDataConfig {
    String[] GENRES = {"All",
            "Electronic", "Hip-Hop", "Trap",
            "Dubstep", "House" };

    int LAST_GENRE_INDEX = GENRES.length - 1;

    /**
     * The base comes from the packdata.base system property or a built-in default, and "a/" or
     * "b/" is appended, so the base must end with a slash.
     */
    Uri BASE_URI_A = Uri.parse(System.getProperty("packdata.base", "http://packs-cdn.example/drumpad_data/v3/") + "a/");
    Uri BASE_URI_B = Uri.parse(System.getProperty("packdata.base", "http://packs-cdn.example/drumpad_data/v3/") + "b/");
}
