package unnamed;

import kotlin.Unit;

/** kotlin.Unit, under the name PremiumFlowLambda's bodies return it by. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
