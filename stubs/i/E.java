// Stands for OkHttp's call class under its shrunk name (execute, clone). Hands on to the real
// okhttp3.Call it wraps.
package i;

import okhttp3.Call;

import java.io.IOException;

public class E implements e_2 {
    public final Call call;

    public E(Call call) {
        this.call = call;
    }

    /** Executes the call. As in the shrunk build, an IOException leaves it undeclared. */
    @Override
    public I a() {
        try {
            return new I(call.execute());
        } catch (IOException e) {
            throw E.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X undeclared(Throwable e) throws X {
        throw (X) e;
    }

    @Override
    public E clone() {
        return new E(call.clone());
    }
}
