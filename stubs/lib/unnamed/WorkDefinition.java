// Stands for androidx.work.impl.model.WorkSpec: least declaration for the library fragments.
package unnamed;

public abstract class WorkDefinition {
}
