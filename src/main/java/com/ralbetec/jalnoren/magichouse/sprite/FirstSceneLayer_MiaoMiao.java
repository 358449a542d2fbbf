/*
 * The cat that drives a first-scene round. While idle, a one-second timer renews itself and the
 * cat falls asleep after three ticks; screen touches wake it and make it nervous. Tapping the cat
 * paints bo.wall in the colour for CommonData.id and checks that id against the wall's target. It
 * then shows a happy or crying face and schedules the mouse's moves and endRound, which shows the
 * lollipop and, after a win that isn't the final pass, schedules bo.reStart.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 喵喵：刷子蘸好颜色后点它，它把墙刷成调出的颜色；颜色对了高兴，错了哭，然后结束这一轮
 */
public class FirstSceneLayer_MiaoMiao extends SYSprite {

    /**
     * 刷墙到结束这一轮的时间
     */
    static final float PAINT_SECONDS = 1.5f;
    /**
     * 老鼠出场的时间，晚于这一轮结束
     */
    static final float MOUSE_SECONDS = 2f;
    /**
     * 成功后到下一面墙的时间
     */
    static final float NEXT_ROUND_SECONDS = 3f;

    /**
     * 调出的颜色 id（1-14）对应的颜色
     */
    static final WYColor3B[] PAINT_COLORS = {null, WYColor3B.make(224, 49, 12), WYColor3B.make(255, 255, 255),
            WYColor3B.make(255, 242, 0), WYColor3B.make(49, 165, 240), WYColor3B.make(255, 151, 190),
            WYColor3B.make(255, 126, 11), WYColor3B.make(172, 22, 184), WYColor3B.make(255, 250, 147),
            WYColor3B.make(156, 236, 255), WYColor3B.make(129, 211, 16), WYColor3B.make(255, 204, 134),
            WYColor3B.make(204, 153, 255), WYColor3B.make(196, 239, 114), WYColor3B.make(30, 30, 30)};

    FirstSceneLayerBo bo;
    /**
     * Always holds the newest sleep sequence, so other code can stop the running loop with
     * stopAction(seq).
     */
    public Action seq;
    int sleepTime;

    public FirstSceneLayer_MiaoMiao(float x, float y, FirstSceneLayerBo bo) {
        super(Textures.animals, frame("cat.png"), x, y);
        this.bo = bo;
        loopAsSleep();
    }

    static WYRect frame(String name) {
        return SYZwoptexManager.getFrameRect("first/animals.plist", name);
    }

    /**
     * 没人理它时每秒数一下，数到 3 就睡着
     */
    public void loopAsSleep() {
        seq = Sequence.make(DelayTime.make(1f), CallFunc.make(new TargetSelector(this, "sleep(float)", new Object[]{0f})));
        runAction(seq);
    }

    public void sleep(float dt) {
        // Counts every tick. From the third tick on it shows the sleep frame unless painting has
        // happened or the cat is nervous, and it renews the loop either way.
        if (++sleepTime >= 3 && !CommonData.isColored && !CommonData.isNervous) {
            setTextureRect(frame("cat_sleep.png"));
        }
        loopAsSleep();
    }

    /**
     * 点在屏幕上：喵喵醒来，紧张地看着
     */
    public void touchesBegan() {
        sleepTime = 0;
        CommonData.isNervous = true;
        setTextureRect(frame("cat_nervous.png"));
    }

    public void touchesEnded() {
        CommonData.isNervous = false;
        setTextureRect(frame("cat.png"));
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        setTouchEnabled(false);
        CommonData.isPandaTouchEnable = false;
        CommonData.isColored = true;
        if (bo.hand != null) {
            bo.hand.setVisible(false);
            bo.hand.stopAllActions();
        }
        // Stopping all actions also ends the sleep loop for the rest of the round.
        stopAllActions();
        // Index 0 of PAINT_COLORS is null, so this expects an id from 1 to 14.
        bo.wall.setColor(PAINT_COLORS[CommonData.id]);
        // The target id is the wall colour plus 5 on level 2 and plus 11 otherwise: a wallColor of
        // 1 needs id 6 on level 2 and id 12 elsewhere.
        boolean matched = CommonData.id == CommonData.wallColor + (CommonData.isLevel2 ? 5 : 11);
        CommonData.isHappy = matched;
        CommonData.isCry = !matched;
        setTextureRect(frame(matched ? "cat_happy.png" : "cat_cry.png"));
        // Both mouse selectors are scheduled with the same delay whatever the outcome. For a tap
        // at 0 s, endRound runs at 1.5 s, the mouse moves at 2 s, and after a win reStart runs at
        // 4.5 s.
        bo.firstSceneLayer.scheduleOnce(bo.mouse.escapeSelector, MOUSE_SECONDS);
        bo.firstSceneLayer.scheduleOnce(bo.mouse.laughSelector, MOUSE_SECONDS);
        scheduleOnce(new TargetSelector(this, "endRound(float)", new Object[]{0f}), PAINT_SECONDS);
        return true;
    }

    /**
     * 结束这一轮；成功时奖励棒棒糖，然后换下一面墙
     */
    public void endRound(float dt) {
        // Passed only when no walls remain on level 3; in that case no lollipop or restart follows
        // here.
        boolean passed = CommonData.wall_num.size() == 0 && CommonData.isLevel3;
        bo.addLollipopBg();
        if (CommonData.isHappy && !passed) {
            bo.lollipop.show();
            CommonData.isNext = true;
            // reStart is named by string on bo, so that method must keep its name and float
            // parameter.
            bo.firstSceneLayer.scheduleOnce(new TargetSelector(bo, "reStart(float)", new Object[]{0f}), NEXT_ROUND_SECONDS);
        }
    }

    /**
     * 过关：一直高兴地跳
     */
    public void passAnimation() {
        setTextureRect(frame("cat_happy.png"));
        // Jumps 40 high every 0.6 s, forever, until its actions are stopped.
        runAction(RepeatForever.make(JumpTo.make(0.6f, getPositionX(), getPositionY(), getPositionX(), getPositionY(), 40, 1)));
    }
}
