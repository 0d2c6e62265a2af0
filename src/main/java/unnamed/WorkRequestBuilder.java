/*
 * Base builder that starts each request with a random UUID, a WorkDefinition keyed by that id and
 * the worker class name, and a tag set holding that class name. build asks the subclass for the
 * request through createRequest. It rejects an expedited spec that also has battery, charging,
 * idle or content-URI constraints. It then moves the builder to a new random id and a new
 * WorkDefinition made from the old one, so a later build gets a different id.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;
import java.util.UUID;

public abstract class WorkRequestBuilder {
    public final HashSet tags;
    public UUID id;
    public WorkDefinition workSpec;

    public abstract WorkRequestData createRequest();

    public abstract WorkRequestBuilder self();

    public WorkRequestBuilder(Class workerClass) {
        tags = new HashSet();
        id = UUID.randomUUID();
        workSpec = new WorkDefinition(id.toString(), workerClass.getName());
        tags.add(workerClass.getName());
        self();
    }

    public final WorkRequestData build() {
        // The request is created before the check and before the id changes, so it uses the
        // current id and spec even when the check then throws.
        WorkRequestData request = createRequest();
        WorkDefinition spec = workSpec;
        WorkConstraints workConstraints = spec.constraints;
        boolean hasContentUriTriggers = false;
        // Content-URI triggers are read only on API 24 and up; below that they count as absent.
        if (Build.VERSION.SDK_INT >= 24) {
            hasContentUriTriggers = (workConstraints.contentUriTriggers.triggers.size() > 0);
        }
        if (hasContentUriTriggers || workConstraints.requiresBatteryNotLow || workConstraints.requiresCharging || workConstraints.requiresDeviceIdle) {
            if (spec.expedited) {
                // Network and storage constraints are not checked here, so an expedited spec with
                // only those passes.
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
        }
        id = UUID.randomUUID();
        WorkDefinition newSpec = new WorkDefinition(workSpec);
        workSpec = newSpec;
        newSpec.id = id.toString();
        return request;
    }
}
