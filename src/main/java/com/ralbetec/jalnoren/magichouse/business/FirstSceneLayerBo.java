/*
 * Builds and runs the first scene's paint-mixing round on the FirstSceneLayer passed to the
 * constructor. The add methods create sprites and attach them to that layer. level_2 and level_3
 * record each bucket the player picks and pass it to mixColor, which sets CommonData.id from the
 * picks so far and starts that bucket's pour. After the last pick the buckets are disabled and
 * brushTouchEnabled runs three seconds later. addLollipopBg ends the round with either a fading
 * overlay and a scheduled reStart or a PassLayer; reStart resets the shared static CommonData
 * flags and replaces the scene with a fresh FirstSceneLayer.
 */
package com.ralbetec.jalnoren.magichouse.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.TagConst;
import com.ralbetec.jalnoren.magichouse.layer.FirstSceneLayer;
import com.ralbetec.jalnoren.magichouse.layer.PassLayer;
import com.ralbetec.jalnoren.magichouse.sprite.Btn;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Brush;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_EvilMouse;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Flower;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Help;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Leaf;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Lollipop;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_MiaoMiao;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_PainttingBucket;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Replay;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Wall;
import com.ralbetec.jalnoren.magichouse.sprite.PromptGesture;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.RenderTexture;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the sprites of one round so the pick, pour and end-of-round methods can reach them. The
 * add methods must run before level_2, level_3 or brushTouchEnabled, which use these fields
 * without null checks.
 */
public class FirstSceneLayerBo extends SYBo {
	public FirstSceneLayer_Wall wall;
	public FirstSceneLayer_Leaf leaf;
	public FirstSceneLayer_Flower flower;
	public FirstSceneLayer_MiaoMiao miaoMiao;
	public FirstSceneLayer_EvilMouse mouse;
	public FirstSceneLayer_Replay refresh;
	public FirstSceneLayer_Help help;
	public ColorLayer colorLayer;
	public SYSprite door1, door2, door3;
	public FirstSceneLayer firstSceneLayer;
	public FirstSceneLayer_PainttingBucket redBucket, whiteBucket,
			yellowBucket, blueBucket;
	public ArrayList<FirstSceneLayer_PainttingBucket> bucketsLeft = new ArrayList<FirstSceneLayer_PainttingBucket>();
	public ArrayList<FirstSceneLayer_PainttingBucket> buckets = new ArrayList<FirstSceneLayer_PainttingBucket>();
	public SYSprite bigBucket1;
	public SYSprite bigBucket2;
	public SYSprite pourOut;
	public SYSprite color;
	public FirstSceneLayer_Brush brush;
	/**
	 * colorID is the latest pick, and fColorID, sColorID and tColorID are the first, second and
	 * third picks; 0 means that slot is not yet filled, which mixColor depends on.
	 */
	public int colorID, fColorID, sColorID, tColorID;
	public Btn back, sound;
	public SYSprite numLabel;
	/**
	 * Number of buckets picked so far this round; it decides which pick slot the current colour
	 * fills.
	 */
	public int count = 0;
	Sprite s1, s2;
	public boolean isExist = false;
	public boolean isRemove = false;
	RenderTexture rt;
	float ssc1 = 1.7f, ssc2 = 0.01f;
	public SYSprite intro, grayBrush;
	public TargetSelector ts2;
	/**
	 * The colour last passed to mixColor, used to choose which bucket pours.
	 */
	public int index;
	public PromptGesture hand;
	public FirstSceneLayer_Lollipop lollipop;
	/**
	 * Scale applied to the wall; stays 1.0 unless the constructor's base-size check matches.
	 */
	float sc = 1.0f;

	/**
	 * Sets up per-layer options before any sprite exists; the optional pandaHead2 selector is
	 * scheduled on the layer itself, so it runs on the layer's clock.
	 */
	public FirstSceneLayerBo(FirstSceneLayer fsl) {
		layerName = "FirstSceneLayer";
		firstSceneLayer = fsl;
		if (CommonData.isNewScene) {
			ts2 = new TargetSelector(firstSceneLayer, "pandaHead2(float)",
					new Object[] { 0.0f });
			firstSceneLayer.schedule(ts2);
		}
		// Only when the base width times base height equals this exact product does the wall get
		// scaled to 1.25.
		if (Const.BASE_WIDTH * Const.BASE_HEIGHT == 983040) {
			sc = 1.25f;
		}
		// Turns on guide mode after three failures counted in falseCount; brushTouchEnabled reads
		// isGuide to show the hand gesture.
		if(CommonData.falseCount==3){
			CommonData.isGuide=true;
		}
	}

