// Stand-in for the AndroidX annotation @NonNull: a marker with no effect.
package androidx.annotation;

public @interface NonNull {
}
