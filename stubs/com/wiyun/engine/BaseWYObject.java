/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Root of engine objects: each has a pointer that finds it again. */
public class BaseWYObject {

    private static final Map<Integer, WeakReference<BaseWYObject>> objects = new HashMap<>();
    private static int nextPointer = 1;
    private final int pointer;

    protected BaseWYObject() {
        synchronized (objects) {
            pointer = nextPointer++;
            if (objects.size() > 10000) {
                for (Iterator<WeakReference<BaseWYObject>> it = objects.values().iterator(); it.hasNext(); ) {
                    if (it.next().get() == null) {
                        it.remove();
                    }
                }
            }
            objects.put(pointer, new WeakReference<>(this));
        }
    }

    public int getPointer() {
        return pointer;
    }

    public static BaseWYObject fromPointer(int pointer) {
        synchronized (objects) {
            WeakReference<BaseWYObject> ref = objects.get(pointer);
            return ref == null ? null : ref.get();
        }
    }

    public BaseWYObject autoRelease() {
        return this;
    }
}
