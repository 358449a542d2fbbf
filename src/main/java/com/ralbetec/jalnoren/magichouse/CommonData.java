/*
 * Mutable static game state shared by layers, sprites and callbacks. The wall lists start at the
 * level-two values, and resetLevel rebuilds them.
 */
package com.ralbetec.jalnoren.magichouse;

import com.wiyun.engine.types.WYColor3B;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 游戏的全局状态
 */
public class CommonData {
    public static boolean soundOn = true;
    /**
     * 0 欢迎页先播放追逐，1 直接选择场景
     */
    public static int index = 0;
    public static boolean isLevel2 = true;
    public static boolean isLevel3 = false;
    /**
     * 当前关卡还没出过的墙面颜色，和 wall_num 一一对应
     */
    public static ArrayList<WYColor3B> wallColors = level2Colors();
    /**
     * Parallel to wallColors, with the same length and order, and starts as 0 to 5.
     */
    public static ArrayList<Integer> wall_num = level2WallNums();
    /**
     * Starts at 6, the length of both lists.
     */
    public static int randomNum = 6;
    public static int randomWallNum = 0;
    public static int wallColor = 0;
    public static WYColor3B refreshWallColor;
    /**
     * 引导手势依次指向的颜料桶（1 红，2 白，3 黄，4 蓝）
     */
    public static int color1, color2, color3;
    public static int bucketsLeftCount = 4;
    public static int colorCount = 1;
    /**
     * 调出的颜色
     */
    public static int id = 0;
    public static boolean isPoured = false;
    /**
     * While this is true, callbacks leave touch enabling to the guide flow.
     */
    public static boolean isGuide = false;
    public static boolean isColored = false;
    public static boolean isRefresh = false;
    public static int falseCount = 0;
    public static boolean isHappy = false;
    public static boolean isCry = false;
    public static boolean isNervous = false;
    public static boolean isDoorSelected = false;
    public static boolean isChangeScene = false;
    public static int colorNum = 0;
    public static int lollipopColor = 0;
    public static boolean isBrushColorChanged = false;
    public static boolean isBrushTouchEnable = false;
    /**
     * The brush color callback sets this true outside the guide.
     */
    public static boolean isPandaTouchEnable = false;
    public static boolean isNext = false;
    public static boolean isNewScene = false;
    public static int levelCount = 0;

    /**
     * Returns a new list on each call, so entries used up in one round never reduce the list for
     * the next reset.
     */
    private static ArrayList<WYColor3B> level2Colors() {
        return new ArrayList<>(Arrays.asList(WYColor3B.make(255, 151, 190), WYColor3B.make(255, 126, 11),
                WYColor3B.make(172, 22, 184), WYColor3B.make(255, 250, 147), WYColor3B.make(156, 236, 255),
                WYColor3B.make(129, 211, 16)));
    }

    private static ArrayList<Integer> level2WallNums() {
        return new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
    }

    /**
     * 从第二关的第一面墙重新开始
     */
    public static void resetLevel() {
        isLevel2 = true;
        isLevel3 = false;
        // Fresh lists, so the level starts again with all six walls.
        wallColors = level2Colors();
        wall_num = level2WallNums();
        randomNum = 6;
        bucketsLeftCount = 4;
        colorCount = 1;
        // The guide and refresh flags are cleared, but index, soundOn and the mood and counter
        // fields keep their values.
        isGuide = false;
        isRefresh = false;
    }
}
