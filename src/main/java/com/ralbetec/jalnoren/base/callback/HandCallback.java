/*
 * Callback for the guide hand's return move: when it stops, point() starts the up-and-down
 * pointing again, so the two actions alternate.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerHand;
import com.wiyun.engine.actions.Action;

/**
 * 手回到原处后继续上下点
 */
public class HandCallback implements Action.Callback {

    private final SecondSceneLayerHand hand;

    public HandCallback(SecondSceneLayerHand hand) {
        this.hand = hand;
    }

    @Override
    public void onStart(int actionPointer) {
    }

    @Override
    public void onStop(int actionPointer) {
        hand.point();
    }

    @Override
    public void onUpdate(int actionPointer, float t) {
    }
}
