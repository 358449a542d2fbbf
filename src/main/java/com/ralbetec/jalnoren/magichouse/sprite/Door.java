/*
 * Animates a door sprite between two frames of the first/door.plist atlas: open plays door.png
 * then door2.png, and close plays the same pair reversed. Both use the same 0.3f timing and flags,
 * so each one ends on the frame the other starts from.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Door extends SYSprite {
	public Door(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
	}
	
	public void open(){
		playAnimate(0.3f,new WYRect[]{SYZwoptexManager.getFrameRect("first/door.plist", "door.png"),
				SYZwoptexManager.getFrameRect("first/door.plist", "door2.png")}, false, true);
	}
	
	public void close(){
		playAnimate(0.3f,new WYRect[]{SYZwoptexManager.getFrameRect("first/door.plist", "door2.png"),
				SYZwoptexManager.getFrameRect("first/door.plist", "door.png")}, false, true);
	}

}
