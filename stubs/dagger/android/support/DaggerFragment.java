// Stands for dagger-android's support DaggerFragment (real name); the same as its shrunk twin
// f.a.a.c_2, which does the injection.
package dagger.android.support;

public abstract class DaggerFragment extends f.a.a.c_2 {
}
