package app.core.common;

/**
 * Generic player contract. PlayerListener declares no methods, so users cast it to a concrete
 * listener.
 */
public interface PlayerContract<KEY> {

    interface PlayerListener {
    }
}
