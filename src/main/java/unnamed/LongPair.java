/*
 * An immutable pair of longs with value equality: two pairs are equal when mostBits match through
 * PackedValues.areEqual and leastBits match exactly.
 */
package unnamed;

public final class LongPair {

    public final long mostBits;
    public final long leastBits;

    public LongPair(long mostBits, long leastBits) {
        this.mostBits = mostBits;
        this.leastBits = leastBits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof LongPair) {
            LongPair longPair = (LongPair) other;
            return PackedValues.areEqual(this.mostBits, longPair.mostBits) && this.leastBits == longPair.leastBits;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal pairs give equal hashes; the mostBits hash is weighted by 31 before the leastBits
        // hash is added.
        return Long.hashCode(this.leastBits) + Long.hashCode(this.mostBits) * 31;
    }
}
