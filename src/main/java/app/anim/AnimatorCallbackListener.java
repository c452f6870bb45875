/*
 * Passes an Animator's start and end events to the two methods of an AnimatorCallbacks object.
 * Repeat and cancel events fall through to the adapter's empty defaults.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final AnimatorCallbacks callbacks;

    public AnimatorCallbackListener(AnimatorCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.callbacks.onAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callbacks.onAnimationEnded();
    }
}
