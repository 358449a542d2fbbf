/*
 * An endless upward fire emitter whose warm orange start colour fades to black, which adds nothing
 * under additive blending.
 */
package com.ralbetec.jalnoren.magichouse.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFire extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleFire();
	}

	protected ParticleFire() {
		this(10);
	}

	protected ParticleFire(int capacity) {
		super(capacity);
		setDuration(-1);

		setDirectionAngleVariance(90f, 10f);
		setLifeVariance(1, 0.25f);
		setSpeedVariance(40, 70);
		setStartSizeVariance(100, 10);
		// Ten per second with a life of about 1 second keeps about ten particles alive, matching
		// the capacity of 10.
		setEmissionRate(10);

		setStartColorVariance(0.76f, 0.25f, 0.12f, 1, 0, 0, 0, 0);
		setEndColorVariance(0, 0, 0, 1, 0, 0, 0, 0);
		
		setTexture(Textures.fire);
		setBlendAdditive(true);
	}
}
