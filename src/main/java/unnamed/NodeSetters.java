package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The node constructor and setters of ComposeUiNode.Companion, as the inlined Layout code reads them. */
public final class NodeSetters {
    public static final NodeConstructor constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy =
            ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash =
            ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * Compose UI 1.8 reconciled ApplyOnDeactivatedNodeAssertion here; 1.9 dropped that step, so
     * there is nothing left to apply.
     */
    public static final Function1<ComposeUiNode, Unit> keyHashUpdater = node -> Unit.INSTANCE;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    private NodeSetters() {
    }
}
