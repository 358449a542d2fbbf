/*
 * Black overlay layer at alpha 100 that is touch-enabled; its touch-end handler returns true and
 * so claims the event.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor3B;

public class HelpColorLayer extends ColorLayer {

	public HelpColorLayer() {
		setColor(WYColor3B.make(0,0,0));
		setAlpha(100);
		setTouchEnabled(true);
	}	
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}
}
