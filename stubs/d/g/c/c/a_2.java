// Stands for Gson's TypeToken under its shrunk name: field b is the type argument a subclass gives.
// Hands on to java.lang.reflect (the generic superclass of the subclass).
package d.g.c.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    protected a_2() {
        // A subclass without a type argument fails here with a ClassCastException; Gson's
        // TypeToken throws a missing-type-parameter error instead.
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
