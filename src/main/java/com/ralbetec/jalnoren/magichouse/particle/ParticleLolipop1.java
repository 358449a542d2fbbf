/*
 * The same emitter shape as ParticleLolipop, but with a larger start size of 113, and it emits for
 * 2 seconds only, while each particle lives 1.3 ± 1 s.
 */
package com.ralbetec.jalnoren.magichouse.particle;

import com.ralbetec.jalnoren.base.Const;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLolipop1 extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleLolipop1();
	}

	public ParticleLolipop1() {
		this(50);
	}

	protected ParticleLolipop1(int capacity) {
		super(capacity);
		setDuration(2.0f);
		setStartRadiusVariance(480, 0);
		
		float startSize=113f;
		float endSize=5f;
		// Below 614400 pixels the sizes shrink by 1.6, so 113 becomes 70.625 and 5 becomes 3.125.
		if (Const.WIDTH * Const.HEIGHT < 640 * 960) {
			startSize = startSize / 1.6f;
			endSize = endSize / 1.6f;
			
		}
		setStartSizeVariance(startSize, 0);
		setEndSizeVariance(endSize, 0);
		
		
		setLifeVariance(1.3f, 1f);
		setDirectionAngleVariance(184.93f, 96.16f);
		setParticlePositionVariance(0, 0,
				(Director.getInstance().getWindowSize().width / 4.0f), Director
						.getInstance().getWindowSize().height / 4.0f);
		setParticleGravity(0, 0);
		// Three per second over the 2 second duration gives about 6 particles in total.
		setEmissionRate(3);
		setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(0.7f, 0.7f, 0.7f, 0.5f, 0, 0, 0, 0);
		setBlendAdditive(false);
	}

}
