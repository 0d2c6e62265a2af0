/*
 * Three feedback states; their ordinals run Correct 0, Animate 1, Wrong 2.
 */
package unnamed;

public enum FeedbackState {
    Correct,
    Animate,
    Wrong
}
