/*
 * Fixed-size ring buffer of ints with wrap-around indices; offer appends while a slot is free.
 */
package app.core.common;

public class IntRingBuffer {
    public interface IntSink {
        void accept(int value);
    }

    public final int[] buffer;
    public final int capacity;
    public int writeIndex;
    public int readIndex;

    // One slot stays free so that a full buffer can be told apart from an empty one
    public IntRingBuffer(int capacity) {
        buffer = new int[capacity + 1];
        // capacity holds the array length, one more than requested, and is the modulus that
        // wrapIndex uses.
        this.capacity = capacity + 1;
        writeIndex = 0;
        readIndex = 0;
    }

    public boolean offer(int i) {
        // Full when the write slot sits just behind the read index; with capacity 4 (array 5) and
        // read 0, wrapIndex(-1) is 4, so a fifth offer returns false.
        if (writeIndex == wrapIndex(readIndex - 1)) {
            return false;
        }
        buffer[writeIndex] = i;
        writeIndex = wrapIndex(writeIndex + 1);
        return true;
    }

    public final int wrapIndex(int index) {
        // Corrects by at most one wrap, so index must lie between -capacity and 2 * capacity - 1.
        return index >= capacity ? index - capacity :
                (index < 0? index + capacity : index);
    }

    public void clear() {
        writeIndex = 0;
        readIndex = 0;
    }
}
