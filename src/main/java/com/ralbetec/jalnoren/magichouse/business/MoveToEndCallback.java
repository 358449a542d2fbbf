package com.ralbetec.jalnoren.magichouse.business;

import com.ralbetec.jalnoren.magichouse.sprite.PromptGesture;
import com.wiyun.engine.actions.Action;

/**
 * When the action it is attached to stops, hides the hand and sets its i to 0.
 */
public class MoveToEndCallback implements Action.Callback{
	public PromptGesture hand;
	public MoveToEndCallback(PromptGesture hand){
		this.hand = hand;
	}
	@Override
	public void onStart(int arg0) {
		
	}
	@Override
	public void onStop(int arg0) {
		hand.setVisible(false);
		hand.i=0;
	}
	@Override
	public void onUpdate(int arg0, float arg1) {
		
	}
}
