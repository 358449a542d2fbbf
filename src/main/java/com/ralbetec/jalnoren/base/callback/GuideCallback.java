/*
 * Callback for the guide panel's closing action: when the action stops, the panel is detached and
 * the help button works again.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneBtn;
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerGuide;
import com.wiyun.engine.actions.Action;

/**
 * 说明收上去后拿掉它，帮助按钮可以再点
 */
public class GuideCallback implements Action.Callback {

    private final SecondSceneLayerGuide guide;
    private final SecondSceneBtn btn;

    public GuideCallback(SecondSceneLayerGuide guide, SecondSceneBtn btn) {
        this.guide = guide;
        this.btn = btn;
    }

    @Override
    public void onStart(int actionPointer) {
    }

    @Override
    public void onStop(int actionPointer) {
        // Removes the guide from whatever node holds it; the help button stays disabled until this
        // runs, so it cannot open a second panel during the close.
        guide.getParent().removeChild(guide, true);
        btn.setTouchEnabled(true);
    }

    @Override
    public void onUpdate(int actionPointer, float t) {
    }
}
