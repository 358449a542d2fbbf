/*
 * Builds the second scene on a SecondSceneLayer. Each add method creates its sprites, positions
 * them from px and py lookups keyed by a name, and adds them to the layer with a z order that sets
 * the stacking. Sprites that other code reaches later are kept in public fields. Cup, Potion,
 * Candle, SecondScenePanda and the buttons also receive this object as a constructor argument.
 * Several methods pick texture rectangles by comparing BASE_WIDTH*BASE_HEIGHT with 1024*600, using
 * the larger atlas regions above that product and the smaller ones at or below it.
 */
package com.ralbetec.jalnoren.magichouse.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.layer.SecondSceneLayer;
import com.ralbetec.jalnoren.magichouse.sprite.Book;
import com.ralbetec.jalnoren.magichouse.sprite.Candle;
import com.ralbetec.jalnoren.magichouse.sprite.Coal;
import com.ralbetec.jalnoren.magichouse.sprite.Cup;
import com.ralbetec.jalnoren.magichouse.sprite.Door;
import com.ralbetec.jalnoren.magichouse.sprite.MagicSymbol;
import com.ralbetec.jalnoren.magichouse.sprite.Potion;
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneBtn;
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerHand;
import com.ralbetec.jalnoren.magichouse.sprite.SecondScenePanda;
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneRat;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;

/**
 * 第二场景的元素布局
 */
public class SecondSceneLayerBo extends SYBo {
	public SecondSceneLayer secondSceneLayer;
	/**
	 * 红、黄、蓝三种药剂
	 */
	public Potion redPotion,yellowPotion,bluePotion;
	/**
	 * 锅炉
	 */
	public Cup cup;
	/**
	 * 锅
	 */
	public SYSprite cupAfter;
	public MagicSymbol magicSymbol;
	public ColorLayer colorLayer;
	public SecondSceneLayerHand guideHand;
	public SecondScenePanda panda;
	/**
	 * 烛台
	 */
	public Candle candle;
	public SYSprite men;
	public SYSprite eye;
	public SecondSceneRat rat;
	/**
	 * 门
	 */
	public Door door;
	/**
	 * 提示按钮
	 */
	public SecondSceneBtn guideBtn;
	/**
	 * 判断是否第一次将药剂倒入
	 */
	public boolean isPourFirst=true;

	public SecondSceneLayerBo(SecondSceneLayer secondSceneLayer){
		this.secondSceneLayer=secondSceneLayer;
		layerName="SecondSceneLayer";
	}
	/**
	 * Each call makes a new hand and overwrites guideHand. A hand added earlier stays on the layer.
	 */
	public void addGuideHand(){
		guideHand=getGuideHand(px("guidehand"), py("guidehand"));
		secondSceneLayer.addChild(guideHand);
	}
	/**
	 * Only builds a hand at (x, y) and does not add it anywhere; the caller must add it to a
	 * layer, as addGuideHand does.
	 */
	public SecondSceneLayerHand getGuideHand(float x,float y){
		return new SecondSceneLayerHand(Textures.hand,x,y);
	}
	public void addBtns(){
		// The buttons are made with indices 0, 1 and 2 and positioned by two-argument lookups
		// under "firstscenelayer", unlike the single-key lookups elsewhere in this class. Only the
		// index-1 button is kept, in guideBtn; the other two are held only by the layer.
		SecondSceneBtn btnHome=SecondSceneBtn.make(
				px("firstscenelayer", "return"), 
				py("firstscenelayer", "return"), 0,this);
		guideBtn=SecondSceneBtn.make(
				px("firstscenelayer", "help"), 
				py("firstscenelayer", "help"),
				1, this);
		SecondSceneBtn refresh=SecondSceneBtn.make(
				px("firstscenelayer", "refresh"), 
				py("firstscenelayer", "refresh"),
				2, this);
		
		btnHome.setScale(1.5f);
		guideBtn.setScale(1.5f);
		refresh.setScale(1.5f);
		// All three buttons share touch priority 100 and z 10, the same z that colorLayer uses.
		btnHome.setTouchPriority(100);
		guideBtn.setTouchPriority(100);
		refresh.setTouchPriority(100);
		secondSceneLayer.addChild(btnHome,10);
		secondSceneLayer.addChild(guideBtn,10);
		secondSceneLayer.addChild(refresh,10);
	}
	
