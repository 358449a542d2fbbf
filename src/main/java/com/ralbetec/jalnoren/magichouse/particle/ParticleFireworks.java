/*
 * An endless emitter of small, short-lived fire-textured sparks that rise in a 40 degree spread,
 * with no gravity and normal blending.
 */
package com.ralbetec.jalnoren.magichouse.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFireworks extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleFireworks();
	}

	protected ParticleFireworks() {
		this(20);
	}

	protected ParticleFireworks(int capacity) {
		super(capacity);
		setDuration(-1);

		setParticleGravity(0, 0);
		setDirectionAngleVariance(90f, 40f);
		setSpeedVariance(40, 30);
		setLifeVariance(0.3f, 0.25f);
		// At 20 per second and about 0.3 s of life, roughly 6 particles are alive at once, well
		// under the capacity of 20.
		setEmissionRate(20);
		setStartSizeVariance(8, 2);
		setEndSizeVariance(-1, 0);
		setTexture(Textures.fire);
		setBlendAdditive(false);
	}
}