	/**
	 * The hand starts hidden; it must exist before brushTouchEnabled runs in guide mode, which
	 * calls hand.gestureAction4.
	 */
	public void addGesture(){
		hand=new PromptGesture(Textures.hand,this);
		firstSceneLayer.addChild(hand,10);
		hand.setVisible(false);
	}
	/**墙壁*/
	public void addWall() {
		// A normal round draws a new wall colour from the remaining pool; a replayed round
		// (isRefresh) reuses refreshWallColor so the same wall returns. randomNum must be positive
		// here, since Random.nextInt throws on 0.
		if(!CommonData.isRefresh){
			Random rm = new Random();
			CommonData.randomWallNum = rm.nextInt(CommonData.randomNum);
			CommonData.wallColor=CommonData.wall_num.get(CommonData.randomWallNum);
			wall = new FirstSceneLayer_Wall(this, Textures.wall, px("wall"),
					py("wall"), CommonData.wallColors.get(CommonData.randomWallNum));
			// Saved so a replay after failure can rebuild the same wall without drawing again.
			CommonData.refreshWallColor = CommonData.wallColors.get(CommonData.randomWallNum);
			// wallColors and wall_num are parallel lists. Both lose the same index so they stay
			// aligned, and randomNum drops by one to match. With three colours left and index 1
			// drawn, two remain and randomNum becomes 2.
			CommonData.wallColors.remove(CommonData.randomWallNum);
			CommonData.wall_num.remove(CommonData.randomWallNum);
			CommonData.randomNum--;
		}else{
			wall = new FirstSceneLayer_Wall(this, Textures.wall, px("wall"),
					py("wall"), CommonData.refreshWallColor);
		}
		wall.setScale(sc);
		firstSceneLayer.addChild(wall);
	}

	/**叶子*/
	public void addLeaf() {
		leaf = new FirstSceneLayer_Leaf(this, px("leaf"), py("leaf"));
		firstSceneLayer.addChild(leaf);
	}

	/**窗帘*/
	public void addCurtain() {
		SYSprite curtain = new SYSprite(Textures.curtain, px("curtain"),
				py("curtain"));
		firstSceneLayer.addChild(curtain);
	}

	/**花*/
	public void addFlower() {
		flower = new FirstSceneLayer_Flower(this, px("flower"), py("flower"));
		firstSceneLayer.addChild(flower);
	}

	/**门*/
	public void addDoor() {
		// All three door frames share one position; door1 is drawn on top at z 100, door2 starts
		// hidden, and door3 sits below as the base frame.
		door3 = new SYSprite(Textures.door, SYZwoptexManager.getFrameRect(
				"first/door.plist", "door.png"), px("door"), py("door"));
		firstSceneLayer.addChild(door3);
		door2 = new SYSprite(Textures.door, SYZwoptexManager.getFrameRect(
				"first/door.plist", "door2.png"), px("door"), py("door"));
		firstSceneLayer.addChild(door2);
		door2.setVisible(false);
		door1 = new SYSprite(Textures.door, SYZwoptexManager.getFrameRect(
				"first/door.plist", "door1.png"), px("door"), py("door"));
		firstSceneLayer.addChild(door1, 100);
	}

	/**喵喵*/
	public void addMiaoMiao() {
		miaoMiao = new FirstSceneLayer_MiaoMiao(px("miaomiao"), py("miaomiao"),
				this);
		firstSceneLayer.addChild(miaoMiao);
	}

	/**恶鼠*/
	public void addEvilMouse() {
		mouse = new FirstSceneLayer_EvilMouse(this);
		// The x of minus half the width puts the mouse just past the left edge when it is anchored
		// at its centre, so it can enter from off screen.
		mouse.setPosition(-mouse.getWidth()/2, py("mouse"));
		firstSceneLayer.addChild(mouse);
	}

