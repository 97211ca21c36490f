package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Pair of two ValueSink references. equals compares them by identity (==), not with equals().
 */
final class ValuePair extends ModifierNodeElement<Modifier.Node> {
    public final ValueSink an;
    public final ValueSink bn;

    public ValuePair(ValueSink a, ValueSink b) {
        super();
        an = a;
        bn = b;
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

        if (an != that.an) {
            return false;
        }

        if (bn != that.bn) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int a = 0;
        int b = 0;

        if (an != null) {
            a = an.hashCode();
        }

        if (bn != null) {
            b = bn.hashCode();
        }

        // A null sink counts as 0 in the hash. For example, a null a and a b with hash 7 give 7.
        return 31 * a + b;
    }

    @Override
    public final Modifier.Node create() {
        ValueNode node = new ValueNode();
        node.a = an;
        node.b = bn;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        ValueNode valueNode = (ValueNode) node;
        valueNode.a = an;
        valueNode.b = bn;
    }
}
