// Stand-in for Fresco's SimpleDraweeView: an android.widget.ImageView that loads a local address
// itself (file, content, android.resource or a plain path through ImageView.setImageURI; asset:///
// from the app's assets) and a remote (http, https) one through OkHttp off the main thread, decoded
// and shown on the main thread unless another address was given meanwhile; it shows no image until
// then, or when the fetch fails. It records the address it was last given.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleDraweeView extends ImageView {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public Uri uri;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        this.uri = uri;
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            setImageDrawable(null);
            // Every call fetches afresh, with no memory or disk cache, unlike Fresco, whose
            // pipeline caches fetched and decoded images.
            CLIENT.newCall(new Request.Builder().url(uri.toString()).build()).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response received = response) {
                        Bitmap bitmap = received.isSuccessful() ? BitmapFactory.decodeStream(received.body().byteStream()) : null;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (uri.equals(SimpleDraweeView.this.uri)) {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        } else if ("asset".equals(scheme)) {
            try (InputStream in = getContext().getAssets().open(uri.getPath().substring(1))) {
                setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                setImageDrawable(null);
            }
        } else {
            super.setImageURI(uri);
        }
    }
}
