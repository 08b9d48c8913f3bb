/*
 * Runs both PerlinNoise samplers once on fixed local coordinates, with block coordinates all zero,
 * and requires each to match its expected float exactly.
 */
package dev.dorvario.quickmath;

import static org.junit.Assert.assertEquals;

import net.minecraft.world.level.levelgen.synth.PerlinNoise;

import org.junit.Test;

public class PerlinNoiseMixinTest {
    @Test
    public void sampleAndLerpMirrorsCoordinatesAndResult() {
        assertEquals(223.75f, new PerlinNoise().sampleAndLerp(0, 0, 0, 0.25f, 1, -0.125f, 0.3f), 0);
    }

    @Test
    public void sampleWithDerivativeMirrorsCoordinatesAndResult() {
        assertEquals(-76.25f, new PerlinNoise().sampleWithDerivative(0, 0, 0, 0.25f, 1, -0.125f, new float[3]), 0);
    }
}
