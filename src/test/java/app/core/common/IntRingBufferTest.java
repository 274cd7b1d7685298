/*
 * Checks that a ring of capacity three accepts exactly three offers, refuses the fourth by
 * returning false, and accepts values again once clear has emptied it.
 */
package app.core.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ring of recent pad streams that the sound engine silences: full and wrapped cases. */
public class IntRingBufferTest {
    @Test
    public void holdsCapacityValuesThenRefusesAndWrapsAfterClear() {
        IntRingBuffer ring = new IntRingBuffer(3);
        assertTrue(ring.offer(1));
        assertTrue(ring.offer(2));
        assertTrue(ring.offer(3));
        assertFalse(ring.offer(4));
        ring.clear();
        assertTrue(ring.offer(5));
    }
}
