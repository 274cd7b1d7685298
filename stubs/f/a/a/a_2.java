// Stands for dagger-android's DaggerAppCompatActivity (shrunk): an android.app.Activity that
// injects itself through the application's injector in onCreate, before the platform's onCreate;
// its androidInjector (written by the component) injects its fragments. Field e_4 is its
// back-press dispatcher (OnBackPressedDispatcher): e_4.a() pops the navigation graph of the
// primary navigation fragment (the default nav host) and, when nothing is left to pop there,
// runs the platform's own back handling.
package f.a.a;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public abstract class a_2 extends Activity implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;
    public final OnBackPressedDispatcher e_4 = new OnBackPressedDispatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((HasAndroidInjector) getApplication()).androidInjector().a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public final class OnBackPressedDispatcher {
        /** onBackPressed. */
        public void a() {
            // No callbacks can be added here; androidx's dispatcher runs any enabled callbacks
            // before the activity's own back handling.
            Fragment host = getFragmentManager().getPrimaryNavigationFragment();
            if (host instanceof NavHostFragment
                    && NavHostFragment.findNavController((NavHostFragment) host).d()) {
                return;
            }
            a_2.super.onBackPressed();
        }
    }
}
