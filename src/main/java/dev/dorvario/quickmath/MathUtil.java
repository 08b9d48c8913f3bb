package dev.dorvario.quickmath;

public class MathUtil {
    /**
     * Mirrors value inside the whole-number box that holds it; a whole number stays.
     */
    public static float boxedInvert(float value) {
        // 0.25 gives 0 + 1 - 0.25 = 0.75; -0.125 gives -0.875.
        return (float) (Math.floor(value) + Math.ceil(value) - value);
    }
}
