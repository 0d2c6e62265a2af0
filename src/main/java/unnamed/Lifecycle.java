/*
 * Contract for something started, stopped and given a double volume.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void setVolume(double volume);

    void stop();
}
