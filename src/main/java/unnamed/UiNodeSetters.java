package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters under the names PremiumFlowLambda's inlined Layout code reads (see NodeSetters). */
public final class UiNodeSetters {
    public static final NodeConstructor CONSTRUCTOR = NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCAL_MAP = NodeSetters.setLocals;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = NodeSetters.setKeyHash;
    public static final Function1<ComposeUiNode, Unit> ON_REUSE = NodeSetters.keyHashUpdater;
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = NodeSetters.setModifier;

    private UiNodeSetters() {
    }
}
