/*
 * Shows a level-complete overlay on a PassLayer. candyRain starts eight candy ribbon emitters at
 * the top center and schedules addPass once. addPass then stops the layer's actions, disables
 * touch on six buttons and hides nine paint sprites owned by the layer's fsbo. It then lays a
 * large background holding home, refresh and next candy buttons over the scene. All fifteen of
 * those fsbo sprites must exist before addPass runs, since each one is dereferenced.
 */
package com.ralbetec.jalnoren.magichouse.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.layer.PassLayer;
import com.ralbetec.jalnoren.magichouse.particle.ParticleRibbons;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyHome;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyNext;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyRefresh;
import com.wiyun.engine.utils.TargetSelector;

public class PassLayerBo extends SYBo{
	PassLayer layer;
	FirstSceneLayer_CandyHome home;
	FirstSceneLayer_CandyNext next;
	FirstSceneLayer_CandyRefresh candyRefresh;
	public PassLayerBo(PassLayer layer){
		layerName="PassLayer";
		this.layer=layer;
	}
	public void candyRain(){
		// All eight emitters start at the center of the top edge, draw frames candy_1 to candy_8
		// from one atlas and use z 200.
		ParticleRibbons candy1=(ParticleRibbons)ParticleRibbons.make();
		candy1.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy1.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_1.png"));
		candy1.setScale(1.2f, 0.8f);
		layer.addChild(candy1,200);
		ParticleRibbons candy2=(ParticleRibbons)ParticleRibbons.make();
		candy2.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy2.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_2.png"));
		candy2.setScale(1.2f, 0.8f);
		layer.addChild(candy2,200);
		ParticleRibbons candy3=(ParticleRibbons)ParticleRibbons.make();
		candy3.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy3.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_3.png"));
		candy3.setScale(1.2f, 0.8f);
		layer.addChild(candy3,200);
		ParticleRibbons candy4=(ParticleRibbons)ParticleRibbons.make();
		candy4.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy4.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_4.png"));
		candy4.setScale(1.2f, 0.8f);
		layer.addChild(candy4,200);
		ParticleRibbons candy5=(ParticleRibbons)ParticleRibbons.make();
		candy5.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy5.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_5.png"));
		// Emitters five to eight are scaled 0.8 by 1.0 instead of 1.2 by 0.8, so they are narrower
		// and taller than the first four.
		candy5.setScale(0.8f, 1.0f);
		layer.addChild(candy5,200);
		ParticleRibbons candy6=(ParticleRibbons)ParticleRibbons.make();
		candy6.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy6.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_6.png"));
		candy6.setScale(0.8f, 1.0f);
		layer.addChild(candy6,200);
		ParticleRibbons candy7=(ParticleRibbons)ParticleRibbons.make();
		candy7.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy7.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_7.png"));
		candy7.setScale(0.8f, 1.0f);
		layer.addChild(candy7,200);
		ParticleRibbons candy8=(ParticleRibbons)ParticleRibbons.make();
		candy8.setPosition(BASE_WIDTH/2, BASE_HEIGHT);
		candy8.setTexture(Textures.candyRain,SYZwoptexManager.getFrameRect("first/candyRain.plist", "candy_8.png"));
		candy8.setScale(0.8f, 1.0f);
		layer.addChild(candy8,200);
		// The selector finds addPass by its signature string, so renaming it or changing its
		// parameters breaks this call without a compile error. The 0.0f becomes dt, and the delay
		// is 3.
		layer.scheduleOnce(new TargetSelector(this,"addPass(float)",new Object[]{0.0f}), 3);
	}
	public void addPass(float dt){	
		layer.stopAllActions();
		SYSprite[] buttons={layer.fsbo.flower,layer.fsbo.leaf,
				layer.fsbo.refresh,layer.fsbo.help,layer.fsbo.back,
				layer.fsbo.sound};
		SYSprite[] buckets={layer.fsbo.redBucket,layer.fsbo.whiteBucket,
				layer.fsbo.yellowBucket,layer.fsbo.blueBucket,
				layer.fsbo.brush,layer.fsbo.bigBucket1,
				layer.fsbo.bigBucket2,layer.fsbo.color,
				layer.fsbo.grayBrush};
		int i;
		for (i = 0; i < buttons.length; i++) {
			// The buttons stay drawn but stop reacting to touch, while the paint sprites in the
			// next loop are hidden outright.
			buttons[i].setTouchEnabled(false);
		}
		for (i = 0; i < buckets.length;i++) {
			buckets[i].setVisible(false);
		}
		// passBg shares z 200 with the ribbons. The candy buttons are its children, so they are
		// placed in its local coordinates.
		SYSprite passBg=new SYSprite(Textures.bigPassBg,layer.getWidth()/2f,layer.getHeight()/2f);
		layer.addChild(passBg,200);
		// The buttons sit at a quarter, half and three quarters of passBg's width. For an 800-wide
		// background, home lands at 200 minus its offset and next at 600 plus its offset. refresh
		// is raised from the vertical middle by its offset, while the other two are lowered.
		FirstSceneLayer_CandyHome home=new  FirstSceneLayer_CandyHome(layer.fsbo,
		passBg.getWidth()/4f-px("passlayer","home"), 
		passBg.getHeight()/2f-py("passlayer","home"));
		home.setTouchPriority(100);
		passBg.addChild(home);
		FirstSceneLayer_CandyRefresh candyRefresh=new FirstSceneLayer_CandyRefresh(layer.fsbo,
		passBg.getWidth()/2f,
		passBg.getHeight()/2f+py("passlayer","candyRefresh"));
		candyRefresh.setTouchPriority(100);
		passBg.addChild(candyRefresh);
		FirstSceneLayer_CandyNext next=new FirstSceneLayer_CandyNext(layer.fsbo,
		passBg.getWidth()*3f/4f+px("passlayer","next"),
		passBg.getHeight()/2f-py("passlayer","next"));
		next.setTouchPriority(100);
		passBg.addChild(next);
	}
}
