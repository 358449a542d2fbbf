/*
 * Callback for the guide hand's slide to the cup: when the slide stops, the cup becomes touchable
 * and the hand is hidden.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.magichouse.sprite.Cup;
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerHand;
import com.wiyun.engine.actions.Action;

/**
 * 引导手滑到杯子后，杯子可以点，手不再显示
 */
public class CupTouchableCallback implements Action.Callback {

    private final Cup cup;
    private final SecondSceneLayerHand hand;

    public CupTouchableCallback(Cup cup, SecondSceneLayerHand hand) {
        this.cup = cup;
        this.hand = hand;
    }

    @Override
    public void onStart(int actionPointer) {
    }

    @Override
    public void onStop(int actionPointer) {
        cup.setTouchEnabled(true);
        // Stops any looping point action first, so the hidden hand does not keep animating.
        hand.stopAllActions();
        hand.setVisible(false);
    }

    @Override
    public void onUpdate(int actionPointer, float t) {
    }
}
