/*
 * An immutable value pairing an int group with a nullable Integer data offset. Both fields drive
 * equals, hashCode and toString, in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;

        } else if (!(other instanceof ObjectLocation)) {
            return false;

        } else {
            ObjectLocation o = (ObjectLocation)other;
            if (this.group != o.group) {
                return false;

            } else {
                // Intrinsics.areEqual treats two null offsets as equal, so (3, null) equals (3,
                // null).
                return Intrinsics.areEqual(this.dataOffset, o.dataOffset);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null offset hashes as 0, so group 2 with a null offset gives 2 * 31 = 62.
        return Integer.hashCode(this.group) * 31 + (this.dataOffset == null ? 0 : this.dataOffset.hashCode());
    }

    @Override
    public String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
