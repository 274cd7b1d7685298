/*
 * Enables the debug fragment's toggle whenever the watched text is non-empty and disables it when
 * the text is empty. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package app.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarato.mixdj.views.DebugFragment;

/**
 * Watches the server address field of the debug screen: the debug toggle can be switched only
 * while an address is typed.
 */
public class DebugTextWatcher implements TextWatcher {

    public final DebugFragment fragment;

    public DebugTextWatcher(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, so a single space still enables the toggle. fragment.binding
        // must already exist when the first edit arrives.
        fragment.binding.toggle.setEnabled(s.length() > 0);
    }
}
