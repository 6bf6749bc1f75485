/*
 * Maps animation progress to a damped cosine that overshoots and then settles near 1. The two
 * constructor arguments set how fast the swings decay and how many there are.
 */
package secure.newyear.calender.animation;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double damping = 1.0,
                frequency = 10.0;

    /**
     * A damping of 0 makes input 0 give NaN (0/0) and every later input give exactly 1.
     */
    public MyBounceInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    // Damped oscillation settling at 1: 1 - e^(-t / damping) * cos(frequency * t)
    @Override
    public float getInterpolation(float input) {
        // Input 0 gives exactly 0; input 1 need not give 1, e.g. damping 1, frequency 10 gives
        // about 1.31.
        return (float) (-Math.pow(Math.E, -input / damping) * Math.cos(frequency * input) + 1);
    }
}
