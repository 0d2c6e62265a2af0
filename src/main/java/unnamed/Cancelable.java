package unnamed;

/**
 * Told how a DocumentView's layout work goes (its listener): it starts (h), makes progress, and
 * ends either finished (b) or cancelled (d).
 */
public interface Cancelable {
    void setProgressFraction(float fraction);

    /** The work finished. */
    void finishProgress();

    /** The work started. */
    default void bindProgressBar() {
    }

    /** The work was cancelled. */
    default void finishProgressBar() {
        finishProgress();
    }

    default void h() {
        bindProgressBar();
    }

    default void b() {
        finishProgress();
    }

    default void d() {
        finishProgressBar();
    }
}
