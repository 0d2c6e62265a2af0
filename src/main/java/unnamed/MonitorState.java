/*
 * Five states; their ordinals follow the declared order, from CPU_ACQUIRED at 0 to TERMINATED at
 * 4.
 */
package unnamed;

public enum MonitorState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;
}
