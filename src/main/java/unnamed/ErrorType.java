/*
 * Five constants naming kinds of error, from IO_ERROR to UNKNOWN.
 */
package unnamed;

public enum ErrorType {
    IO_ERROR,
    DECODING_ERROR,
    NETWORK_DENIED,
    OUT_OF_MEMORY,
    UNKNOWN
}
