/*
 * Stand-in for the game's PerlinNoise as the mod loader leaves it: no game or Mixin service runs
 * here, so its samplers call PerlinNoiseMixin's handlers where Mixin would weave them in.
 */
package net.minecraft.world.level.levelgen.synth;

import dev.dorvario.quickmath.mixin.PerlinNoiseMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class PerlinNoise {
    private static final PerlinNoiseMixin MIXIN = new PerlinNoiseMixin() {};

    private static <T> T handle(String name, Class<?> type, Object arg) {
        try {
            var handler = PerlinNoiseMixin.class.getDeclaredMethod(name, type);
            handler.setAccessible(true);
            return (T) handler.invoke(MIXIN, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public float sampleAndLerp(int x, int y, int z, float localX, float localY, float localZ, float fadeY) {
        localX = handle("sampleAdjustX", float.class, localX);
        localY = handle("sampleAdjustY", float.class, localY);
        localZ = handle("sampleAdjustZ", float.class, localZ);
        // Unlike the game's sampler, which blends lattice gradients, this stub ignores x, y and z
        // and returns a weighted sum.
        var ret = new CallbackInfoReturnable<Float>("sampleAndLerp", true, localX + localY * 10 + localZ * 100 + fadeY * 1000);
        handle("sampleAdjustResult", CallbackInfoReturnable.class, ret);
        return ret.getReturnValue();
    }

    public float sampleWithDerivative(int x, int y, int z, float localX, float localY, float localZ, float[] deriv) {
        localX = handle("derivAdjustX", float.class, localX);
        localY = handle("derivAdjustY", float.class, localY);
        localZ = handle("derivAdjustZ", float.class, localZ);
        // The deriv array is never written here, while the game's version fills it with the
        // gradient.
        var ret = new CallbackInfoReturnable<Float>("sampleWithDerivative", true, localX + localY * 10 + localZ * 100);
        handle("derivAdjustResult", CallbackInfoReturnable.class, ret);
        return ret.getReturnValue();
    }

    public static void main(String[] args) {
        float x = Float.parseFloat(args[0]), y = Float.parseFloat(args[1]), z = Float.parseFloat(args[2]);
        var noise = new PerlinNoise();
        System.out.println(noise.sampleAndLerp(0, 0, 0, x, y, z, Float.parseFloat(args[3])));
        System.out.println(noise.sampleWithDerivative(0, 0, 0, x, y, z, new float[3]));
    }
}
