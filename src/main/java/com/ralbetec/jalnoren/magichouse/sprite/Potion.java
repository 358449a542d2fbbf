/*
 * Potion sprite for the second scene, carrying an index, a shadow child and a fireworks particle
 * emitter. Releasing a touch on it drops it: effects and touch turn off, and the potion jumps
 * toward the cup while a three-frame drop animation plays in the same Spawn. A PotionDropCallback
 * holding secondSceneLayerBo is attached to that Spawn. When the isFirstUse preference is true,
 * dropping potion 1 or a potion of index 2 or higher also moves the guide hand to the next target.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.HandCallback;
import com.ralbetec.jalnoren.base.callback.PotionDropCallback;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.particle.ParticleFireworks;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYRect;

public class Potion extends SYSprite {
	
	/**
	 * Selects the drop frames: 0 is red, 1 is blue, and any other value is yellow.
	 */
	public int index;
	public ParticleSystem emitter;

	public SYSprite potionShadow;
	public SecondSceneLayerBo secondSceneLayerBo;
	public Potion(Texture2D texture, WYRect wyRect, float x, float y, int index, SecondSceneLayerBo secondSceneLayerBo) {
		super(texture, wyRect, x, y);
		this.index = index;
		this.secondSceneLayerBo = secondSceneLayerBo;
		addShadow();
		setTouchEnabled(true);
		addParticle();
	}
	
	public void addShadow(){
		// Same choice as MagicHouseSprite: base areas above 960×640 use the larger shadow region.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>960*640){
			potionShadow = new SYSprite(Textures.secondSceneTex1, WYRect.make(583, 610, 54, 19), getWidth()/2, 0);
		}
		else{
			potionShadow = new SYSprite(Textures.secondSceneTex1, WYRect.make(364, 381, 34, 12), getWidth()/2, 0);
		}
		
		potionShadow.setAnchor(0.5f, 0.2f);
		addChild(potionShadow);
	}
	
	public void addParticle(){
		emitter = ParticleFireworks.make();
		// The emitter sits centered horizontally, a tenth of the height up from the base.
		emitter.setPosition(getWidth()/2, getHeight()/10);
		addChild(emitter);
	}
	
	public void drop(){
		// Touch is disabled at the start of the drop, so a second release cannot start another
		// jump.
		emitter.setVisible(false);
		potionShadow.setVisible(false);
		setTouchEnabled(false);
		// A 0.5s jump with height 100 and one hop, starting from the current position.
		IntervalAction jumpTo = (JumpTo) JumpTo.make(0.5f, getPositionX(), getPositionY(), px("secondscenelayer", "cupendx"), py("secondscenelayer", "cupendx"), 100, 1).autoRelease();

		// The jump and the frame animation run together in one Spawn. The callback goes on that
		// same Spawn right after runAction.
		Spawn spawn = (Spawn) Spawn.make(jumpTo, getStartDropingAnimate()).autoRelease();
		runAction(spawn);
		spawn.setCallback(new PotionDropCallback(this, secondSceneLayerBo));
	}
	
	public Animate getStartDropingAnimate(){
		// Each branch adds three frames at 0.16s, 0.48s in all, which ends just before the 0.5s
		// jump.
		Animation animation = new Animation(0, 0.f);
		if(index==0){
			animation.addFrame(
					0.16f,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "red_potion_drop1.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "red_potion_drop2.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "red_potion_drop3.png"));
			
		} else if(index == 1){
			// In the first-use guide, dropping blue enables the yellow potion and slides the hand
			// right by the yellowpotion minus bluepotion distance over 1s. HandCallback takes over
			// the hand when that move ends.
			if(SharedPreUtil.getValueBoolean("isFirstUse")){
				secondSceneLayerBo.yellowPotion.setTouchEnabled(true);
				secondSceneLayerBo.guideHand.stopAllActions();
				IntervalAction moveBy = (MoveBy) MoveBy.make(1, px("secondscenelayer", "yellowpotion") - px("secondscenelayer", "bluepotion"), 0).autoRelease();
				secondSceneLayerBo.guideHand.runAction(moveBy);
				moveBy.setCallback(new HandCallback(secondSceneLayerBo.guideHand));
			}
			animation.addFrame(
					0.16f,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "blue_potion_drop1.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "blue_potion_drop2.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "blue_potion_drop3.png"));
		} else {
			// After the yellow (default) potion drops in the guide, the hand moves from the yellow
			// potion's x to the cup's.
			if(SharedPreUtil.getValueBoolean("isFirstUse")){
				secondSceneLayerBo.guideHand.stopAllActions();
				IntervalAction moveBy = (MoveBy) MoveBy.make(1, px("secondscenelayer", "cup") - px("secondscenelayer", "yellowpotion"), 0).autoRelease();
				secondSceneLayerBo.guideHand.runAction(moveBy);
				moveBy.setCallback(new HandCallback(secondSceneLayerBo.guideHand));
			}
			animation.addFrame(
					0.16f,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "yellow_potion_drop1.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "yellow_potion_drop2.png"),
					SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "yellow_potion_drop3.png"));
		}
		// The drop animation is made with fillAfter true.
		Animate animate = (Animate) Animate.make(animation, true).autoRelease();
		return animate;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// The check uses the fill flags from before this drop. If any two colors are already in,
		// the cup's touch is disabled as the third potion starts falling.
		Cup cup = secondSceneLayerBo.cup;
		if((cup.redFill && cup.blueFill)  || (cup.redFill && cup.yellowFill)  || (cup.yellowFill && cup.blueFill)){
			cup.setTouchEnabled(false);
		}
		drop();
		return false;
	}

}
