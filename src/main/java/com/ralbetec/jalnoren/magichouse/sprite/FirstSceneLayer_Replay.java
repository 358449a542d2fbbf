/*
 * Refresh button. On touch it plays a click sound, then resets the shared CommonData flags and
 * counters to their starting values. It refills bo.bucketsLeft with the four buckets, sets
 * isRefresh, and replaces the running scene with a new FirstSceneLayer through a 1 second color
 * fade.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.layer.FirstSceneLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;

//重新开始
public class FirstSceneLayer_Replay extends SYSprite {

	FirstSceneLayerBo bo;

	public FirstSceneLayer_Replay(FirstSceneLayerBo bo, float x, float y) {
		super(Textures.btn, SYZwoptexManager.getFrameRect(
				"first/btn.plist", "refresh.png"), x, y);
		this.bo = bo;
		setTouchEnabled(true);
	}

	public void replay() {
		// These statics persist across scenes, so they must be reset before the new layer is built
		// or it would inherit the last round's progress.
		CommonData.isChangeScene=false;
		CommonData.colorNum=0;
		CommonData.isPoured=false;
		CommonData.id=0;
		CommonData.index=1;
		CommonData.lollipopColor=0;
		CommonData.isColored=false;
		CommonData.isDoorSelected=false;
		CommonData.isNervous=false;
		CommonData.isHappy=false;
		CommonData.isCry=false;
		// bucketsLeftCount must match the four buckets added to bucketsLeft below, because pourDone
		// loops up to it.
		CommonData.bucketsLeftCount=4;
		bo.bucketsLeft.clear();
		bo.bucketsLeft.add(bo.redBucket);
		bo.bucketsLeft.add(bo.whiteBucket);
		bo.bucketsLeft.add(bo.yellowBucket);
		bo.bucketsLeft.add(bo.blueBucket);
		// isRefresh is set before the new FirstSceneLayer is constructed, so that constructor can
		// read it.
		CommonData.isRefresh=true;
		Scene scene=Scene.make();
		FirstSceneLayer firstSceneLayer=new FirstSceneLayer();
		scene.addChild(firstSceneLayer);
		// ColorFadeTransition.make takes the fade duration first, here 1 second.
		Director.getInstance().replaceScene(ColorFadeTransition.make(1, scene));
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		replay();
		return true;
	}
}
