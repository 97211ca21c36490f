// Stands for androidx.work.WorkRequest: least declaration for the library fragments.
package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkRequestBase {
    public final UUID id;
    public final WorkDefinition workSpec;
    public final Set tags;

    public WorkRequestBase(UUID id, WorkDefinition workSpec, Set tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
