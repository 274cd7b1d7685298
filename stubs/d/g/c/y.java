// Stands for Gson's JsonParseException under its shrunk name. Hands on to nothing (a plain
// RuntimeException); d.g.c.p turns the real library's com.google.gson.JsonParseException into it.
package d.g.c;

public class y extends RuntimeException {
    public y(String message) {
        super(message);
    }

    static y of(RuntimeException cause) {
        y error = new y(cause.getMessage());
        error.initCause(cause);
        return error;
    }
}
