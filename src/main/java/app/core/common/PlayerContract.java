package app.core.common;

/**
 * Generic player contract. PlayerListener hears of errors; users cast it to a concrete listener
 * for the rest.
 */
public interface PlayerContract<KEY> {

    interface PlayerListener {
        void onError(Throwable error);
    }
}
