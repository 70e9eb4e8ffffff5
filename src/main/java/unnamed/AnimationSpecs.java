/*
 * Builds three shared tween specs once, in a static initializer. fastSpec pairs 120 with linear
 * easing. mediumSpec (150) and shortSpec (120) share one cubic Bézier easing.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final TweenAnimation fastSpec;
    public static final TweenAnimation mediumSpec;
    public static final TweenAnimation shortSpec;

    static {
        BezierEasing easing = new BezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new TweenAnimation(120, Easings.LINEAR, 2);
        mediumSpec = new TweenAnimation(150, easing, 2);
        shortSpec = new TweenAnimation(120, easing, 2);
    }
}
