/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * A method named by a string such as "reStart(float)" on a target. When run by the scheduler its
 * float argument is the time since the last run, whatever args were given.
 */
public class TargetSelector {

    private final Object target;
    private final String selector;

    public TargetSelector(Object target, String selector, Object[] args) {
        this.target = target;
        this.selector = selector;
    }

    public void invoke(float delta) {
        String name = selector.contains("(") ? selector.substring(0, selector.indexOf('(')) : selector;
        boolean takesFloat = selector.contains("(float)");
        try {
            if (takesFloat) {
                Method method = target.getClass().getMethod(name, float.class);
                method.invoke(target, delta);
            } else {
                target.getClass().getMethod(name).invoke(target);
            }
        } catch (NoSuchMethodException e) {
            Log.w("TargetSelector", "no method " + selector + " on " + target.getClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
