/*
 * Sprite that can attach a shadow child under itself and plays animations built from whole
 * textures.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MagicHouseSprite extends SYSprite {
	
	public SYSprite potionShadow;

	public MagicHouseSprite(Texture2D texture, float x, float y) {
		super(texture, x, y);
	}
	
	public void addShadow(){
		
		// Screens with a base area above 960×640 (614400) use the larger 54×19 shadow region. For
		// example, 1280×800 = 1024000 picks it, while 960×640 itself falls to the 34×12 one.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>960*640){
			potionShadow = new SYSprite(Textures.secondSceneTex1, WYRect.make(583, 610, 54, 19), getWidth()/2, 0);
		}
		else{
			potionShadow = new SYSprite(Textures.secondSceneTex1, WYRect.make(364, 381, 34, 12), getWidth()/2, 0);
		}
		
		// With the shadow placed at half the width and y 0, anchor (0.5, 0.2) centers it under the
		// sprite, with most of its height below the base.
		potionShadow.setAnchor(0.5f, 0.2f);
		addChild(potionShadow);
	}
	
	@Override
	public void playAnimate(float interval, Texture2D[] frames,
			boolean fillAfter) {
		// The Animation id is 0 and each frame lasts interval. fillAfter passes straight through
		// to Animate.make.
		Animation animation = (Animation) new Animation(0, interval, frames).autoRelease();
		Animate animate = (Animate) Animate.make(animation, fillAfter).autoRelease();
		runAction(animate);
	}
}
