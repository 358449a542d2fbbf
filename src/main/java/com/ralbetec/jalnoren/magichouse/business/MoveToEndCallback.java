package com.ralbetec.jalnoren.magichouse.business;

import com.ralbetec.jalnoren.magichouse.sprite.PromptGesture;
import com.wiyun.engine.actions.Action;

/**
 * When the action it is attached to stops, hides the hand and sets its sliding to 0.
 */
public class MoveToEndCallback implements Action.Callback{
	public PromptGesture hand;
	public MoveToEndCallback(PromptGesture hand){
		this.hand = hand;
	}
	@Override
	public void onStart(int actionPointer) {
		
	}
	@Override
	public void onStop(int actionPointer) {
		hand.setVisible(false);
		hand.sliding=0;
	}
	@Override
	public void onUpdate(int actionPointer, float t) {
		
	}
}
