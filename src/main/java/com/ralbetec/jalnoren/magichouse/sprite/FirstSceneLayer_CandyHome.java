/*
 * Home button of the first scene. Touch down plays a sound, shows the pressed frame, resets the
 * shared CommonData game state and stops miaoMiao's idle loop. Release sends the scene to
 * WelcomeLayer through bo.gotoLayer.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class FirstSceneLayer_CandyHome extends SYSprite{
	FirstSceneLayerBo bo;
	public FirstSceneLayer_CandyHome(FirstSceneLayerBo bo, float x,float y){
		super(Textures.candyBtn, SYZwoptexManager.getFrameRect("first/candyBtn.plist", "home1.png"), x,y);
		this.bo=bo;
		setTouchEnabled(true);
	}
	
	/**
	 * Resets shared CommonData before leaving. Unlike refresh, it sets isChangeScene and leaves
	 * the level flags, bucketsLeftCount and lists untouched.
	 */
	public void touchBegan(){
		setTexture(Textures.candyBtn);
		setTextureRect(SYZwoptexManager.getFrameRect("first/candyBtn.plist", "home2.png"));
	
		//恢复　CommonData 变量的默认值
		CommonData.wallColor = 0; // 记录点击墙壁的颜色
	    CommonData.isRefresh=false;
	    CommonData.colorNum=0;	
	    CommonData.isPoured=false; 
	    CommonData.id=0; 
	    CommonData.index=1;
	    CommonData.lollipopColor=0; 
	    CommonData.isColored=false;
	    CommonData.isDoorSelected=false;//门是否已经被选中
        CommonData.isNervous = false;
        CommonData.isHappy = false;
        CommonData.isCry = false;
        CommonData.isChangeScene=true;
        // Stops this button's actions and miaoMiao's pending idle step; zeroing sleepTime makes
        // its count start over if the loop is started again.
        stopAllActions();
        bo.miaoMiao.stopAction(bo.miaoMiao.seq);
        bo.miaoMiao.sleepTime=0;
	}
	
	/**
	 * Runs on release, after touchBegan has reset the state, so WelcomeLayer loads with the
	 * cleared values.
	 */
	public void touchEnded(){
		bo.gotoLayer(bo.firstSceneLayer,"WelcomeLayer", "loadWelcomeLayer", REALSE_ALL, LOADING);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.eat);
		touchBegan();
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		touchEnded();
		return true;
	}

}
