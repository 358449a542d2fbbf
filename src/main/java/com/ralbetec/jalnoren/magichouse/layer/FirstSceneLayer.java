/*
 * Builds the first play scene and routes its touches. The constructor resets two CommonData touch
 * flags, counts the level and can fade in a pass overlay. It then has FirstSceneLayerBo add each
 * scene element before the guide logic reads bo.hand and those sprites. On the first entry to
 * level 2 or level 3, a stored flag starts the guide hand and locks eight sprites against touch.
 */
package com.ralbetec.jalnoren.magichouse.layer;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class FirstSceneLayer extends SYLayerAd {
	/**
	 * Stays null unless CommonData.isNext is set when the layer is built.
	 */
	public Sprite sp;
	FirstSceneLayerBo bo = new FirstSceneLayerBo(this);

	public FirstSceneLayer() {

		// A new round: the brush and the cat wait for a colour to be poured.
		CommonData.isBrushTouchEnable = false;
		CommonData.isPandaTouchEnable = false;
		if (CommonData.soundOn) {
			AudioManager.playBackgroundMusic(R.raw.scene1bg);
		}
		setTouchEnabled(true);
		CommonData.levelCount++;
		if (CommonData.isNext) {
			sp = Sprite.make(Textures.littlePassBg);
			sp.setScale(1.25f);

			sp.setAlpha(0);

			sp.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(sp, 200);
			FadeOut st = FadeOut.make(1.0f);
			st.autoRelease();
			sp.runAction(st);
		}
		bo.addWall();
		bo.addBackground(Textures.bg1, this);
		bo.addLeaf();
		bo.addCurtain();
		bo.addFlower();
		bo.addDoor();
		bo.addMiaoMiao();
		bo.addEvilMouse();
		bo.addPainttingBucket();
		bo.addBigBucket();
		bo.addBrush();
		bo.addBtn();
		bo.addReplayButton();
		bo.addHelp();
		bo.addGesture();
		if (CommonData.isLevel2) {
			// 第二关
			int m = SharedPreUtil.getValueInt("GameLevel2");
			// A stored 0 means the level 2 guide has not run yet; the 1 written below limits it to
			// the first entry.
			if (m == 0) {
				CommonData.isGuide = true;
				if (CommonData.isGuide)
					bo.hand.gestureAction1();
				SharedPreUtil.setValue("GameLevel2", 1);
				SYSprite[] layerSprite = { bo.miaoMiao, bo.brush, bo.flower,
						bo.leaf, bo.refresh, bo.help, bo.sound, bo.bigBucket1 };
				for (int i = 0; i < layerSprite.length; i++) {
					layerSprite[i].setTouchEnabled(false);
				}
			}
		} else if (CommonData.isLevel3) {
			// Same check under its own key, so level 3 shows its guide once, separately from level
			// 2.
			int m = SharedPreUtil.getValueInt("GameLevel3");
			if (m == 0) {
				CommonData.isGuide = true;
				if (CommonData.isGuide)
					bo.hand.gestureAction1();
				SharedPreUtil.setValue("GameLevel3", 1);
				SYSprite[] layerSprite = { bo.miaoMiao, bo.brush, bo.flower,
						bo.leaf, bo.refresh, bo.help, bo.sound, bo.bigBucket1 };
				for (int i = 0; i < layerSprite.length; i++) {
					layerSprite[i].setTouchEnabled(false);
				}
			}

		}
		bo.addLollipops();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// && binds tighter than ||, so a bucket tap on level 3 with count 2 shows the hand, while
		// the same tap on level 2 with count 2 does not.
		if ((bo.bigBucket1.hitTest(p.x, p.y) || bo.brush.hitTest(p.x, p.y))
				&& (CommonData.isLevel2 && bo.count < 2 || CommonData.isLevel3
						&& bo.count < 3)) {
			bo.hand.setVisible(true);
			if ((bo.hand != null) && bo.hand.isVisible()
					&& !CommonData.isGuide) {
				bo.hand.gestureAction6();
			}
		}
		// Once CommonData.isColored is set, touches stop reaching miaoMiao.
		if (!CommonData.isColored) {
			bo.miaoMiao.touchesBegan();
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!CommonData.isColored) {
			bo.miaoMiao.touchesEnded();
		}
		return true;
	}

	/**
	 * Runs every frame on a new scene (CommonData.isNewScene): the cat's head sways.
	 */
	public void pandaHead2(float dt) {
		// Rotation is 5 times sin(uptime / 300 ms), so it swings between -5 and 5 degrees about
		// every 1885 ms.
		bo.miaoMiao.setRotation((float) Math.sin(SystemClock.uptimeMillis() / 300.0) * 5);
	}

	@Override
	public int setADLayoutParams() {
		return TOP_CENTER;
	}

	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL;
	}
}
