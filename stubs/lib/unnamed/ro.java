// Stands for androidx.work.impl.constraints.controllers.BaseConstraintController: least declaration for the library fragments.
package unnamed;

/**
 * a is hasConstraint, d is the stop reason and e is isConstrained.
 */
public abstract class ro {
    public final y40 tracker;

    public ro(y40 tracker) {
        this.tracker = tracker;
    }

    public abstract boolean a(cm3 workSpec);

    public abstract int d();

    public abstract boolean e(Object value);
}
