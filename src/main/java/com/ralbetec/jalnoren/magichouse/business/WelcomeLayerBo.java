/*
 * Builds and runs the welcome layer. A panda and a mouse run across the screen for CHASE_SECONDS,
 * and when the panda's move ends, two scene entry buttons replace them. It also adds a leave-game
 * button and a sound toggle that flips the shared CommonData.soundOn and the background volume.
 * Every sprite goes on the WelcomeLayer passed in, except the return button, which goes on the
 * node the caller gives.
 */
package com.ralbetec.jalnoren.magichouse.business;

import android.app.Activity;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 欢迎页：熊猫追老鼠的开场，然后选择场景；返回和声音按钮
 */
public class WelcomeLayerBo extends SYBo {

    /**
     * Both chase moves use this duration, so they start and finish together.
     */
    static final float CHASE_SECONDS = 4f;

    /**
     * 点击时执行 onTap 的按钮
     */
    static class Button extends SYSprite {
        private final Runnable onTap;

        Button(Texture2D texture, WYRect frame, float x, float y, Runnable onTap) {
            super(texture, frame, x, y);
            this.onTap = onTap;
            setTouchEnabled(true);
            setTouchPriority(100);
        }

        @Override
        public boolean wyTouchesBegan(MotionEvent event) {
            // Runs the action on any touch that reaches it, and returns true so the touch counts
            // as handled.
            onTap.run();
            return true;
        }
    }

    private final WelcomeLayer welcomeLayer;
    private SYSprite panda, mouse, soundBtn;

    public WelcomeLayerBo(WelcomeLayer welcomeLayer) {
        layerName = "WelcomeLayer";
        this.welcomeLayer = welcomeLayer;
    }

    private static WYRect btnFrame(String name) {
        return SYZwoptexManager.getFrameRect("first/btn.plist", name);
    }

    private static WYRect welcomeFrame(String name) {
        return SYZwoptexManager.getFrameRect("welcome/welcome.plist", name);
    }

    public void addBackground() {
        addBackground(Textures.welcomeBg, welcomeLayer);
    }

    /**
     * 熊猫跑过屏幕，跑完后选择场景
     */
    public void addChasePanda() {
        panda = new SYSprite(Textures.welcome, welcomeFrame("panda.png"), px("panda"), py("panda"));
        welcomeLayer.addChild(panda);
        // Moves from the panda's start x to that x plus distance. Only when the move finishes does
        // CallFunc call selectScean, which it names by string, so that method must keep its name
        // and float parameter.
        panda.runAction(Sequence.make(MoveTo.make(CHASE_SECONDS, px("panda"), py("panda"), px("panda") + distance("panda"), py("panda")),
                CallFunc.make(new TargetSelector(this, "selectScean(float)", new Object[]{0f}))));
    }

    /**
     * 老鼠在熊猫前面跑
     */
    public void addChaseMouse() {
        mouse = new SYSprite(Textures.welcome, welcomeFrame("mouse.png"), px("mouse"), py("mouse"));
        welcomeLayer.addChild(mouse);
        mouse.runAction(MoveTo.make(CHASE_SECONDS, px("mouse"), py("mouse"), px("mouse") + distance("mouse"), py("mouse")));
    }

    private float distance(String key) {
        // With a start x of -60 and a BASE_WIDTH of 800 the run is 920 and ends at 860, as far
        // past the right edge as it began left of zero.
        return BASE_WIDTH + 2 * Math.abs(px(key));
    }

    /**
     * 显示两个场景的入口
     */
    public void selectScean(float delta) {
        // Removes both chasers with cleanup; the null check covers a call made before both were
        // created.
        for (Node chaser : new Node[]{panda, mouse}) {
            if (chaser != null) {
                welcomeLayer.removeChild(chaser, true);
            }
        }
        CommonData.index = 1;
        welcomeLayer.addChild(new Button(Textures.welcome, welcomeFrame("scene1.png"), px("scene1"), py("scene1"),
                () -> openScene("FirstSceneLayer", "loadFirstSceneLayer")));
        welcomeLayer.addChild(new Button(Textures.welcome, welcomeFrame("scene2.png"), px("scene2"), py("scene2"),
                () -> openScene("SecondSceneLayer", "loadSecondSceneLayer")));
    }

    private void openScene(String layer, String loader) {
        CommonData.resetLevel();
        // Level state is reset before leaving; the target layer and its loader method are both
        // named by string.
        gotoLayer(welcomeLayer, layer, loader, SYSprite.REALSE_ALL, SYSprite.LOADING);
    }

    /**
     * 返回：离开游戏
     */
    public void addReturnButton(Node layer) {
        layer.addChild(new Button(Textures.btn, btnFrame("home.png"), px("return"), py("return"), () -> {
            // The context is read before end() stops the director, and the activity is finished
            // after it.
            Activity host = (Activity) Director.getInstance().getContext();
            Director.getInstance().end();
            host.finish();
        }));
    }

    /**
     * 声音开关
     */
    public void addSoundBtn() {
        // The first frame matches the current soundOn value; the lambda reads soundBtn, which is
        // assigned before any tap can run.
        soundBtn = new Button(Textures.btn, btnFrame(CommonData.soundOn ? "sound_on.png" : "sound_off.png"), px("sound"), py("sound"), () -> {
            CommonData.soundOn = !CommonData.soundOn;
            AudioManager.setBackgroundVolume(CommonData.soundOn ? 1 : 0);
            soundBtn.setTextureRect(btnFrame(CommonData.soundOn ? "sound_on.png" : "sound_off.png"));
        });
        welcomeLayer.addChild(soundBtn);
    }
}
