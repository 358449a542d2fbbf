/*
 * Shows the second scene's readme panel and closes it on a tap by handing off to the help button's
 * removeGuide.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.magichouse.layer.SecondSceneLayer;
import com.wiyun.engine.opengl.Texture2D;

public class SecondSceneLayerGuide extends SYSprite {
    public SYButton closeBtn;
    public SecondSceneBtn btn;
    SecondSceneLayer secondSceneLayer;

    public SecondSceneLayerGuide(Texture2D texture, float x, float y, SecondSceneBtn btn, SecondSceneLayer secondSceneLayer) {
        super(texture, x, y);
        this.btn = btn;
        this.secondSceneLayer = secondSceneLayer;
        setTouchEnabled(true);
    }


    public void removeGuide(float time) {
        btn.removeGuide();
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
            // Disables both itself and the help button first, so no further tap on either can
            // restart the guide while it slides out.
            setTouchEnabled(false);
            btn.setTouchEnabled(false);
            btn.removeGuide();
        return true;
    }
}
