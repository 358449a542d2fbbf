/*
 * Derives the baby's age in whole years from a birthday in epoch millis and formats it for
 * statistics.
 */
package com.jalnoren.utils;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;

import java.util.Calendar;

/**
 * 由生日计算宝宝年龄
 */
public class UserUtil {

    /**
     * @return 满几周岁
     */
    public static int calculateAge(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // The birthday's day of the year hasn't come yet, so one year is taken off; born on day
        // 200 and now on day 150 three years later gives 2.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future would give a negative age, so it is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * @return 统计用的年龄，如 "3岁"
     */
    public static String calculateAgeE(long birthday) {
        return calculateAge(birthday) + "岁";
    }

    /**
     * @return 已保存宝宝的统计用年龄，没有生日时为空字符串
     */
    public static String getUmAge() {
        BabyInfoBean baby = AccountManager.getBabyData().getBabyInfo();
        // A null baby or a birthday of 0 counts as unknown.
        return baby == null || baby.getBirthday() == 0 ? "" : calculateAgeE(baby.getBirthday());
    }
}
