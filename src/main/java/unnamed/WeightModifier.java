/*
 * Wraps the weight modifier that Compose builds for a row so that Java code can hold and pass it
 * as a plain Modifier. Every Modifier method forwards to that one wrapped chain, so folds and
 * predicates see only the weight element. Two wrappers are equal when their wrapped modifiers are,
 * and the hash follows the same rule.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** RowScope.weight(weight, fill), as the element the screen bodies build. */
public final class WeightModifier implements Modifier {
    private final Modifier weight;

    public WeightModifier(float weight, boolean fill) {
        // Built once, on the empty Modifier.Companion, so the wrapped chain holds the weight
        // element alone.
        this.weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return weight.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return weight.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return weight.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return weight.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by the wrapped modifier, not by identity, and hashCode below uses the same
        // value so that the two stay consistent.
        return other instanceof WeightModifier && weight.equals(((WeightModifier) other).weight);
    }

    @Override
    public int hashCode() {
        return weight.hashCode();
    }
}
