/*
 * Shows a pointing hand that guides the player through the first scene. Each gestureAction method
 * makes the sprite visible and hops the hand in place above one target from the shared
 * FirstSceneLayerBo; the bucket gestures also turn touch back on for their target bucket.
 * gestureAction1 stores the jump height in list, which gestureAction3, 4 and 5 read, so it must
 * run before them. gestureAction6 instead slides the hand once from the red bucket toward the blue
 * bucket.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.business.MoveToEndCallback;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.opengl.Texture2D;

import java.util.List;

public class PromptGesture extends SYSprite {
    float x1;
    float x2;
    List<Float> list;
    float x;
    float y;
    public int sliding = 0;

    public FirstSceneLayerBo bo;

    public PromptGesture(Texture2D texture,FirstSceneLayerBo bo) {
        super(texture);
        this.bo = bo;
        setPosition(0, 0);
        // On level 2 or 3, if the stored value is 0, every bucketsLeft item loses touch, so only
        // items that a gesture re-enables can respond.
        if(CommonData.isLevel2) {
            int m = SharedPreUtil.getValueInt("GameLevel2");
            if (m==0){
                for (int i = 0;i<bo.bucketsLeft.size();i++){
                    bo.bucketsLeft.get(i).setTouchEnabled(false);
                }
            }
        }
        else if(CommonData.isLevel3) {
            int m = SharedPreUtil.getValueInt("GameLevel3");
            if(m==0){
                for (int i = 0;i<bo.bucketsLeft.size();i++){
                    bo.bucketsLeft.get(i).setTouchEnabled(false);
                }
            }
        }

    }

    public void gestureAction1() {
        setVisible(true);
        list = paction("firstscenelayer", "hand", "jumpto");
        bo.buckets.get(CommonData.color1 - 1).setTouchEnabled(true);
        // CommonData.color1 is one-based, hence the minus one when indexing buckets. The hand's y
        // is twice the bucket's y plus the hand offset: a bucket at y 100 with an offset of 20
        // puts the hand at 220.
        x = bo.buckets.get(CommonData.color1 - 1).getPositionX();
        y = bo.buckets.get(CommonData.color1 - 1).getPositionY() * 2 + py("firstscenelayer", "hand");
        // Start and end points are the same, so each one-second jump lands where it began and
        // RepeatForever turns it into a steady hop.
        JumpTo jumpTo = JumpTo.make(1.0f, x, y, x, y, list.get(0), 1);
        runAction(RepeatForever.make(jumpTo));
    }

    public void gestureAction2() {
        setVisible(true);
        bo.buckets.get(CommonData.color2 - 1).setTouchEnabled(true);
        x = bo.buckets.get(CommonData.color2 - 1).getPositionX();
        y = bo.buckets.get(CommonData.color2 - 1).getPositionY() * 2 + py("firstscenelayer", "hand");
        // Uses a fixed height of 30 instead of list, so this gesture does not depend on
        // gestureAction1 having run.
        JumpTo jumpTo = JumpTo.make(1.0f, x, y, x, y, 30, 1);
        runAction(RepeatForever.make(jumpTo));

    }

    public void gestureAction3() {
        setVisible(true);
        bo.buckets.get(CommonData.color3 - 1).setTouchEnabled(true);
        x = bo.buckets.get(CommonData.color3 - 1).getPositionX();
        y = bo.buckets.get(CommonData.color3 - 1).getPositionY() * 2 + py("firstscenelayer", "hand");
        JumpTo jumpTo = JumpTo.make(1.0f, x, y, x, y, list.get(0), 1);
        runAction( RepeatForever.make(jumpTo));

    }

    public void gestureAction4() {
        setVisible(true);
        x = bo.brush.getPositionX();
        y = bo.brush.getPositionY() * 2 + 10;
        JumpTo jumpTo = JumpTo.make(1.0f, x, y, x, y, list.get(0), 1);
        runAction( RepeatForever.make(jumpTo));
    }


    public void gestureAction5() {
        setVisible(true);
        x = bo.miaoMiao.getPositionX();
        // Places the hand at one and a half times the target's y, so y 200 gives 300, unlike the
        // doubled height used for buckets.
        y = bo.miaoMiao.getPositionY()*3/2;
        JumpTo jumpTo = JumpTo.make(1.0f, x, y, x, y, list.get(0), 1);
        runAction( RepeatForever.make(jumpTo));
    }

    public void gestureAction6() {
        // sliding goes from 0 to 1 here and back to 0 when the slide ends, so one slide runs at a
        // time.
        if (sliding == 0) {
            sliding = 1;
            // Moves in 0.6 seconds from the red bucket's spot, raised the same way as the bucket
            // gestures, to half a blue bucket width past the blue bucket's x, at the same height.
            MoveTo mt = MoveTo.make(0.6f, px("FirstSceneLayer", "redbucket"), py("FirstSceneLayer", "redbucket") * 2 + py("firstscenelayer", "hand"), px("FirstSceneLayer", "bluebucket") + bo.blueBucket.getWidth() / 2, py("FirstSceneLayer", "redbucket") * 2 + py("firstscenelayer", "hand"));
            runAction(mt);
            mt.setCallback(new MoveToEndCallback(this));
        }
    }

}
