/*
 * Callback for the brush's color-change action. When the action stops outside the guide, it turns
 * on panda touch, both the global flag and the miaoMiao sprite's own touch.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Brush;
import com.wiyun.engine.actions.Action;

/**
 * 刷子蘸好颜色落下后，喵喵可以点了（引导时由引导手势负责）
 */
public class BrushChangColorCallback implements Action.Callback {

    private final FirstSceneLayer_Brush brush;

    public BrushChangColorCallback(FirstSceneLayer_Brush brush) {
        this.brush = brush;
    }

    @Override
    public void onStart(int actionPointer) {
    }

    @Override
    public void onStop(int actionPointer) {
        // During the guide both stay off, so only the guide flow can unlock the panda.
        if (!CommonData.isGuide) {
            CommonData.isPandaTouchEnable = true;
            brush.bo.miaoMiao.setTouchEnabled(true);
        }
    }

    @Override
    public void onUpdate(int actionPointer, float t) {
    }
}
