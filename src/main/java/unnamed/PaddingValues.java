/*
 * Immutable padding made of four dp values. Construction rejects any negative value, and the class
 * provides value-based equality, hashing and a readable string form.
 */
package unnamed;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class PaddingValues {
    public final float start, top, end, bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates every comparison. NaN fails its comparison, so a NaN
        // side is rejected like a negative one. The fields are assigned before this check runs.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            InlineClassHelperKt.throwIllegalArgumentException("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        PaddingValues paddingValues = (PaddingValues) obj;
        float otherStart = paddingValues.start;
        return DpUnits.equal(this.start, otherStart) && DpUnits.equal(this.top, paddingValues.top) && DpUnits.equal(this.end, paddingValues.end) && DpUnits.equal(this.bottom, paddingValues.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds start times 31, then top and end through HashMix.mix with multiplier 31, and adds
        // bottom's hash last.
        return Float.hashCode(this.bottom) + HashMix.mix(this.end, HashMix.mix(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaddingValues(start=");
        sb.append((Object) DpUnits.format(this.start));
        sb.append(", top=");
        sb.append((Object) DpUnits.format(this.top));
        sb.append(", end=");
        sb.append((Object) DpUnits.format(this.end));
        sb.append(", bottom=");
        sb.append((Object) DpUnits.format(this.bottom));
        sb.append(')');
        return sb.toString();
    }
}