	/**涂料桶*/
	public void addPainttingBucket() {
		// The last argument is the colour ID (1 red, 2 white, 3 yellow, 4 blue) that level_2,
		// level_3 and mixColor switch on.
		redBucket = new FirstSceneLayer_PainttingBucket(this,
				Textures.paintBucket, SYZwoptexManager.getFrameRect(
						"first/paintBucket.plist", "redbucket.png"),
				px("redbucket"), py("redbucket"), 1);
		redBucket.setScale(1.2f);
		redBucket.setTag(TagConst.redBucket);
		firstSceneLayer.addChild(redBucket);
		whiteBucket = new FirstSceneLayer_PainttingBucket(this,
				Textures.paintBucket, SYZwoptexManager.getFrameRect(
						"first/paintBucket.plist", "whitebucket.png"),
				px("whitebucket"), py("whitebucket"), 2);
		whiteBucket.setTag(TagConst.whiteBucket);
		whiteBucket.setScale(1.2f);
		firstSceneLayer.addChild(whiteBucket);
		yellowBucket = new FirstSceneLayer_PainttingBucket(this,
				Textures.paintBucket, SYZwoptexManager.getFrameRect(
						"first/paintBucket.plist", "yellowbucket.png"),
				px("yellowbucket"), py("yellowbucket"), 3);
		yellowBucket.setScale(1.2f);
		yellowBucket.setTag(TagConst.yellowBucket);
		firstSceneLayer.addChild(yellowBucket);
		blueBucket = new FirstSceneLayer_PainttingBucket(this,
				Textures.paintBucket, SYZwoptexManager.getFrameRect(
						"first/paintBucket.plist", "bluebucket.png"),
				px("bluebucket"), py("bluebucket"), 4);
		blueBucket.setScale(1.2f);
		blueBucket.setTag(TagConst.blueBucket);
		firstSceneLayer.addChild(blueBucket);
		// bucketsLeft shrinks as buckets are picked. buckets keeps all four.
		bucketsLeft.add(redBucket);
		bucketsLeft.add(whiteBucket);
		bucketsLeft.add(yellowBucket);
		bucketsLeft.add(blueBucket);
		buckets.add(redBucket);
		buckets.add(whiteBucket);
		buckets.add(yellowBucket);
		buckets.add(blueBucket);
	}

	/**
	 * Layers the big bucket by z order: front part bigBucket1 at 8, pour stream, brush and paint
	 * fill at 6, back part bigBucket2 at 4, so the fill and pour show between the bucket's back
	 * and front.
	 */
	public void addBigBucket() {
		bigBucket1 = new SYSprite(Textures.bigBucket, SYZwoptexManager
				.getFrameRect("first/bigBucket.plist", "1.png"),
				px("bigbucket1"), py("bigbucket1"));
		firstSceneLayer.addChild(bigBucket1, 8);
		pourOut = new SYSprite(Textures.pour, SYZwoptexManager.getFrameRect(
				"first/pour.plist", "pour1.png"), px("pourout"), py("pourout"));
		pourOut.setVisible(false);
		pourOut.setTag(TagConst.pourOut);
		firstSceneLayer.addChild(pourOut, 6);
		brush = new FirstSceneLayer_Brush(this, px("brush"), py("brush"));
		brush.setTag(TagConst.brush);
		firstSceneLayer.addChild(brush, 6);//z=6
		brush.setTouchPriority(10);
		color = new SYSprite(Textures.paintingColor, SYZwoptexManager
				.getFrameRect("first/paintingColor.plist", "red.png"), px(
				"FirstSceneLayer", "color"), py("FirstSceneLayer", "color"));
		// Anchored at its bottom edge with Y scale 0, so the paint fill can later grow upward from
		// the base.
		color.setAnchor(0.5f, 0);
		color.setScaleY(0);
		color.setVisible(false);
		color.setTag(TagConst.color);
		firstSceneLayer.addChild(color,6);
		bigBucket2 = new SYSprite(Textures.bigBucket, SYZwoptexManager
				.getFrameRect("first/bigBucket.plist", "2.png"),
				px("bigbucket2"), py("bigbucket2"));
		bigBucket1.setAnchor(.5f, 1);
		firstSceneLayer.addChild(bigBucket2, 4);
		// Added as a child of bigBucket2 at z -5 so the shadow draws behind it and moves with it.
		SYSprite bigBucketShadow = new SYSprite(Textures.bigBucketShadow);
		bigBucketShadow.setPosition(bigBucket2.getWidth() / 2 + 10,bigBucket2.getHeight()/12);
		bigBucket2.addChild(bigBucketShadow,-5);
		// The label shows how many colours the level needs: 2 in level 2, otherwise 3, matching
		// the picks level_2 and level_3 take before enabling the brush.
		if (CommonData.isLevel2) {
			numLabel = new SYSprite(Textures.num, SYZwoptexManager
					.getFrameRect("first/num.plist", "2.png"));
		} else {
			numLabel = new SYSprite(Textures.num, SYZwoptexManager
					.getFrameRect("first/num.plist", "3.png"));
		}
		// Position is in bigBucket1's local space, so the label stays centred on the bucket's
		// front.
		numLabel.setPosition(bigBucket1.getWidth() / 2, bigBucket1.getHeight()/2-7);
		bigBucket1.addChild(numLabel, 8);
	}

