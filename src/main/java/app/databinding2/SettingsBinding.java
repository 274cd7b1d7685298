/*
 * Abstract binding base for a settings layout. It keeps the toggle switch, save button, name
 * input, toolbar and tutorial button as final fields, adds a bindable enabled flag, and inflates
 * its layout through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final Switch toggle;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button completeTutorialsButton;
    /**
     * Changed only through setEnabled, which SettingsContentBinding implements by setting a dirty
     * bit and requesting a rebind.
     */
    @Bindable
    public boolean enabled;

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount
                           , Switch toggle
                           , TextView enabledToggleText
                           , Barrier guideline
                           , Button saveButton
                           , EditText nameInput
                           , TextView nameInputTitle
                           , Toolbar toolbar
                           , Button completeTutorialsButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        this.completeTutorialsButton = completeTutorialsButton;
    }

    public abstract void setEnabled(boolean enabled);

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding made for R.layout.layout0034, and the cast holds
        // only if that binding is a SettingsBinding.
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout0034, root, attachToRoot,
                b.l.g_2.b);
    }
}
