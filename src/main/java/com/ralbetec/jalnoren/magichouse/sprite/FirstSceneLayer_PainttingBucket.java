/*
 * Paint bucket sprite for the first scene. A tap hands its colorId to the level handler on bo; a
 * call to pour then makes it jump and tip over, play the pour animation on the pourOut sibling,
 * paint the palette sprite, and return home. The steps are chained with scheduleOnce timers. pour
 * schedules jumpDone at 1.2s. jumpDone calls pourDown, which schedules overPour at 0.2s, and then
 * schedules pourWaterDone at 0.75s and pourDone at 1.6s. State is shared through CommonData
 * statics and bo fields (count, bucketsLeft, help, numLabel, hand), and sibling sprites are found
 * on the parent by the tags pourOut and color.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.TagConst;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;

public class FirstSceneLayer_PainttingBucket extends SYSprite {

	int index;
	/**
	 * Home position from the constructor; pourDone moves the bucket back here after the jump.
	 */
	float x, y;
	FirstSceneLayerBo bo;
	SYSprite shadow;
	SYSprite pourOut;
	int colorId;
	float X1,Y,X2;

	public FirstSceneLayer_PainttingBucket(FirstSceneLayerBo bo,
			Texture2D texture, WYRect rect, float x, float y,int colorId) {
		super(texture, rect, x, y);
		this.x = x;
		this.y = y;
		this.colorId=colorId;
		this.bo = bo;
		setTouchEnabled(true);
		// The shadow is drawn at z -5, behind the bucket. pour hides it and pourDone shows it
		// again.
		shadow = new SYSprite(
				com.ralbetec.jalnoren.base.Textures.paintingBucketShadow);
		shadow.setPosition(getWidth() / 2 + 10, getHeight() / 12);
		addChild(shadow, -5);
	}

	public void pour(float delay) {
		shadow.setVisible(false);
		// The first three values from the layout list become the JumpTo target x, target y and
		// jump height; the start is the stored home position.
		List<Float> list=paction("firstscenelayer", "redbucket", "jumpto");
		JumpTo jumpTo = (JumpTo) JumpTo.make(1.2f, x, y,
				list.get(0), list.get(1), list.get(2), 1)
				.autoRelease();
		EaseSineInOut easeJumpTo = (EaseSineInOut) EaseSineInOut.make(jumpTo)
				.autoRelease();
		RotateBy rb = (RotateBy) RotateBy.make(1.2f, 90.f).autoRelease();
		// Spawn runs the eased jump and a 90 degree rotation over the same 1.2s, so the bucket
		// lands tipped on its side.
		Spawn spawn = (Spawn) Spawn.make(easeJumpTo, rb).autoRelease();
		runAction(spawn);
		// The 1.2s delay matches the length of the Spawn, so jumpDone fires as the bucket lands.
		scheduleOnce(new TargetSelector(this, "jumpDone(float)",
				new Object[] { 0.0f }), 1.2f);
	}

	public void jumpDone(float delay) {
		// pourOut is a sibling looked up on the parent by tag, so the bucket must already be
		// attached to its layer.
		getParent().getChild(TagConst.pourOut).setVisible(true);
		// 颜色
		switch (colorId) {
		case 1:
			setTexture(Textures.paintBucket);
			setTextureRect(SYZwoptexManager.getFrameRect("first/paintBucket.plist",
					"blankred.png"));
			SYSprite.from(getParent().getChild(TagConst.pourOut).getPointer()).setColor(WYColor3B.make(224,49, 12));
			break;
		case 2:
			setTexture(Textures.paintBucket);
			setTextureRect(SYZwoptexManager.getFrameRect("first/paintBucket.plist",
					"blankwhite.png"));
			SYSprite.from(getParent().getChild(TagConst.pourOut).getPointer()).setColor(WYColor3B.make(255,255, 255));
			break;
		case 3:
			setTexture(Textures.paintBucket);
			setTextureRect(SYZwoptexManager.getFrameRect("first/paintBucket.plist",
					"blankyellow.png"));
			SYSprite.from(getParent().getChild(TagConst.pourOut).getPointer()).setColor(WYColor3B.make(255,242, 0));
			break;
		case 4:
			setTexture(Textures.paintBucket);
			setTextureRect(SYZwoptexManager.getFrameRect("first/paintBucket.plist",
					"blankblue.png"));
			SYSprite.from(getParent().getChild(TagConst.pourOut).getPointer()).setColor(WYColor3B.make(49,165, 240));
			break;

		}
		// pourDown also plays the sound and schedules overPour as side effects before it returns
		// the animation.
		getParent().getChild(TagConst.pourOut).runAction(pourDown());
		// 喷水完成
		scheduleOnce(new TargetSelector(this, "pourDone(float)",
				new Object[] { 0.0f }), 1.6f);
		// At 0.75s pourOut is hidden, the same length as the five 0.15s pour frames (5 × 0.15 =
		// 0.75).
		scheduleOnce(new TargetSelector(this, "pourWaterDone(float)",
				new Object[] { 0.0f }), 0.75f);
	}

	public Animate pourDown() {
		// The first pour of a round (bo.count 1) plays one sound; every later pour plays the
		// other.
		if (bo.count==1) {
			AudioManager.playEffect(R.raw.dao1_1);
		} else {
			AudioManager.playEffect(R.raw.dao1_2);
		}
		scheduleOnce(new TargetSelector(this, "overPour(float)",
				new Object[] { 0.0f }), 0.2f);
		// 帧动画
		return getAnimate(
				0.15f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("first/pour.plist",
								"pour1.png"),
						SYZwoptexManager.getFrameRect("first/pour.plist",
								"pour2.png"),
						SYZwoptexManager.getFrameRect("first/pour.plist",
								"pour3.png"),
						SYZwoptexManager.getFrameRect("first/pour.plist",
								"pour4.png"),
						SYZwoptexManager.getFrameRect("first/pour.plist",
								"pour5.png") }, true);
	}

	// 调色板喷上颜色
	public void overPour(float delay) {
		// The palette sprite is another sibling, found by the tag color.
		SYSprite aSprite = SYSprite.from(getParent().getChild(TagConst.color)
				.getPointer());
		// Only on the first pour does the palette get a 0.1s ScaleTo; later pours just swap its
		// frame.
		if (bo.count==1) {
			ScaleTo st = ScaleTo.make(0.1f, 0.8f, 0.f, 1, 1);
			aSprite.runAction(st);
		}
		// CommonData.id picks one of 14 palette frames, with 1 to 7 as first colors and 8 to 14 as
		// mixed ones. With 0 (the value replay sets) or any other value, the current frame stays.
		switch (CommonData.id) {
		//第一颜色红 白 黄 蓝 粉 橙 紫色
		case 1:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "red.png"));
			break;
		case 2:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "white.png"));
			break;
		case 3:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "yellow.png"));
			break;
		case 4:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "blue.png"));
			break;
		case 5:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "pink.png"));
			break;
		case 6:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "orange.png"));
			break;
		case 7:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "purple.png"));
			break;
			//第二颜色浅黄 浅蓝 绿 浅橙 浅紫色 浅绿 黑色
		case 8:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "lightyellow.png"));
			break;
		case 9:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "lightblue.png"));
			break;
		case 10:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "green.png"));
			break;
		case 11:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "lightorange.png"));
			break;
		case 12:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "lightpurple.png"));
			break;
		case 13:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "lightgreen.png"));
			break;
		case 14:
			aSprite.setTextureRect(SYZwoptexManager.getFrameRect("first/paintingColor.plist", "black.png"));
			break;
		}
		// The palette is shown even when no case matched.
		aSprite.setVisible(true);
	}

	public void pourWaterDone(float delay) {
		getParent().getChild(TagConst.pourOut).setVisible(false);
	}

	// 喷水完成
	public void pourDone(float delay) {
		// colorCount rises once per finished pour. The guide checks below compare it against 2 and
		// 3.
		CommonData.colorCount++;
		CommonData.isPoured = true;
		// Undoes the 90 degree rotation and the jump, so the bucket can be poured again.
		setRotation(0f);
		setPosition(x, y);
		shadow.setVisible(true);
		bo.help.setTouchEnabled(true);
		if (CommonData.isLevel2) {
			if (bo.count==1) {
				// numLabel shows the pours left. In level 2, after the first pour it shows 1;
				// after the second it is hidden.
				bo.numLabel.setTextureRect(SYZwoptexManager.getFrameRect("first/num.plist", "1.png"));
			}else {
				bo.numLabel.setVisible(false);
			}
			// Other buckets are re-enabled only while pours remain. In guide mode they stay
			// disabled, so the hand gesture drives the next step.
			if (bo.count<2) {
			for (int i = 0; i < CommonData.bucketsLeftCount; i++) {
				if (!CommonData.isGuide) {
					bo.bucketsLeft.get(i).setTouchEnabled(true);
				}
				if (CommonData.colorCount == 2) {
					if (CommonData.isGuide) {
						bo.hand.gestureAction2();
						// In guide mode at the second color, the hand plays its next gesture and
						// these eight sprites lose touch, so only the guided target stays active.
						SYSprite sprite[]= {bo.miaoMiao,bo.brush,bo.flower,bo.leaf,bo.refresh,bo.help,bo.sound,bo.bigBucket1};
						for (int j = 0; j < 8; j++) {
							sprite[j].setTouchEnabled(false);
						}
					}
				}
			}
			}
		} else if (CommonData.isLevel3) {
			// Level 3 allows three pours, and the label counts down 2, 1, then hidden.
			if (bo.count==1) {
				bo.numLabel.setTextureRect(SYZwoptexManager.getFrameRect("first/num.plist", "2.png"));
			} else if (bo.count==2) {
				bo.numLabel.setTextureRect(SYZwoptexManager.getFrameRect("first/num.plist", "1.png"));
			} else {
				bo.numLabel.setVisible(false);
			}
			if (bo.count<3) {
			for (int i = 0; i < CommonData.bucketsLeftCount; i++) {
				if (!CommonData.isGuide) {
					bo.bucketsLeft.get(i).setTouchEnabled(true);
				}
				if (CommonData.colorCount == 2) {
					if (CommonData.isGuide) {
						bo.hand.gestureAction2();
						SYSprite sprite[]= {bo.miaoMiao,bo.brush,bo.flower,bo.leaf,bo.refresh,bo.help,bo.sound,bo.bigBucket1};
						for (int j = 0; j < 8; j++) {
							sprite[j].setTouchEnabled(false);
						}
					}
				} else if (CommonData.colorCount == 3) {
					if (CommonData.isGuide) {
						bo.hand.gestureAction3();
						SYSprite sprite[]= {bo.miaoMiao,bo.brush,bo.flower,bo.leaf,bo.refresh,bo.help,bo.sound,bo.bigBucket1};
						for (int j = 0; j < 8; j++) {
							sprite[j].setTouchEnabled(false);
						}
					}
				}
			}
			}
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Any tap on a bucket hides and stops the guide hand.
		if (bo.hand!=null&& bo.hand.isVisible()) {
			bo.hand.setVisible(false);
			bo.hand.stopAllActions();	
		}
		// Touch turns off at once, so repeated taps cannot start overlapping pours. pourDone
		// re-enables the entries of bucketsLeft.
		setTouchEnabled(false);
		// Help stays disabled until pourDone re-enables it. If neither level flag is set, the
		// bucket only turns its own touch off.
		if (CommonData.isLevel2) {
			bo.level_2(colorId);
			bo.help.setTouchEnabled(false);

		} else if (CommonData.isLevel3) {
			bo.level_3(colorId);
			bo.help.setTouchEnabled(false);
		}
		// Returning true claims the touch.
		return true;
	}

}
