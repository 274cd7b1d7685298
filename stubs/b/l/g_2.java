// Stand-in for androidx.databinding.DataBindingUtil (shrunk): b = the default binding component
// (none unless set), handed to every inflate. The real-named DataBindingUtil does the inflating.
package b.l;

public class g_2 {
    public static f_2 b;
}
