/*
 * Supplies networking objects: a new OkHttpClient per call, an unexecuted GET Call for
 * resources.json, and PackServiceImpl returned as the RemotePackApi.
 */
package app.di.module;

import android.net.Uri;

import app.audio.segment.ThumbnailUriBuilder;
import app.pack.PackServiceImpl;
import app.pack.RemotePackApi;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkModule {

    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    public Call provideResourcesRequest(OkHttpClient client, ThumbnailUriBuilder thumbnailUriBuilder) {
        Request.Builder requester = new Request.Builder();
        // buildUpon works on a copy, so appending the path leaves baseUri unchanged. For example,
        // a base path x becomes x/resources.json.
        Uri.Builder builder = thumbnailUriBuilder.baseUri.buildUpon();
        builder.appendPath("resources.json");
        requester.url(builder.build().toString());
        requester.method("GET", null);
        return client.newCall(requester.build());
    }

    public RemotePackApi bindRemotePackApi(PackServiceImpl packService) {
        return packService;
    }
}
