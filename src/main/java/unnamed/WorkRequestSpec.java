package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;
import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Concrete request type whose state is held entirely by WorkRequest.
 */
public final class WorkRequestSpec extends WorkRequest {
    public WorkRequestSpec(UUID uuid, WorkSpec workSpec, LinkedHashSet tags) {
        super(uuid, workSpec, tags);
    }
}