	public void addPotionsAndCup(){
		// cup and cupAfter share the "cup" position and scale. cupAfter, at z 2, lies under the
		// potions (z 3) and cup (z 4), so cup covers it while cup is visible.
		cup= new Cup(Textures.secondSceneTex2,
				SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "cup_before.png")
				,px("cup"), py("cup"),this);
		cupAfter=new SYSprite(Textures.secondSceneTex2, 
				SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "cup_after.png"), 
				px("cup"),py("cup"));
		// The potions are indexed 0 red, 1 blue, 2 yellow, which differs from the red, yellow,
		// blue order of the field declaration.
		redPotion = new Potion(Textures.secondSceneTex2
				,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "red_potion.png")
				,px("redpotion"),py("redpotion"),0,this);
		bluePotion = new Potion(Textures.secondSceneTex2
				,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "blue_potion.png")
				,px("bluepotion"),py("bluepotion"),1,this);
		yellowPotion = new Potion(Textures.secondSceneTex2
				,SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "yellow_potion.png")
				,px("yellowpotion"),py("yellowpotion"),2,this);
		cup.setScale(1.2f);
		cupAfter.setScale(1.2f);
		redPotion.setScale(1.2f);
		bluePotion.setScale(1.2f);
		yellowPotion.setScale(1.2f);
		secondSceneLayer.addChild(cup,4);
		secondSceneLayer.addChild(cupAfter, 2);
		secondSceneLayer.addChild(redPotion, 3);
		secondSceneLayer.addChild(bluePotion, 3);
		secondSceneLayer.addChild(yellowPotion, 3);
	}
	
	public void addPanda(){
		panda = new SecondScenePanda(Textures.secondScenePanda1, px("secondscenepanda"), py("secondscenepanda"),this);
		secondSceneLayer.addChild(panda, 5);
	}
	public void addDoor(){
		
		door = new Door(Textures.door,SYZwoptexManager.getFrameRect("first/door.plist", "door.png")
				,px("secondscenedoor"), py("secondscenedoor"));
		secondSceneLayer.addChild(door);
		// men is created hidden at the door's position. verticleBar, at z 8, is drawn above the
		// panda, the potions and the cup.
		men=new SYSprite(Textures.men,px("secondscenedoor"), py("secondscenedoor"));
		men.setVisible(false);
		secondSceneLayer.addChild(men);
		SYSprite verticleBar=new SYSprite(Textures.door,SYZwoptexManager.getFrameRect("first/door.plist", "door1.png")
				,px("secondscenedoor"), py("secondscenedoor"));
		secondSceneLayer.addChild(verticleBar,8);
	}
	public void addBook(){
		SYSprite book1;
		Book book2;
		// Example: a 1280 by 800 base gives 1,024,000, above 614,400, so the larger regions are
		// used. A 1024 by 600 base equals the threshold and takes the smaller ones.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>1024*600){
			book1 = new SYSprite(Textures.secondSceneTex1, 
					WYRect.make(324, 1, 262, 92), px("book1"),py("book1"));
			// Only book2 is a Book; book1 is a plain sprite.
			book2 = new Book(Textures.secondSceneTex1, 
					WYRect.make(587, 1, 137, 102), px("book2"),py("book2"));
		}else{
			book1 = new SYSprite(Textures.secondSceneTex1, 
					WYRect.make(203, 1, 164, 58), px("book1"),py("book1"));
			book2 = new Book(Textures.secondSceneTex1, 
					WYRect.make(367, 1, 86, 64), px("book2"),py("book2"));
		}
		secondSceneLayer.addChild(book1);
		secondSceneLayer.addChild(book2);
	}
	public void addColorLayer(){
		// Black with alpha 0, so the layer starts fully transparent at z 10. It is kept in
		// colorLayer for later use.
		colorLayer = (ColorLayer)ColorLayer.make(WYColor4B.make(0, 0, 0,0)).autoRelease();
		secondSceneLayer.addChild(colorLayer,10);
	}
	public void addCandle(){
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>1024*600){
			candle = new Candle(Textures.secondSceneTex1, WYRect.make(285, 114, 117, 154), px("candlestick"),py("candlestick"),this);
		}else{
			candle = new Candle(Textures.secondSceneTex1, WYRect.make(178, 71, 73, 96), px("candlestick"),py("candlestick"),this);
		}
		secondSceneLayer.addChild(candle);
	}
	
	public void addTable(){
		SYSprite tableShadow,table;
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>1024*600){
			tableShadow = new SYSprite(Textures.secondSceneTex1, 
					WYRect.make(399, 876, 247, 42), px("tableshadow"),py("tableshadow"));
			table = new SYSprite(Textures.secondSceneTex1, 
					 WYRect.make(1, 876, 397, 147), px("table"),py("table"));
		}else{
			tableShadow = new SYSprite(Textures.secondSceneTex1, 
					WYRect.make(249, 548, 154, 26), px("tableshadow"),py("tableshadow"));
			table = new SYSprite(Textures.secondSceneTex1, 
					 WYRect.make(1, 548, 248, 92), px("table"),py("table"));
		}
		tableShadow.setScale(1.2f);
		secondSceneLayer.addChild(tableShadow,3);
		secondSceneLayer.addChild(table,3);
	}
	public void addMagicSymbol(){
		magicSymbol = new MagicSymbol(Textures.symbolWithoutLight, Const.BASE_WIDTH/2, Const.BASE_HEIGHT/2);
		// The 1.25 scale applies only when the product equals 1024*960 exactly. Any other size,
		// such as 1024 by 768, keeps the default scale.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT==1024*960)magicSymbol.setScale(1.25f);
		secondSceneLayer.addChild(magicSymbol);
	}
	public void addCoals(){
		Coal coal0,coal1;
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT>1024*600){
			// Each Coal receives its index, 0 or 1, and both coals are then scaled by 1.1.
			coal0 = new Coal(Textures.secondSceneTex1, WYRect.make(403, 114, 52, 382), px("coal0"),py("coal0"),0);
			coal1 = new Coal(Textures.secondSceneTex1, WYRect.make(668, 114, 52, 382), px("coal1"),py("coal1"),1);
		}else{
			coal0 = new Coal(Textures.secondSceneTex1, WYRect.make(252, 71, 33, 239), px("coal0"),py("coal0"),0);
			coal1 = new Coal(Textures.secondSceneTex1, WYRect.make(418, 71, 33, 239), px("coal1"),py("coal1"),1);
		}
		coal0.setScale(1.1f);
		coal1.setScale(1.1f);
		secondSceneLayer.addChild(coal0);
		secondSceneLayer.addChild(coal1);
	}
	
	
	
	public void addCloth(){
		// The cloth is centered on the base size and added with no z order given.
		SYSprite cloth = new SYSprite(Textures.cloth,Const.BASE_WIDTH/2, Const.BASE_HEIGHT/2);
		secondSceneLayer.addChild(cloth);
	}
}
