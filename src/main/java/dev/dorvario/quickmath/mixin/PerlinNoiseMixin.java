/*
 * Rewrites two PerlinNoise sampling methods through MathUtil.boxedInvert, on the way in and on the
 * way out. At the start of sampleAndLerp and sampleWithDerivative, three float arguments are
 * replaced with their boxedInvert result, so the original body computes on the adjusted values. At
 * the end, the value being returned goes through boxedInvert again. Each method's three argument
 * hooks are independent, and each result hook sees the already-adjusted computation.
 */
package dev.dorvario.quickmath.mixin;

import dev.dorvario.quickmath.MathUtil;

import net.minecraft.world.level.levelgen.synth.PerlinNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PerlinNoise.class)
public abstract class PerlinNoiseMixin {
    /**
     * The index counts local-variable slots rather than parameter positions, so 4, 5 and 6 pick
     * the slots the three float parameters are expected to occupy.
     */
    @ModifyVariable(method = "sampleAndLerp(IIIFFFF)F", at = @At("HEAD"), argsOnly = true, index = 4)
    private float sampleAdjustX(float localX) {
        return MathUtil.boxedInvert(localX);
    }
    @ModifyVariable(method = "sampleAndLerp(IIIFFFF)F", at = @At("HEAD"), argsOnly = true, index = 5)
    private float sampleAdjustY(float localY) {
        return MathUtil.boxedInvert(localY);
    }
    @ModifyVariable(method = "sampleAndLerp(IIIFFFF)F", at = @At("HEAD"), argsOnly = true, index = 6)
    private float sampleAdjustZ(float localZ) {
        return MathUtil.boxedInvert(localZ);
    }
    /**
     * The hook needs cancellable = true because setReturnValue is only allowed on cancellable
     * callbacks.
     */
    @Inject(method = "sampleAndLerp(IIIFFFF)F", at = @At("TAIL"), cancellable = true)
    private void sampleAdjustResult(CallbackInfoReturnable<Float> ret)
    {
        ret.setReturnValue(MathUtil.boxedInvert(ret.getReturnValue()));
    }

    /**
     * The float[] parameter is never modified by these hooks.
     */
    @ModifyVariable(method = "sampleWithDerivative(IIIFFF[F)F", at = @At("HEAD"), argsOnly = true, index = 4)
    private float derivAdjustX(float localX)
    {
        return MathUtil.boxedInvert(localX);
    }
    @ModifyVariable(method = "sampleWithDerivative(IIIFFF[F)F", at = @At("HEAD"), argsOnly = true, index = 5)
    private float derivAdjustY(float localY)
    {
        return MathUtil.boxedInvert(localY);
    }
    @ModifyVariable(method = "sampleWithDerivative(IIIFFF[F)F", at = @At("HEAD"), argsOnly = true, index = 6)
    private float derivAdjustZ(float localZ)
    {
        return MathUtil.boxedInvert(localZ);
    }
    @Inject(method = "sampleWithDerivative(IIIFFF[F)F", at = @At("TAIL"), cancellable = true)
    private void derivAdjustResult(CallbackInfoReturnable<Float> ret)
    {
        ret.setReturnValue(MathUtil.boxedInvert(ret.getReturnValue()));
    }
}
