// Stands for an unidentified owner of a segment chain: least declaration for the library fragments.
package unnamed;

public class OwnerHost {
    public SegmentNode headSegment;
    public SegmentNode tailSegment;
    public OwnerHost nextOwner;

    public void drainTo(SegmentNode head, SegmentNode tail) {
        throw new UnsupportedOperationException();
    }

    public void close() {
        throw new UnsupportedOperationException();
    }
}
