package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Concrete request type whose state is held entirely by WorkRequestBase.
 */
public final class WorkRequestSpec extends WorkRequestBase {
    public WorkRequestSpec(UUID uuid, WorkDefinition workSpec, LinkedHashSet tags) {
        super(uuid, workSpec, tags);
    }
}
