/*
 * Animates a pointing hand for the second scene: from construction it bobs up and back down
 * forever, and slide() moves it right once, then hands control to a CupTouchableCallback for the
 * given cup.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.callback.CupTouchableCallback;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;

public class SecondSceneLayerHand extends MagicHouseSprite {

    public SecondSceneLayerHand(Texture2D texture, float x, float y) {
        super(texture, x, y);
        point();
    }

    public void point() {
        IntervalAction moveUp = (MoveBy)MoveBy.make(0.5f, 0, py("secondscenelayer", "handdis")).autoRelease();
        // The reverse of the relative up move is an equal move down, so each one-second cycle
        // returns the hand to where it started.
        IntervalAction moveDown = moveUp.reverse();
        Sequence sequence = (Sequence) Sequence.make(moveUp, moveDown).autoRelease();
        RepeatForever repeatForever = (RepeatForever) RepeatForever.make(sequence).autoRelease();
        runAction(repeatForever);

    }

    public void slide(Cup cup) {
            // Shifts the hand right by the handdis x distance over half a second; the bobbing
            // started in point() is not stopped here.
            IntervalAction moveRight = (MoveBy)MoveBy.make(0.5f, px("secondscenelayer", "handdis"), 0).autoRelease();
            runAction(moveRight);
            moveRight.setCallback(new CupTouchableCallback(cup,this));
    }
}
