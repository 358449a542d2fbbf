/*
 * Invisible touch catcher that closes the color and intro popups; scaled 100 times and fully
 * transparent, it covers a wide area. A touch on it removes colorLayer and intro, restores touch
 * on the layer and its sprites, resumes the layer's actions and then calls jOnEnter.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.nodes.ActionManager;
import com.wiyun.engine.sound.AudioManager;

/**
 * 十字游戏提示弹出框
 */
public class FirstSceneLayer_Close extends SYSprite {
    FirstSceneLayerBo bo;

    public FirstSceneLayer_Close(FirstSceneLayerBo bo) {
        super(Textures.close);
        this.bo = bo;
        setScale(100);
        setAlpha(0);
        setTouchEnabled(true);
    }

    public void touchesBegan() {
        bo.firstSceneLayer.setTouchEnabled(true);
		ActionManager.getInstance().resumeAllActions(bo.firstSceneLayer, true);
		// The brush and miaoMiao get touch back only if their CommonData flags still allow it, so
		// a brush that has already jumped stays off.
		if (CommonData.isBrushTouchEnable) {
			bo.brush.setTouchEnabled(true);
		}
		if (CommonData.isPandaTouchEnable) {
			 bo.miaoMiao.setTouchEnabled(true);
		}
		SYSprite[] s = {bo.flower,bo.leaf, bo.refresh, bo.help, bo.back, bo.sound};
        for(int i=0;i<s.length;i++){
        	s[i].setTouchEnabled(true);
        }
        
        // The buckets stay off at a level's last count, for example level 2 with 2 buckets left or
        // level 3 with 1 left; with 3 left on level 2 they are all enabled.
        if ((CommonData.isLevel2 && CommonData.bucketsLeftCount == 2)
    			|| (CommonData.isLevel3 && CommonData.bucketsLeftCount == 1)) {
    		for (int i = 0; i < bo.bucketsLeft.size(); i++) {
    			bo.bucketsLeft.get(i).setTouchEnabled(false);
    		}
    	} else {
    		for (int i = 0; i < bo.bucketsLeft.size(); i++) {
    			bo.bucketsLeft.get(i).setTouchEnabled(true);
    		}
    	}
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
    	AudioManager.playEffect(R.raw.box_click);
        bo.firstSceneLayer.removeChild(bo.colorLayer, true);
        bo.firstSceneLayer.removeChild(bo.intro, true);
        touchesBegan();
        bo.firstSceneLayer.jOnEnter();
        return true;
    }

}
