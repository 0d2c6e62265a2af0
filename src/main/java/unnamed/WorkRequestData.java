package unnamed;

import java.util.HashSet;
import java.util.UUID;

/**
 * A built work request: its id, its spec and its tags.
 */
public class WorkRequestData {
    public final UUID id;
    public final WorkDefinition workSpec;
    public final HashSet tags;

    public WorkRequestData(WorkRequestBuilder builder) {
        this.id = builder.id;
        this.workSpec = builder.workSpec;
        this.tags = new HashSet(builder.tags);
    }
}
