// Stands for an unidentified library buffer: least declaration for the library fragments.
package unnamed;

public final class SizedBuffer {
    public final int capacity;

    public SizedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
