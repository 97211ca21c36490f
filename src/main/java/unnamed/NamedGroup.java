/*
 * An immutable vector group node: a name, seven float geometry and style values, an items list and
 * a list of children. It has value equality over all ten fields, and a hash over the same fields
 * in the same order. Iteration goes through GroupIterator, which receives this group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class NamedGroup extends VectorNode implements Iterable, KMappedMarker {
    public final float alpha;
    public final ArrayList children;
    public final List items;
    public final float height;
    public final float strokeWidth;
    public final float width;
    public final float offsetX;
    public final float radius;
    public final float offsetY;
    public final String name;

    public NamedGroup(String name, float offsetX, float offsetY, float width, float height, float radius, float strokeWidth, float alpha, List items, ArrayList children) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.items = items;
        this.children = children;
    }

    @Override
    public final boolean equals(Object o) {
        // Comparing a group with itself returns true at once, without checking any fields.
        if (this != o) {
            if (o == null || !(o instanceof NamedGroup)) {
                return false;
            }

            NamedGroup namedGroup = (NamedGroup) o;
            String otherName = namedGroup.name;
            // The name is compared null-safely here, but hashCode calls name.hashCode(), so
            // hashing needs a non-null name.
            if (!Intrinsics.areEqual(this.name, otherName)) {
                return false;
            }

            // Floats are compared with !=. A NaN field makes two groups unequal even to a copy,
            // and 0.0f matches -0.0f.
            if (offsetX != namedGroup.offsetX) {
                return false;
            }

            if (offsetY != namedGroup.offsetY) {
                return false;
            }

            if (width != namedGroup.width) {
                return false;
            }

            if (height != namedGroup.height) {
                return false;
            }

            if (radius != namedGroup.radius) {
                return false;
            }

            if (strokeWidth != namedGroup.strokeWidth) {
                return false;
            }

            if (alpha != namedGroup.alpha) {
                return false;
            }

            // items is compared null-safely, while children.equals is called directly, so children
            // must not be null.
            if (!Intrinsics.areEqual(items, namedGroup.items) || !children.equals(namedGroup.children)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash, times 31, seeds the chain. Each HashUtils.combineFloat step folds in one
        // more float, in the same order equals checks them.
        int result = HashUtils.combineFloat(offsetX, this.name.hashCode() * 31, 31);
        result = HashUtils.combineFloat(offsetY, result, 31);
        result = HashUtils.combineFloat(width, result, 31);
        result = HashUtils.combineFloat(height, result, 31);
        result = HashUtils.combineFloat(radius, result, 31);
        result = HashUtils.combineFloat(strokeWidth, result, 31);
        result = HashUtils.combineFloat(alpha, result, 31);
        // items and children are added last, and both must be non-null here.
        int temp = 31 * (result + this.items.hashCode());
        result = temp + this.children.hashCode();

        return result;
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this);
    }
}