	/**
	 * Handles one bucket pick in level 2 (colorId 1 to 4). Every remaining bucket is disabled
	 * while this colour pours, the picked one leaves bucketsLeft, and the pick fills the first or
	 * second slot.
	 */
	public void level_2(int colorId) {
		count++;
		colorID = colorId;
		// bucketsLeftCount must equal bucketsLeft's size here. Otherwise get(i) either misses a
		// bucket or runs past the end. Both are reduced together below.
		for(int i=0;i<CommonData.bucketsLeftCount;i++){
			bucketsLeft.get(i).setTouchEnabled(false);
		}
		switch (colorID) {
		case 1:
			bucketsLeft.remove(redBucket);
			break;
		case 2:
			bucketsLeft.remove(whiteBucket);
			break;
		case 3:
			bucketsLeft.remove(yellowBucket);
			break;
		case 4:
			bucketsLeft.remove(blueBucket);
			break;
		}
		CommonData.bucketsLeftCount--;
		// First pick only stores fColorID. The second pick stores sColorID, locks all four
		// buckets, puts the brush to sleep and enables it three seconds later. Picks 3 then 1 give
		// fColorID 3 and sColorID 1, so mixColor sets id 6.
		if (count == 1) {
			fColorID = colorID;
			CommonData.isPoured = false;
		} else {
			sColorID = colorID;
			CommonData.isPoured = false;
			redBucket.setTouchEnabled(false);
			whiteBucket.setTouchEnabled(false);
			yellowBucket.setTouchEnabled(false);
			blueBucket.setTouchEnabled(false);
			brush.loopAsSleep();
			firstSceneLayer.scheduleOnce(new TargetSelector(this,
					"brushTouchEnabled(float)", new Object[] { 0.0f }), 3);
		}
		// Called for every pick, so CommonData.id always reflects the colours chosen so far and
		// the picked bucket starts pouring.
		mixColor(colorId);
	}

	/**
	 * Scheduled callback; the float argument is unused. In guide mode it also disables the other
	 * touchable sprites so the hand gesture leads the player to the brush only; refresh, help and
	 * sound must already exist.
	 */
	public void brushTouchEnabled(float f) {
		brush.setTouchEnabled(true);
		CommonData.isBrushTouchEnable = true;
		if(CommonData.isGuide){
			hand.gestureAction4();
			SYSprite sp[]={miaoMiao,flower,leaf,refresh,help,sound,bigBucket1};
			for(int i=0;i<sp.length;i++){
				sp[i].setTouchEnabled(false);
			}
		}
	}

	/**
	 * Same flow as level_2 but the round needs three picks; only the third locks the buckets and
	 * schedules the brush.
	 */
	public void level_3(int colorid) {
		count++;
		colorID = colorid;
		for(int i=0;i<CommonData.bucketsLeftCount;i++){
			bucketsLeft.get(i).setTouchEnabled(false);
		}
		switch (colorID) {
		case 1:
			bucketsLeft.remove(redBucket);
			break;
		case 2:
			bucketsLeft.remove(whiteBucket);
			break;
		case 3:
			bucketsLeft.remove(yellowBucket);
			break;
		case 4:
			bucketsLeft.remove(blueBucket);
			break;
		}
		CommonData.bucketsLeftCount--;
		if (count == 1) {
			fColorID = colorID;
			CommonData.isPoured = false;
		} else if (count == 2) {
			sColorID = colorID;
			CommonData.isPoured = false;
		} else {
			tColorID = colorID;
			CommonData.isPoured = false;
			redBucket.setTouchEnabled(false);
			whiteBucket.setTouchEnabled(false);
			yellowBucket.setTouchEnabled(false);
			blueBucket.setTouchEnabled(false);
			brush.loopAsSleep();
			firstSceneLayer.scheduleOnce(new TargetSelector(this,
					"brushTouchEnabled(float)", new Object[] { 0.0f }), 3);
		}
		mixColor(colorid);
	}

