/*
 * Marker interface that adds nothing to BaseSink. Implementers only need BaseSink's members.
 */
package unnamed;

public interface ResultSink extends BaseSink {
}
