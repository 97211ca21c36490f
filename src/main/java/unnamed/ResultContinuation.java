/*
 * Continuation frame for FlowViewModel.purchase: when resumed it stores the value, sets the top
 * bit of label and calls purchase again with null and itself.
 */
package unnamed;

import java.util.Set;

public final class ResultContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final FlowViewModel owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Set entries = FlowViewModel.Companion.getVERIFY_ERRORS();
        return owner.purchase(null, this);
    }

    public ResultContinuation(FlowViewModel flowViewModel, ContinuationFrame continuation) {
        super(continuation);
        this.owner = flowViewModel;
    }
}
