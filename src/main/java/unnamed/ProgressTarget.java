package unnamed;

/** Something that shows a task's progress, as a bar does: reset, a fraction, or full. */
public interface ProgressTarget {
    void resetProgress();

    void setProgressFraction(float fraction);

    void setProgressToMax();

    void finishProgress();
}
