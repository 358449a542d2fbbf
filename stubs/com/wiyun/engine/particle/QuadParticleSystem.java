/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

    protected QuadParticleSystem(int capacity) {
        super(capacity);
    }
}
