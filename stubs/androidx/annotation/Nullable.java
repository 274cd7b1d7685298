// Stand-in for the AndroidX annotation @Nullable: a marker with no effect.
package androidx.annotation;

public @interface Nullable {
}
