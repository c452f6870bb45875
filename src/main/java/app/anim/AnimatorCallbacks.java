/*
 * Two-hook callback interface for an animation's start and end.
 */
package app.anim;

/**
 * Receives the start and end of an animation from AnimatorCallbackListener.
 */
public interface AnimatorCallbacks {
    void onAnimationStarted();

    void onAnimationEnded();
}
