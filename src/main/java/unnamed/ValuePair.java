/*
 * Describes a Compose modifier that carries two ValueSink callbacks into a ValueNode. create
 * builds the node once, and update copies both sinks onto the existing node. Equality is by the
 * identity of the two sinks, so the same sink instances compare equal and give equal hashes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class ValuePair extends ModifierNodeElement<Modifier.Node> {
    public final ValueSink first;
    public final ValueSink second;

    public ValuePair(ValueSink first, ValueSink second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ValuePair)) {
            return false;
        }

        ValuePair that = (ValuePair) o;

        // Sinks are compared with != rather than equals, so two separately made but equal sinks
        // count as different.
        if (first != that.first) {
            return false;
        }

        if (second != that.second) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int firstHash = 0;
        int secondHash = 0;

        if (first != null) {
            firstHash = first.hashCode();
        }

        if (second != null) {
            secondHash = second.hashCode();
        }

        // A null sink counts as 0 in the hash. For example, a null first and a second with hash 7 give 7.
        return 31 * firstHash + secondHash;
    }

    @Override
    public final Modifier.Node create() {
        // The new node gets the same two sink references. update later overwrites them on a node
        // that is reused.
        ValueNode node = new ValueNode();
        node.first = first;
        node.second = second;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        ValueNode valueNode = (ValueNode) node;
        valueNode.first = first;
        valueNode.second = second;
    }
}
