/*
 * Drives the scene's paint brush. An idle loop started by loopAsSleep calls sleep once a second
 * and shakes the brush on every fourth tick until CommonData.isColored is set. The first touch
 * stops that loop, restores the plain brush frame and starts jump, whose timers recolor the brush
 * from CommonData.id at 1.2 seconds and hand control on through the shared FirstSceneLayerBo at
 * 3.2 seconds. The texture switches between the brush sheet and the shake sheet, so returnNormal
 * must run after a shake before any brush.plist frame is applied.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.BrushChangColorCallback;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;

public class FirstSceneLayer_Brush extends SYSprite {
	public boolean mDragging = false;
	/**
	 * Set when the brush jumps, so a later touch does not start a second jump.
	 */
	boolean isJump = false;
	/**
	 * Starting position, used as the start point of the first jump.
	 */
	float x, y;
	public FirstSceneLayerBo bo;
	/**
	 * Latest pending step of the idle loop, kept so that touch and sleep can stop it; jump
	 * declares a local of the same name and leaves this field alone.
	 */
	public Sequence seq;
	public Timer timer;
	/**
	 * Idle ticks counted since the last reset, from 0 up to 3.
	 */
	int sleepTime;
	SYSprite shadow;
	public FirstSceneLayer_Brush(FirstSceneLayerBo bo, float x, float y) {
		super(Textures.brush,
				SYZwoptexManager.getFrameRect("first/brush.plist", "brush.png"),
				x, y);
		this.x = x;
		this.y = y;
		this.bo = bo;
		shadow=new SYSprite(Textures.brushShadow);
		// The position is in the brush's local space: a 100 by 120 brush puts the shadow at (60,
		// 10), near its bottom edge, and z -5 draws it behind the brush.
		shadow.setPosition(getWidth()/2+10, getHeight()/12);
		addChild(shadow,-5);
	}

	/**
	 * Switches to the shake sheet at once and returns a four-frame animation for the caller to
	 * run. It also schedules returnNormal 1.2 seconds later to put the brush sheet back.
	 */
	public Animate shakeBrush() {
		setTexture(Textures.shakeBrush);
		setTextureRect(SYZwoptexManager.getFrameRect("first/shakeBrush.plist",
				"shake1.png"));
		Animate shakeBrush = getAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect("first/shakeBrush.plist",
						"shake1.png"),
				SYZwoptexManager.getFrameRect("first/shakeBrush.plist",
						"shake2.png"),
				SYZwoptexManager.getFrameRect("first/shakeBrush.plist",
						"shake1.png"),
				SYZwoptexManager.getFrameRect("first/shakeBrush.plist",
						"shake2.png") });
		CallFunc cf = CallFunc.make(new TargetSelector(this,
				"returnNormal(float)", new Object[] { 0f }));
		Sequence seq = Sequence.make(DelayTime.make(1.2f), cf);
		runAction(seq);
		return shakeBrush;
	}

	/**
	 * Texture and rect are set together because a frame rect from one sheet does not fit the other
	 * sheet.
	 */
	public void returnNormal(float dt) {
		setTexture(Textures.brush);
		setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
				"brush.png"));
	}

	/**
	 * Starts the idle loop from zero; each step is a 1-second delay followed by a call to sleep.
	 */
	public void loopAsSleep() {
        sleepTime = 0;
        CallFunc cf = (CallFunc) CallFunc.make(new TargetSelector(this, "sleep(float)",
                new Float[]{0f})).autoRelease();
        seq = (Sequence) Sequence.make(DelayTime.make(1f), cf).autoRelease();
        runAction(seq);
    }

    public void sleep(float dt) {
        // Counting from loopAsSleep, the ticks at 1, 2 and 3 seconds raise the count to 3 and the
        // tick at 4 seconds acts, so a shake comes every 4 seconds.
        if (sleepTime == 3) {
        	if (!CommonData.isColored) {
				runAction(shakeBrush());
				sleepTime = 0;
				CallFunc cf = (CallFunc) CallFunc.make(new TargetSelector(this,
						"sleep(float)", new Float[]{0f})).autoRelease();
				seq = (Sequence) Sequence.make(DelayTime.make(1f), cf)
						.autoRelease();
				runAction(seq);
			} else {
				stopAction(seq);
				sleepTime = 0;
			}
        } else {
            sleepTime++;
            CallFunc cf = (CallFunc) CallFunc.make(
                  new TargetSelector(this, "sleep(float)", new Float[]{0f})).autoRelease();
            seq = (Sequence) Sequence.make(DelayTime.make(1f), cf).autoRelease();
            runAction(seq);
        }
    }

	public void jump(float delay) {
		isJump = true;
		AudioManager.playEffect(R.raw.brushjump);
		shadow.setVisible(false);
		// Entries 0 and 1 are where the first jump lands and where the second jump and the move
		// start, entries 2 and 3 fill the sixth JumpTo argument, and entries 4 and 5 are where the
		// move ends, so the list needs at least six entries.
		List<Float> list = paction("firstscenelayer", "brush", "jumpto");
		JumpTo jumpTo1 = (JumpTo) JumpTo.make(1.2f, x, y,
				list.get(0), list.get(1), list.get(2), 1).autoRelease();
		JumpTo jumpTo2 = (JumpTo) JumpTo.make(1, list.get(0), list.get(1),
				list.get(0), list.get(1), list.get(3), 1).autoRelease();
		MoveTo mt = (MoveTo) MoveTo.make(1.2f, list.get(0), list.get(1),
				list.get(4), list.get(5)).autoRelease();
		//// 改变颜色的回调
		mt.setCallback(new BrushChangColorCallback(this));
		// 动态的转圈
		RotateBy rb = (RotateBy) RotateBy.make(2f, 120).autoRelease();
		// The move and the rotation run together, so the spawn lasts as long as the 2-second
		// rotation and the whole sequence takes delay plus 4.2 seconds.
		Spawn spawn = (Spawn) Spawn.make(mt, rb).autoRelease();
		Sequence seq = (Sequence) Sequence.make(DelayTime.make(delay), jumpTo1,
				jumpTo2,spawn).autoRelease();
		runAction(seq);
		bo.grayBrush.setVisible(true);
		// 改变颜色的调用
		CallFunc cf1 = (CallFunc) CallFunc.make(new TargetSelector(this,
				"changeColor(float)", new Object[] { 0f })).autoRelease();
		Sequence seq1 = (Sequence) Sequence.make(DelayTime.make(1.2f), cf1)
				.autoRelease();
		runAction(seq1);
		CallFunc cf2 = (CallFunc) CallFunc.make(new TargetSelector(this,
				"changeColorEnd(float)", new Object[] { 0f })).autoRelease();
		Sequence seq2 = (Sequence) Sequence.make(DelayTime.make(3.2f), cf2)
				.autoRelease();
		runAction(seq2);

	}

	/**
	 * Picks the brush.plist frame for color id 1 to 14; any other id, including 0 after a reset,
	 * leaves the frame as it is. The brush sheet must be active, which the returnNormal scheduled
	 * on touch ensures.
	 */
	public void changeColor(float dt) {
		switch (CommonData.id) {
		case 1:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"redbrush.png"));
			break;
		case 2:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"whitebrush.png"));
			break;
		case 3:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"yellowbrush.png"));
			break;
		case 4:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"bluebrush.png"));
			break;
		case 5:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"pinkbrush.png"));
			break;
		case 6:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"orangebrush.png"));
			break;
		case 7:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"purplebrush.png"));
			break;
		case 8:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"lightyellowbrush.png"));
			break;
		case 9:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"lightbluebrush.png"));
			break;
		case 10:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"greenbrush.png"));
			break;
		case 11:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"lightorangebrush.png"));
			break;
		case 12:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"lightpurplebrush.png"));
			break;
		case 13:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"lightgreenbrush.png"));
			break;
		case 14:
			setTextureRect(SYZwoptexManager.getFrameRect("first/brush.plist",
					"blackbrush.png"));
			break;
		default:
			break;
		}
	}

	/**
	 * Marks the brush as colored and makes help touchable again. In guide mode it plays the next
	 * hand gesture, turns on miaoMiao and switches off the listed sprites, the brush among them.
	 */
	public void changeColorEnd(float dt) {
		CommonData.isBrushColorChanged = true;
		bo.help.setTouchEnabled(true);
		if (CommonData.isGuide) {
			bo.hand.gestureAction5();
			bo.miaoMiao.setTouchEnabled(true);
			SYSprite[] s = { bo.brush, bo.flower, bo.leaf, bo.refresh,
					bo.help, bo.sound, bo.bigBucket1 };
			for (int i = 0; i < s.length; i++) {
				s[i].setTouchEnabled(false);
			}
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touch is turned off first so the brush takes only one touch; setting isBrushTouchEnable
		// to false tells the close popup not to turn brush touch back on.
		bo.help.setTouchEnabled(false);
		setTouchEnabled(false);
		CommonData.isBrushTouchEnable = false;
		// Stops the idle loop and any running shake or pending returnNormal, then schedules
		// returnNormal once so the brush sheet comes back even when a shake was cut off.
		stopAction(seq);
		stopAllActions();
		scheduleOnce(new TargetSelector(this, "returnNormal(float)",
				new Object[] { 0f }));
		if (CommonData.isGuide) {
			
				bo.hand.setVisible(false);
		}
		if (!isJump) {
			jump(0);
		}

		return true;
	}

}
