/*
 * Mutable static sizes; WIDTH and HEIGHT equal the design size until they are set.
 */
package com.ralbetec.jalnoren.base;

/**
 * 游戏的尺寸：BASE_* 为设计分辨率（位置数据以它为准），WIDTH/HEIGHT 为屏幕像素，启动时设置
 */
public class Const {
    public static int BASE_WIDTH = 1280;
    public static int BASE_HEIGHT = 768;
    public static int WIDTH = 1280;
    public static int HEIGHT = 768;
}
