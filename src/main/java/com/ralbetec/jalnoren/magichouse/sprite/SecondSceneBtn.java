/*
 * Builds the second scene's buttons (home, help, refresh, sound) as one sprite class whose type
 * field selects both the frame shown and what a tap does. Help opens a guide panel that slides in
 * over a color layer while the scene's actions are paused; a second help tap or a tap on the panel
 * runs removeGuide, which resumes them and slides the panel out. The isHelpShow, colorLayer and
 * guide state is shared with SecondSceneLayerGuide through the button reference it holds.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.GuideCallback;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.layer.SecondSceneLayer;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.ActionManager;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class SecondSceneBtn extends SYSprite {
    public int type = 0; //主页按钮 0， 求助按钮 1， 重刷按钮 2， 音乐按钮 3,
    public boolean isHelpShow = false;
    public SecondSceneLayerBo secondSceneLayerBo;
    public HelpColorLayer colorLayer;
    SecondSceneLayerGuide guide;


    private SecondSceneBtn(WYRect rect, float x, float y, int type, SecondSceneLayerBo secondSceneLayerBo) {
        super(Textures.btn, rect, x, y);
        this.secondSceneLayerBo = secondSceneLayerBo;
        this.type = type;
        setTouchEnabled(true);
    }

    public static SecondSceneBtn make(float x, float y, int type, SecondSceneLayerBo secondSceneLayerBo) {
        // Any type other than 0 to 3 leaves rect null.
        WYRect rect = null;
        if (type == 0) {
            rect = SYZwoptexManager.getFrameRect("first/btn.plist", "home.png");
        } else if (type == 1) {
            rect = SYZwoptexManager.getFrameRect("first/btn.plist", "help.png");
        } else if (type == 2) {
            rect = SYZwoptexManager.getFrameRect("first/btn.plist", "refresh.png");
        } else if (type == 3) {
            // The sound frame follows the current global setting, so a newly built button shows
            // the matching icon.
            if (CommonData.soundOn) {
                rect = SYZwoptexManager.getFrameRect("first/btn.plist", "sound_on.png");
            } else {
                rect = SYZwoptexManager.getFrameRect("first/btn.plist", "sound_off.png");
            }
        }
        return new SecondSceneBtn(rect, x, y, type, secondSceneLayerBo);
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        AudioManager.playEffect(R.raw.box_click);
        if (type == 0) {
            // Touch is turned off before leaving, so a second tap cannot request another
            // transition.
            setTouchEnabled(false);
            secondSceneLayerBo.gotoLayer(secondSceneLayerBo.secondSceneLayer, "WelcomeLayer", "loadWelcomeLayer",
                    REALSE_ALL, LOADING);
        } else if (type == 1) {
            setTouchEnabled(false);
            if (!isHelpShow) {
                isHelpShow = true;
                addHelpColorLayer();
                guide();

            } else {
                removeGuide();
            }
            // Re-enables the button after 1.5 seconds, longer than the one-second slide of the
            // panel. The selector is found by the name and float signature in the string, so
            // renaming setBtnTouchableTrue or changing its parameter breaks this call.
            scheduleOnce(new TargetSelector(this, "setBtnTouchableTrue(float)", new Float[] { 0.0f }), 1.5f);
        } else if (type == 2) {
            setTouchEnabled(false);
            refresh();
        } else if (type == 3) {
            // The sound button keeps touch on and flips CommonData.soundOn, its frame and the
            // background volume together.
            if (CommonData.soundOn) {
                CommonData.soundOn = false;
                setTextureRect(SYZwoptexManager.getFrameRect("first/btn.plist", "sound_off.png"));
                AudioManager.setBackgroundVolume(0);
            } else {
                CommonData.soundOn = true;
                setTextureRect(SYZwoptexManager.getFrameRect("first/btn.plist", "sound_on.png"));
                AudioManager.setBackgroundVolume(1);
            }
        }
        return true;
    }

    /**
     * 弹出readme
     */
    public void guide() {
        // Actions are paused before the guide is added, so the guide's own slide-in still runs.
        ActionManager.getInstance().pauseAllActions(secondSceneLayerBo.secondSceneLayer,true);
        // Starts at one and a half screen heights, above the visible area; moving down by one
        // height over one second leaves it vertically centred. The z-order 10 keeps it above the
        // color layer at 9.
        guide = new SecondSceneLayerGuide(Textures.secondSceneReadMe, Const.BASE_WIDTH / 2 - Const.BASE_WIDTH / 17,
                Const.BASE_HEIGHT / 2 * 3, this, secondSceneLayerBo.secondSceneLayer);
        secondSceneLayerBo.secondSceneLayer.addChild(guide, 10);
        IntervalAction moveDown = (MoveBy) MoveBy.make(1.0f, 0, - Const.BASE_HEIGHT).autoRelease();
        guide.runAction(moveDown);
    }

    public void removeGuide() {
        isHelpShow = false;
        // Needs guide() and addHelpColorLayer() to have run first, since they set guide and
        // colorLayer. The color layer is hidden here, not removed.
        colorLayer.setVisible(false);
        ActionManager.getInstance().resumeAllActions(secondSceneLayerBo.secondSceneLayer,true);
        IntervalAction moveUp = (MoveBy) MoveBy.make(1.0f, 0, Const.BASE_HEIGHT).autoRelease();
        guide.runAction(moveUp);
        moveUp.setCallback(new GuideCallback(guide, this));

    }

    public void addHelpColorLayer() {
        colorLayer = new HelpColorLayer();
        secondSceneLayerBo.secondSceneLayer.addChild(colorLayer, 9);

    }

    public void refresh() {
        Scene scene = Scene.make();
        scene.addChild(new SecondSceneLayer());
        Director.getInstance().replaceScene(CrossFadeTransition.make(1.0f, scene));
    }

    public void setBtnTouchableTrue(float time) {
        setTouchEnabled(true);

    }

}
