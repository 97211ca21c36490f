// Stands for androidx.work.impl.constraints.trackers.ConstraintTracker: least declaration for the library fragments.
package unnamed;

public abstract class y40 {
}
