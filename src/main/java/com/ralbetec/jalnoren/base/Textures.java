/*
 * Holds every texture as a public static field, grouped by layer. Each group is loaded from PNG
 * asset paths before its layer is used. References can be dropped for the first scene only or for
 * everything at once. The fields btn, door and hand are filled by more than one loader, so
 * whichever loader ran last decides what they hold. Clearing one group can also empty fields that
 * another layer still needs.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.opengl.Texture2D;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 各层用到的纹理，进入一层之前由它的 load 方法加载
 */
public class Textures {

    public static Texture2D welcomeBg, welcome;

    public static Texture2D bg1, wall, curtain, door, paintBucket, paintingBucketShadow, bigBucket,
            bigBucketShadow, pour, paintingColor, num, brush, brushShadow, shakeBrush, btn, hand, colorful11,
            littlePassBg, bigPassBg, candyBtn, candyRain, close, stars, animals;

    public static Texture2D bg2, cloth, men, symbolWithoutLight, secondScenePanda1, secondSceneReadMe,
            secondSceneTex1, secondSceneTex2, fire;

    /**
     * Every texture here is read as PNG from the given path.
     */
    private static Texture2D load(String path) {
        return Texture2D.makePNG(path);
    }

    public static void loadWelcomeLayer() {
        welcomeBg = load("welcome/bg.png");
        welcome = load("welcome/welcome.png");
        // The welcome layer takes its button texture from the first-scene folder.
        btn = load("first/btn.png");
    }

    public static void loadFirstSceneLayer() {
        bg1 = load("first/bg1.png");
        wall = load("first/wall.png");
        curtain = load("first/curtain.png");
        door = load("first/door.png");
        paintBucket = load("first/paintBucket.png");
        paintingBucketShadow = load("first/paintingBucketShadow.png");
        bigBucket = load("first/bigBucket.png");
        bigBucketShadow = load("first/bigBucketShadow.png");
        pour = load("first/pour.png");
        paintingColor = load("first/paintingColor.png");
        num = load("first/num.png");
        brush = load("first/brush.png");
        brushShadow = load("first/brushShadow.png");
        shakeBrush = load("first/shakeBrush.png");
        btn = load("first/btn.png");
        hand = load("first/hand.png");
        colorful11 = load("first/colorful11.png");
        littlePassBg = load("first/littlePassBg.png");
        bigPassBg = load("first/bigPassBg.png");
        candyBtn = load("first/candyBtn.png");
        candyRain = load("first/candyRain.png");
        close = load("first/close.png");
        stars = load("first/stars.png");
        animals = load("first/animals.png");
    }

    public static void loadSecondSceneLayer() {
        bg2 = load("second/bg2.png");
        cloth = load("second/cloth.png");
        men = load("second/men.png");
        symbolWithoutLight = load("second/symbolWithoutLight.png");
        secondScenePanda1 = load("second/secondScenePanda1.png");
        secondSceneReadMe = load("second/secondSceneReadMe.png");
        secondSceneTex1 = load("second/secondSceneTex1.png");
        secondSceneTex2 = load("second/secondscenetex2.png");
        fire = load("second/fire.png");
        // These three come from the first-scene folder and are loaded again, so this layer does
        // not depend on the first scene having kept them.
        door = load("first/door.png");
        btn = load("first/btn.png");
        hand = load("first/hand.png");
    }

    public static void removeFirstSceneLayerTextures() {
        // This also clears btn and hand, which the welcome and second layers load too, so those
        // layers must run their own loader again after this.
        bg1 = wall = curtain = door = paintBucket = paintingBucketShadow = bigBucket = bigBucketShadow = pour = null;
        paintingColor = num = brush = brushShadow = shakeBrush = btn = hand = colorful11 = littlePassBg = null;
        bigPassBg = candyBtn = candyRain = close = stars = animals = null;
    }

    /**
     * 释放全部纹理
     */
    public static void releaseAll() {
        // getFields lists only public fields, so a private Texture2D field would be skipped; the
        // static and exact-type checks leave all other fields alone.
        for (Field field : Textures.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Texture2D.class) {
                try {
                    // Reflection takes a null receiver when setting a static field.
                    field.set(null, null);
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked so that callers need no checked handler.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
