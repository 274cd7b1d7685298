// Stand-in for the showcase overlay's event listener (shrunk): c(view) is called once the overlay
// v has been hidden.
package d.f.a.a;

public class x {

    public void c(v showcaseView) {
    }
}
