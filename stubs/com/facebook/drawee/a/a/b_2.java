// Stand-in for Fresco's entry point (shrunk Fresco): a(context) = initialize. There is no image
// pipeline to set up: the SimpleDraweeView stand-in loads local addresses itself.
package com.facebook.drawee.a.a;

import android.content.Context;

public class b_2 {

    /**
     * Empty here; Fresco's initialize sets up its image pipeline.
     */
    public static void a(Context context) {
    }
}
