/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

/** A particle emitter: a node that keeps its settings; no particle is drawn. */
public abstract class ParticleSystem extends Node {

    private final int maxParticleCount;
    private final Map<String, float[]> settings = new HashMap<>();
    private Texture2D texture;
    private WYRect textureRect;
    private boolean blendAdditive;

    protected ParticleSystem(int capacity) {
        maxParticleCount = capacity;
    }

    public int getMaxParticleCount() {
        return maxParticleCount;
    }

    /** A setting as it was given, such as "emissionRate" or "lifeVariance". */
    public float[] getSetting(String name) {
        return settings.get(name);
    }

    private void set(String name, float... values) {
        settings.put(name, values);
    }

    public void setTexture(Texture2D texture) {
        setTexture(texture, null);
    }

    public void setTexture(Texture2D texture, WYRect rect) {
        this.texture = texture;
        textureRect = rect;
    }

    public Texture2D getTexture() {
        return texture;
    }

    public void setBlendAdditive(boolean additive) {
        blendAdditive = additive;
    }

    public void setDuration(float duration) {
        set("duration", duration);
    }

    public void setEmissionRate(float rate) {
        set("emissionRate", rate);
    }

    public float getLife() {
        float[] life = settings.get("lifeVariance");
        return life == null ? 0 : life[0];
    }

    public void setLifeVariance(float life, float variance) {
        set("lifeVariance", life, variance);
    }

    public void setSpeedVariance(float speed, float variance) {
        set("speedVariance", speed, variance);
    }

    public void setRadialAccelerationVariance(float accel, float variance) {
        set("radialAccelerationVariance", accel, variance);
    }

    public void setTangentialAccelerationVariance(float accel, float variance) {
        set("tangentialAccelerationVariance", accel, variance);
    }

    public void setDirectionAngleVariance(float angle, float variance) {
        set("directionAngleVariance", angle, variance);
    }

    public void setStartSizeVariance(float size, float variance) {
        set("startSizeVariance", size, variance);
    }

    public void setEndSizeVariance(float size, float variance) {
        set("endSizeVariance", size, variance);
    }

    public void setParticleGravity(float x, float y) {
        set("particleGravity", x, y);
    }

    public void setStartRadiusVariance(float radius, float variance) {
        set("startRadiusVariance", radius, variance);
    }

    public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
        set("particlePositionVariance", x, y, varianceX, varianceY);
    }

    public void setStartColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
        set("startColorVariance", r, g, b, a, vr, vg, vb, va);
    }

    public void setEndColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
        set("endColorVariance", r, g, b, a, vr, vg, vb, va);
    }
}
