// Stands for androidx.appcompat.app.AppCompatDialogFragment (shrunk): a dialog fragment; the app
// uses nothing beyond b.m.a.d_2, which does the work on the platform Dialog.
package b.b.a;

import b.m.a.d_2;

public class C extends d_2 {
}
