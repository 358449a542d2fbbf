/*
 * An endless emitter that drops about three particles a second straight down from anywhere across
 * the full window width, fading them to half alpha.
 */
package com.ralbetec.jalnoren.magichouse.particle;

import com.ralbetec.jalnoren.base.Const;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRibbons extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleRibbons();
	}

	protected ParticleRibbons() {
		this(50);
	}

	protected ParticleRibbons(int capacity) {
		super(capacity);

		setDuration(-1);

		setParticleGravity(0, 0);
		// -90 degrees points down with a 5 degree spread; at 230 px/s over a fixed 2.5 s life, a
		// particle travels about 575 px.
		setDirectionAngleVariance(-90f, 5f);
		setSpeedVariance(230f, 30f);

		setRadialAccelerationVariance(0f, 1f);
		setTangentialAccelerationVariance(0f, 1f);
		setParticlePositionVariance(0, 0,
				(Director.getInstance().getWindowSize().width / 2.0f), 0);
		setLifeVariance(2.5f, 0f);

		float st=50f;
		float et=50f;
		// Small screens get sizes of 50 / 1.6 = 31.25.
		if (Const.WIDTH * Const.HEIGHT < 640 * 960) {
			st = st / 1.6f;
			et = et / 1.6f;
			
		}
		setStartSizeVariance(st, 2f);
		setEndSizeVariance(et, 2f);
		setEmissionRate(3f);
		setStartColorVariance(1f, 1f, 1f, 1f, 0f, 0f, 0f, 0f);
		setEndColorVariance(1f, 1f, 1f, 0.5f, 0f, 0f, 0f, 0f);
		setBlendAdditive(false);
	}
}
