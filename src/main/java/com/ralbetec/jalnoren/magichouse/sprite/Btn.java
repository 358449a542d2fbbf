/*
 * A first-scene button whose type, fixed at creation, picks what it does. TYPE_BACK clears the
 * round's shared CommonData flags and goes back to the welcome layer; any other type toggles
 * sound. Both play a click effect first.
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
import com.wiyun.engine.types.WYRect;

/**
 * 第一场景的按钮：1 返回欢迎页，2 声音开关
 */
public class Btn extends SYSprite {

    public static final int TYPE_BACK = 1;
    public static final int TYPE_SOUND = 2;

    private final int type;
    private final FirstSceneLayerBo bo;

    private Btn(WYRect frame, float x, float y, int type, FirstSceneLayerBo bo) {
        super(Textures.btn, frame, x, y);
        this.type = type;
        this.bo = bo;
        setTouchEnabled(true);
    }

    private static WYRect frame(String name) {
        return SYZwoptexManager.getFrameRect("first/btn.plist", name);
    }

    public static Btn make(float x, float y, int type, FirstSceneLayerBo bo) {
        // The back button always shows home.png; the sound button starts on the frame that matches
        // the current soundOn.
        String frame = type == TYPE_BACK ? "home.png" : CommonData.soundOn ? "sound_on.png" : "sound_off.png";
        return new Btn(frame(frame), x, y, type, bo);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        AudioManager.playEffect(R.raw.box_click);
        if (type == TYPE_BACK) {
            CommonData.isRefresh = false;
            CommonData.isPoured = false;
            CommonData.id = 0;
            CommonData.index = 1;
            CommonData.isColored = false;
            CommonData.isNervous = false;
            CommonData.isHappy = false;
            CommonData.isCry = false;
            CommonData.isGuide = false;
            // Stops miaoMiao's stored sleep sequence and zeroes its counter, so its once-a-second
            // sleep loop ends before the layer changes.
            bo.miaoMiao.stopAction(bo.miaoMiao.seq);
            bo.miaoMiao.sleepTime = 0;
            bo.gotoLayer(bo.firstSceneLayer, "WelcomeLayer", "loadWelcomeLayer", REALSE_ALL, LOADING);
        } else {
            // Every type other than TYPE_BACK lands here and flips the shared sound state, the
            // volume and the frame.
            CommonData.soundOn = !CommonData.soundOn;
            AudioManager.setBackgroundVolume(CommonData.soundOn ? 1 : 0);
            setTextureRect(frame(CommonData.soundOn ? "sound_on.png" : "sound_off.png"));
        }
        return true;
    }
}