	/**
	 * Maps the picks to a colour ID that depends only on which colours were picked, not their
	 * order: one colour gives 1 to 4, pairs give 5 to 10, triples give 11 to 14. For example 4, 1,
	 * 3 gives 14, the same as 1, 3, 4. If no branch matches, id keeps its earlier value.
	 */
	public void mixColor(int colorID) {
		//1 红
		if (fColorID == 1 && sColorID == 0 && tColorID == 0) {
			CommonData.id = 1;
		} else if (fColorID == 1 && sColorID == 2 && tColorID == 0) {
			CommonData.id = 5;
		} else if (fColorID == 1 && sColorID == 3 && tColorID == 0) {
			CommonData.id = 6;
		} else if (fColorID == 1 && sColorID == 4 && tColorID == 0) {
			CommonData.id = 7;
		} else if (fColorID == 1 && sColorID == 2 && tColorID == 3) {
			CommonData.id = 11;
		} else if (fColorID == 1 && sColorID == 2 && tColorID == 4) {
			CommonData.id = 12;
		} else if (fColorID == 1 && sColorID == 3 && tColorID == 2) {
			CommonData.id = 11;
		} else if (fColorID == 1 && sColorID == 3 && tColorID == 4) {
			CommonData.id = 14;
		} else if (fColorID == 1 && sColorID == 4 && tColorID == 2) {
			CommonData.id = 12;
		} else if (fColorID == 1 && sColorID == 4 && tColorID == 3) {
			CommonData.id = 14;
		}
		//2白
		if (fColorID == 2 && sColorID == 0 && tColorID == 0) {
			CommonData.id = 2;
		} else if (fColorID == 2 && sColorID == 1 && tColorID == 0) {
			CommonData.id = 5;
		} else if (fColorID == 2 && sColorID == 3 && tColorID == 0) {
			CommonData.id = 8;
		} else if (fColorID == 2 && sColorID == 4 && tColorID == 0) {
			CommonData.id = 9;
		} else if (fColorID == 2 && sColorID == 1 && tColorID == 3) {
			CommonData.id = 11;
		} else if (fColorID == 2 && sColorID == 1 && tColorID == 4) {
			CommonData.id = 12;
		} else if (fColorID == 2 && sColorID == 3 && tColorID == 1) {
			CommonData.id = 11;
		} else if (fColorID == 2 && sColorID == 3 && tColorID == 4) {
			CommonData.id = 13;
		} else if (fColorID == 2 && sColorID == 4 && tColorID == 1) {
			CommonData.id = 12;
		} else if (fColorID == 2 && sColorID == 4 && tColorID == 3) {
			CommonData.id = 13;
		}
		//3黄
		if (fColorID == 3 && sColorID == 0 && tColorID == 0) {
			CommonData.id = 3;
		} else if (fColorID == 3 && sColorID == 1 && tColorID == 0) {
			CommonData.id = 6;
		} else if (fColorID == 3 && sColorID == 2 && tColorID == 0) {
			CommonData.id = 8;
		} else if (fColorID == 3 && sColorID == 4 && tColorID == 0) {
			CommonData.id = 10;
		} else if (fColorID == 3 && sColorID == 1 && tColorID == 2) {
			CommonData.id = 11;
		} else if (fColorID == 3 && sColorID == 1 && tColorID == 4) {
			CommonData.id = 14;
		} else if (fColorID == 3 && sColorID == 2 && tColorID == 1) {
			CommonData.id = 11;
		} else if (fColorID == 3 && sColorID == 2 && tColorID == 4) {
			CommonData.id = 13;
		} else if (fColorID == 3 && sColorID == 4 && tColorID == 1) {
			CommonData.id = 14;
		} else if (fColorID == 3 && sColorID == 4 && tColorID == 2) {
			CommonData.id = 13;
		}
		//4 蓝
		if (fColorID == 4 && sColorID == 0 && tColorID == 0) {
			CommonData.id = 4;
		} else if (fColorID == 4 && sColorID == 1 && tColorID == 0) {
			CommonData.id = 7;
		} else if (fColorID == 4 && sColorID == 2 && tColorID == 0) {
			CommonData.id = 9;
		} else if (fColorID == 4 && sColorID == 3 && tColorID == 0) {
			CommonData.id = 10;
		} else if (fColorID == 4 && sColorID == 1 && tColorID == 2) {
			CommonData.id = 12;
		} else if (fColorID == 4 && sColorID == 1 && tColorID == 3) {
			CommonData.id = 14;
		} else if (fColorID == 4 && sColorID == 2 && tColorID == 1) {
			CommonData.id = 12;
		} else if (fColorID == 4 && sColorID == 2 && tColorID == 3) {
			CommonData.id = 13;
		} else if (fColorID == 4 && sColorID == 3 && tColorID == 1) {
			CommonData.id = 14;
		} else if (fColorID == 4 && sColorID == 3 && tColorID == 2) {
			CommonData.id = 13;
		}
		// The pour uses the colour just picked, not the mixed result, so each pick animates its
		// own bucket.
		this.index = colorID;
		switch (index) {
		case 1:
			redBucket.pour(0);
			break;
		case 2:
			whiteBucket.pour(0);
			break;
		case 3:
			yellowBucket.pour(0);
			break;
		case 4:
			blueBucket.pour(0);
			break;

		default:
			break;
		}

	}

	

