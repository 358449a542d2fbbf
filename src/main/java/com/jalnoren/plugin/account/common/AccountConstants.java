/*
 * Daily play-time minute choices; the recommended indexes 2 and 3 are "20" and "30".
 */
package com.jalnoren.plugin.account.common;

public class AccountConstants {

    /**
     * 每日游戏时间可选的分钟数：3 岁以下推荐 [2]，其他推荐 [3]
     */
    public static final String[] TIMELIST = {"10", "15", "20", "30", "45", "60"};
}
