/*
 * Integer tags from 1001 to 1009 that identify nodes of the first scene; every value is distinct,
 * so a lookup by tag finds one kind of node.
 */
package com.ralbetec.jalnoren.magichouse;

/**
 * 第一场景中节点的 tag
 */
public class TagConst {
    public static final int redBucket = 1001;
    public static final int whiteBucket = 1002;
    public static final int yellowBucket = 1003;
    public static final int blueBucket = 1004;
    public static final int pourOut = 1005;
    public static final int color = 1006;
    public static final int brush = 1007;
    public static final int back = 1008;
    public static final int sound = 1009;
}