	/**
	 * The gray brush shares the brush slot but starts hidden until something else shows it.
	 */
	public void addBrush() {
		grayBrush = new SYSprite(Textures.brush, SYZwoptexManager.getFrameRect(
				"first/brush.plist", "graybrush.png"), px("graybrush"),
				py("graybrush"));
		firstSceneLayer.addChild(grayBrush);
		grayBrush.setVisible(false);
	}

	/**返回按钮*/
	public void addBtn() {
		// Back, replay and help all use touch priority 100 and scale 1.5; the brush uses priority
		// 10.
		back = Btn.make(px("return"), py("return"), Btn.TYPE_BACK, this);
		back.setTag(TagConst.back);
		back.setTouchPriority(100);
		back.setScale(1.5f);
		firstSceneLayer.addChild(back);
		sound = Btn.make(px("sound"), py("sound"), Btn.TYPE_SOUND, this);
		sound.setTag(TagConst.sound);
		sound.setTouchPriority(100);
		// The sound button is added but hidden; brushTouchEnabled still disables it in guide mode.
		sound.setVisible(false);
		firstSceneLayer.addChild(sound);
	}

	public void addReplayButton() {
		refresh=new FirstSceneLayer_Replay(this,px("refresh"), py("refresh"));
		refresh.setTouchPriority(100);
		refresh.setScale(1.5f);
		firstSceneLayer.addChild(refresh);
	}
	public void addHelp(){
		help=new FirstSceneLayer_Help(this, px("help"), py("help"));
		help.setTouchPriority(100);
		help.setScale(1.5f);
		firstSceneLayer.addChild(help);
	}

	public void addLollipops() {
		// Starts on frame 1.png of the colorful11 atlas and hidden, at z 500 so it draws above the
		// z 200 overlay.
		lollipop = new FirstSceneLayer_Lollipop(this,Textures.colorful11,px("lollipop"), py("lollipop"));
		lollipop.setScale(1.2f);
		lollipop.setTextureRect(SYZwoptexManager.getFrameRect("first/colorful11.plist", "1.png"));
		lollipop.setVisible(false);
		firstSceneLayer.addChild(lollipop,500);
	}

