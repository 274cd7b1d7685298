// Stands for androidx.fragment.app.DialogFragment (shrunk): a fragment (h_2) shown in its own
// dialog. Hands on to android.app.Dialog and the platform fragment manager: a(manager, tag) adds
// the fragment; the dialog n(Bundle) makes (onCreateDialog) gives the inflater of the view and
// takes the view as its content in b(Bundle); it is shown in ma() (onStart), hidden in na()
// (onStop) and dismissed with the view in ia(); a(boolean, boolean) dismisses it and removes the
// fragment, as does the dialog's own dismissal. Fields: da the dialog, ea view destroyed,
// fa dismissed, ga shown by a(manager, tag).
package b.m.a;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class d_2 extends h_2 implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {
    public Dialog da;
    public boolean ea;
    public boolean fa;
    public boolean ga;

    private int theme;
    private boolean cancelable = true;

    /** setStyle: the app passes style 0 (normal), which needs nothing but the theme. */
    public void a(int style, int theme) {
        this.theme = theme;
    }

    /** setCancelable. */
    public void j(boolean cancelable) {
        this.cancelable = cancelable;
        if (da != null) {
            da.setCancelable(cancelable);
        }
    }

    /** show. */
    public void a(y manager, String tag) {
        fa = false;
        ga = true;
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    /** dismissInternal. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fa) {
            return;
        }
        fa = true;
        ga = false;
        if (da != null) {
            da.setOnDismissListener(null);
            da.dismiss();
        }
        ea = true;
        FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** onCreateDialog. */
    public Dialog n(Bundle savedInstanceState) {
        return new Dialog(Aa(), theme);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Always makes a dialog here, while DialogFragment does so only while showsDialog is true,
        // otherwise giving the fragment's own inflater.
        da = n(savedInstanceState);
        return da.getLayoutInflater();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (getView() != null) {
            // A view that already has a parent is not rejected here, while DialogFragment throws
            // IllegalStateException for one.
            da.setContentView(getView());
        }
        da.setOwnerActivity(getActivity());
        da.setCancelable(cancelable);
        da.setOnCancelListener(this);
        da.setOnDismissListener(this);
    }

    @Override
    public void ma() {
        super.ma();
        if (da != null) {
            ea = false;
            da.show();
        }
    }

    @Override
    public void na() {
        super.na();
        if (da != null) {
            da.hide();
        }
    }

    @Override
    public void ia() {
        super.ia();
        if (da != null) {
            ea = true;
            da.dismiss();
            da = null;
        }
    }

    @Override
    public void ja() {
        super.ja();
        if (!ga && !fa) {
            fa = true;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!ea) {
            a(true, true);
        }
    }
}
