/*
 * Plain sprite drawn at alpha 50, giving it a faint look.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;

public class MagicSymbol extends SYSprite {

	public MagicSymbol(Texture2D texture, float x, float y) {
		super(texture, x, y);
		setAlpha(50);
	}
	
}