	/**
	 * Ends the round and blocks layer touches. Unless this is level 3 with the wall pool empty,
	 * the mouse's running selector is stopped, side buttons are disabled and an overlay fades in;
	 * only the unhappy path schedules reStart after three seconds. Level 3 with no walls left
	 * shows the PassLayer instead.
	 */
	public void addLollipopBg() {
		firstSceneLayer.setTouchEnabled(false);
		if (CommonData.wall_num.size() != 0 || !CommonData.isLevel3) {
			if (CommonData.isHappy) {
				firstSceneLayer.unschedule(mouse.laughSelector);
			} else {
				firstSceneLayer.unschedule(mouse.escapeSelector);
				firstSceneLayer.scheduleOnce(new TargetSelector(this, "reStart(float)", new Object[] { 0.0f }), 3);
			}
			// Passing true also cleans up the children's actions, so no mouse animation keeps
			// running under the overlay.
			mouse.removeAllChildren(true);
			SYSprite sp[] = { flower, leaf,refresh,help,back,sound};
			for (int i = 0; i < sp.length; i++) {
				sp[i].setTouchEnabled(false);
			}
			Sprite lollipopBg = Sprite
					.make(Textures.littlePassBg);
			lollipopBg.setScale(1.25f);
			// Starting at alpha 0 lets the one-second FadeIn bring the overlay to full opacity.
			lollipopBg.setAlpha(0);
			lollipopBg.setPosition(firstSceneLayer.getWidth() / 2,
					firstSceneLayer.getHeight() / 2);
			firstSceneLayer.addChild(lollipopBg, 200);
			FadeIn act = (FadeIn) FadeIn.make(1f).autoRelease();
			lollipopBg.runAction(act);
		} else {
			PassLayer pl=new PassLayer(this);
			firstSceneLayer.addChild(pl,500);
			miaoMiao.passAnimation();
		}
	}

	/**
	 * Rebuilds the scene for the next round. A success (not crying) clears isRefresh so addWall
	 * draws a new wall; a failure sets it so the same wall returns, and counts one more failure.
	 */
	public void reStart(float f) {
		if (!CommonData.isCry) {
			// Finishing level 2 with an empty pool refills it with three level 3 colours. wall_num
			// is indexed 0 to 2 to match wallColors, and randomNum is 3 so nextInt covers them
			// all.
			if (CommonData.wall_num.size() == 0 && CommonData.isLevel2) {
				CommonData.wallColors = new ArrayList<WYColor3B>();
				CommonData.wallColors.add(WYColor3B.make(255, 204, 134));
				CommonData.wallColors.add(WYColor3B.make(204, 153, 255));
				CommonData.wallColors.add(WYColor3B.make(196, 239, 114));
				CommonData.wall_num = new ArrayList<Integer>();
				CommonData.wall_num.add(0);
				CommonData.wall_num.add(1);
				CommonData.wall_num.add(2);
				CommonData.randomNum = 3;
				// Switching the level flags here means the falseCount check below and the next
				// layer both treat the game as level 3.
				CommonData.isLevel2 = false;
				CommonData.isLevel3 = true;
				CommonData.falseCount = 0;
			}
			CommonData.isRefresh = false;
		} else {
			CommonData.isRefresh = true;
			CommonData.falseCount++;
		}
		// Clears all per-round shared flags, because the new layer reads them from CommonData
		// rather than starting with its own state.
		CommonData.isChangeScene = false;
		CommonData.colorNum = 0;
		CommonData.isPoured = false;
		CommonData.id = 0;
		CommonData.index = 1;
		CommonData.lollipopColor = 0;
		CommonData.isColored = false;
		CommonData.isDoorSelected = false;
		CommonData.isNervous = false;
		CommonData.isHappy = false;
		CommonData.isCry = false;
		// Matches the four buckets that bucketsLeft holds again in the new layer.
		CommonData.bucketsLeftCount=4;
		CommonData.isGuide=false;
		CommonData.colorCount=1;
		CommonData.isBrushColorChanged=false;
		
		// On the third failure the saved progress for the current level is reset to 0 and the
		// counter starts again.
		if(CommonData.falseCount==3){
			if (CommonData.isLevel2) {
				SharedPreUtil.setValue("GameLevel2", 0);
			} else if (CommonData.isLevel3) {
				SharedPreUtil.setValue("GameLevel3", 0);
			}
			CommonData.falseCount=0;
		}
		// Textures are unloaded and reloaded before the new layer is built, so its sprites use
		// freshly loaded textures; replaceScene then swaps out the current scene.
		Textures.removeFirstSceneLayerTextures();
		Textures.loadFirstSceneLayer();
		Scene s = Scene.make();
		FirstSceneLayer fsl = new FirstSceneLayer();
		s.addChild(fsl);
		Director.getInstance().replaceScene(s);
	}
}
