/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

public class ActionManager {

    private static final ActionManager instance = new ActionManager();

    public static ActionManager getInstance() {
        return instance;
    }

    public void pauseAllActions(Node node, boolean includeChildren) {
        setPaused(node, includeChildren, true);
    }

    public void resumeAllActions(Node node, boolean includeChildren) {
        setPaused(node, includeChildren, false);
    }

    private static void setPaused(Node node, boolean includeChildren, boolean paused) {
        node.actionsPaused = paused;
        if (includeChildren) {
            for (Node child : node.getChildren()) {
                setPaused(child, true, paused);
            }
        }
    }
}
