/*
 * Next button of the first scene: touch down plays a sound and swaps to the pressed frame, and
 * release goes to SecondSceneLayer through bo.gotoLayer. Unlike the home and refresh buttons it
 * resets no CommonData state, so the values from this scene carry into the next one.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class FirstSceneLayer_CandyNext extends SYSprite{
	FirstSceneLayerBo bo;
	public FirstSceneLayer_CandyNext(FirstSceneLayerBo bo, float x,float y){
		super(Textures.candyBtn, SYZwoptexManager.getFrameRect("first/candyBtn.plist", "next1.png"), x,y);
		this.bo=bo;
		setTouchEnabled(true);
	}
	
	/**
	 * The texture is set again before the rect so the frame is read from the button sheet.
	 */
	public void touchBegan(){
		setTexture(Textures.candyBtn);
		setTextureRect(SYZwoptexManager.getFrameRect("first/candyBtn.plist", "next2.png"));
		
	}
	
	public void touchEnded(){
		bo.gotoLayer(bo.firstSceneLayer,"SecondSceneLayer", "loadSecondSceneLayer", REALSE_ALL, LOADING);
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
