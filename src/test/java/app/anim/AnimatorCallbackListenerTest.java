/*
 * Checks that AnimatorCallbackListener turns an Animator's start and end into the two
 * AnimatorCallbacks hooks, in that order.
 */
package app.anim;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorCallbackListenerTest {
    @Test
    public void forwardsStartAndEnd() {
        List<String> events = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new AnimatorCallbackListener(new AnimatorCallbacks() {
            @Override
            public void onAnimationStarted() {
                events.add("start");
            }

            @Override
            public void onAnimationEnded() {
                events.add("end");
            }
        }));
        animator.start();
        // end() finishes at once and reports the end synchronously, so no looper draining is
        // needed before the assertion.
        animator.end();
        assertEquals(List.of("start", "end"), events);
    }
}
