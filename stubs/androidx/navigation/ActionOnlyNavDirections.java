// Stands for androidx.navigation.ActionOnlyNavDirections (real name); the same as its shrunk
// twin b.u.a_2.
package androidx.navigation;

public class ActionOnlyNavDirections extends b.u.a_2 {
    public ActionOnlyNavDirections(int actionId) {
        super(actionId);
    }
}
