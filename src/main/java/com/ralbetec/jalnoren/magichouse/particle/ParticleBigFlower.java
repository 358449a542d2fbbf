/*
 * A one-second burst of up to 50 additive star particles that fly out in any direction while being
 * pulled inward and swirled sideways.
 */
package com.ralbetec.jalnoren.magichouse.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleBigFlower extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleBigFlower();
	}

	protected ParticleBigFlower() {
		this(50);
	}

	protected ParticleBigFlower(int capacity) {
		super(capacity);
		setDuration(1f);

		setSpeedVariance(160, 20);

		setRadialAccelerationVariance(-120, 0);
		setTangentialAccelerationVariance(30, 0);

		// A 360 degree variance around 90 covers every direction.
		setDirectionAngleVariance(90f, 360f);
		setLifeVariance(4, 1);

		setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 1);

		setEndColorVariance(0.1f, 0.1f, 0.1f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f);

		setStartSizeVariance(80f, 40f);
		setEndSizeVariance(-1, 0);
		// The rate is capacity over life, 50 / 4 = 12.5 per second, which keeps the particle count
		// near capacity.
		setEmissionRate(getMaxParticleCount() / getLife());
		setTexture(Textures.stars);

		setBlendAdditive(true);
	}

}
