/*
 * Builds a one-time work request for the androidx DiagnosticsWorker with an
 * OverwritingInputMerger; buildInternal wraps this builder in a OneTimeRequest.
 */
package unnamed;

import androidx.work.OverwritingInputMerger;
import androidx.work.impl.workers.DiagnosticsWorker;

public final class DiagnosticsRequestBuilder extends RequestBuilder {
    @Override
    public final RequestBuilder getBuilder() {
        return this;
    }

    @Override
    public final Request buildInternal() {
        OneTimeRequest request = new OneTimeRequest(this);
        return request;
    }

    public DiagnosticsRequestBuilder() {
        super(DiagnosticsWorker.class);
        this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }
}
