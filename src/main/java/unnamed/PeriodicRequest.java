/*
 * Builds a periodic work request from a repeat interval. The interval is converted to milliseconds
 * and raised to at least 900000 ms. The same value then serves as the flex duration, raised to at
 * least 300000 ms and capped at the interval. Both results are stored on workSpec, and
 * createRequest wraps the builder in a WorkRequest.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PeriodicRequest extends WorkRequestBuilder {

	public PeriodicRequest(Class workerClass,
                           long repeatInterval,
                           TimeUnit repeatIntervalTimeUnit) {
		super(workerClass);
		WorkParams workSpec = this.workSpec;
		long durationMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
		long intervalMillis = 900000L;
		Long minInterval = 900000L;
		int defaultCode = WorkParams.defaultCode;
		// For example, 10 minutes gives 600000 ms, which is raised to 900000. One hour gives
		// 3600000 ms and is kept.
		if (durationMillis < 900000L) {
			WorkLogger logger = WorkLogger.get();
			String.format("Interval duration lesser than minimum allowed value; Changed to %s", minInterval);
			logger.warn();
			durationMillis = 900000L;
		}
		// After the clamp above, durationMillis is at least 900000 here, so intervalMillis takes
		// its value.
		if (durationMillis < 900000L) {
			WorkLogger logger = WorkLogger.get();
			String.format("Interval duration lesser than minimum allowed value; Changed to %s", minInterval);
			logger.warn();
		} else {
			intervalMillis = durationMillis;
		}
		// The same duration is used as the flex value
		if (durationMillis < 300000L) {
			WorkLogger logger = WorkLogger.get();
			String.format("Flex duration lesser than minimum allowed value; Changed to %s", Long.valueOf(300000L));
			logger.warn();
			durationMillis = 300000L;
		}
		// Keeps the flex duration from exceeding the repeat interval. With the values above, both
		// end up equal, for example 900000 and 900000.
		if (durationMillis > intervalMillis) {
			WorkLogger logger = WorkLogger.get();
			String.format("Flex duration greater than interval duration; Changed to %s", Long.valueOf(intervalMillis));
			logger.warn();
			durationMillis = intervalMillis;
		}
		workSpec.intervalDuration = intervalMillis;
		workSpec.flexDuration = durationMillis;
	}

	/**
	 * Returns this builder so that the inherited setter calls can be chained.
	 */
	@Override
	public final WorkRequestBuilder self() {
	    return this;
	}

    @Override
    public final WorkRequestData createRequest() {
        return new WorkRequest(this);
    }
}
