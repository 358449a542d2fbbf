/*
 * Refresh button that restarts the first scene. Touch down plays a sound, shows the pressed frame
 * and puts CommonData back to its starting values. Release rebuilds the wall color lists, reloads
 * the scene textures and replaces the running scene with a new FirstSceneLayer. touchBegan must
 * run before touchEnded, since the new layer is built from the values it resets.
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
import com.wiyun.engine.types.WYColor3B;

import java.util.ArrayList;

public class FirstSceneLayer_CandyRefresh extends SYSprite{
	FirstSceneLayerBo bo;
	public FirstSceneLayer_CandyRefresh(FirstSceneLayerBo bo, float x,float y){
		super(Textures.candyBtn, SYZwoptexManager.getFrameRect("first/candyBtn.plist", "refresh1.png"), x,y);
		this.bo=bo;
		setTouchEnabled(true);
	}
	
	public void touchBegan(){
		setTexture(Textures.candyBtn);
		setTextureRect(SYZwoptexManager.getFrameRect("first/candyBtn.plist", "refresh2.png"));
		
	    //恢复　CommonData 变量的默认值
		CommonData.wallColor = 0; // 记录点击墙壁的颜色
	    CommonData.isChangeScene=false;		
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
	    // Unlike home, this also restores the level state: four buckets left, level 2 on, level 3
	    // off, the brush uncolored and touch off for miaoMiao.
	    CommonData.bucketsLeftCount=4;
	    CommonData.isBrushColorChanged=false;
	    CommonData.isPandaTouchEnable=false;
	    CommonData.randomNum = 6; // 颜色桶随机数
	    CommonData.isLevel2 = true;
	    CommonData.isLevel3 = false;
	    CommonData.isRefresh=false;  // 系统刷新
	}
	
	public void touchEnded(){
		// New lists replace the old ones; the colors and the indices 0 to 5 each hold six entries,
		// added in matching order.
		CommonData.wallColors = new ArrayList<WYColor3B> ();
	    
	    CommonData.wallColors.add(WYColor3B.make(255, 151, 190));
	    CommonData.wallColors.add(WYColor3B.make(255, 126, 11));
	    CommonData.wallColors.add(WYColor3B.make(172, 22, 184));
	    CommonData.wallColors.add(WYColor3B.make(255, 250, 147));
	    CommonData.wallColors.add(WYColor3B.make(156, 236, 255));
	    CommonData.wallColors.add(WYColor3B.make(129, 211, 16));
	    
	    CommonData.wall_num = new ArrayList<Integer> ();
	    CommonData.wall_num.add(0);
	    CommonData.wall_num.add(1); 
	    CommonData.wall_num.add(2);
	    CommonData.wall_num.add(3);
	    CommonData.wall_num.add(4);
	    CommonData.wall_num.add(5);
	    
		// Textures are freed and loaded again before the new layer is built, because the scene's
		// sprites take their textures from Textures fields.
		Textures.removeFirstSceneLayerTextures();
		Textures.loadFirstSceneLayer();
		Scene scene = Scene.make();
		scene.addChild(new FirstSceneLayer());
		Director.getInstance().replaceScene(scene);
		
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
