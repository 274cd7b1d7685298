// Stand-in for the AndroidX annotation @RequiresApi(api = level): a marker with no effect.
package androidx.annotation;

public @interface RequiresApi {
    /**
     * Unlike AndroidX, no value() and no default for api.
     */
    int api();
}
