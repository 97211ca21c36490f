/*
 * Pairs a boxed weight with a range that can be replaced, and gives them value equality and a
 * hash. weight must not be null, because both equals and hashCode call methods on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeightedRange {

    public final Float weight;
    /**
     * range is used by both equals and hashCode, so changing it changes a stored instance's hash.
     */
    public Range range;

    public WeightedRange(Float f, Range range) {
        weight = f;
        this.range = range;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The weight is compared with Float.equals, so NaN equals NaN and 0.0f does not equal
        // -0.0f. range is compared null-safely.
        if ((o instanceof WeightedRange) && ((WeightedRange) o).weight.equals(this.weight) && Intrinsics.areEqual(((WeightedRange) o).range, this.range)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combineInt(0, weight.hashCode() * 31, 31);
        // range.hashCode is called directly, so hashing needs a non-null range even though equals
        // accepts null.
        hash += this.range.hashCode();
        return hash;
    }
}
