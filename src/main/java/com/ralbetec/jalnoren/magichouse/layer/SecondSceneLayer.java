/*
 * Builds the second scene: it plays its music when sound is on, then has SecondSceneLayerBo add
 * the background, props, panda, potions and buttons in a fixed order.
 */
package com.ralbetec.jalnoren.magichouse.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class SecondSceneLayer extends SYLayerAd {

	SecondSceneLayerBo secondSceneLayerBo = new SecondSceneLayerBo(this);

	public SecondSceneLayer() {
		if (CommonData.soundOn) {
			AudioManager.playBackgroundMusic(R.raw.scene2bg);
		}
		secondSceneLayerBo.addBackground(Textures.bg2, this);
		secondSceneLayerBo.addMagicSymbol();
		secondSceneLayerBo.addCoals();
		secondSceneLayerBo.addCloth();
		secondSceneLayerBo.addTable();
		secondSceneLayerBo.addCandle();
		secondSceneLayerBo.addColorLayer();
		secondSceneLayerBo.addBook();
		secondSceneLayerBo.addDoor();
		secondSceneLayerBo.addPanda();
		secondSceneLayerBo.addPotionsAndCup();
		secondSceneLayerBo.addBtns();
		
		// 根据进入第二关的不同次数，设置蜡烛的亮度
		secondSceneLayerBo.candle.setColorLayerAlphaByCount();
		// 第一次进入第二关，显示引导
		if (SharedPreUtil.getValueBoolean("isFirstUse")) {
			secondSceneLayerBo.redPotion.setTouchEnabled(false);
			secondSceneLayerBo.yellowPotion.setTouchEnabled(false);
			secondSceneLayerBo.addGuideHand();
		}
		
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
