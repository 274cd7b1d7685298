// Stand-in for Fresco's SimpleDraweeView: an android.widget.ImageView that loads a local address
// itself (file, content, android.resource or a plain path through ImageView.setImageURI; asset:///
// from the app's assets) and keeps a remote (http, https) one as a plain placeholder: no image.
// It records the address it was last given.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SimpleDraweeView extends ImageView {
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
