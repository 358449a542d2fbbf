/*
 * Keeps rest-time settings as strings and switches in the private rest_time preferences, returning
 * a default when nothing is stored. Among the setters here, only setDailyUseTime marks the config
 * as needing upload.
 */
package com.ralbetec.jalnoren.baseservice.rest;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * 本地保存的健康时光设置：使用和休息时长（分钟），作息时间（HH:mm），各提醒开关；
 * isUpdateRestConfig 为 true 时本地设置尚未提交到账号
 */
public class RestTimeHelper {

    private static SharedPreferences sp() {
        return App.get().getSharedPreferences("rest_time", Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * Switches default to off.
     */
    private static boolean get(String key) {
        return sp().getBoolean(key, false);
    }

    private static void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static void set(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean isUpdateRestConfig() {
        // Reads false until something sets it.
        return get("update_rest_config");
    }

    public static void setUpdateRestConfig(boolean update) {
        set("update_rest_config", update);
    }

    /**
     * "0" 每天相同，"1" 工作日和周末分开
     */
    public static String getTimeSetting() {
        return get("time_setting", "0");
    }

    public static void setTimeSetting(String timeSetting) {
        set("time_setting", timeSetting);
    }

    public static String getDailyUseTime() {
        // Stored as a string of minutes with default 30; callers parse it.
        return get("daily_use_time", "30");
    }

    /**
     * 本地修改每日使用时长，等待提交到账号
     */
    public static void setDailyUseTime(String minutes) {
        set("daily_use_time", minutes);
        // Marks the change for upload; this class never clears the flag, so whoever does the
        // upload must clear it.
        setUpdateRestConfig(true);
    }

    public static String getDailyRestTime() {
        return get("daily_rest_time", "10");
    }

    public static String getWeekdayUseTime() {
        // The weekday and weekend pairs apply when the time setting is 1; weekend use defaults to
        // 45, while the other use values default to 30 and rest to 10.
        return get("weekday_use_time", "30");
    }

    public static String getWeekdayRestTime() {
        return get("weekday_rest_time", "10");
    }

    public static String getWeekendUseTime() {
        return get("weekend_use_time", "45");
    }

    public static String getWeekendRestTime() {
        return get("weekend_rest_time", "10");
    }

    public static boolean getNightRestSwitch() {
        return get("night_rest_switch");
    }

    public static String getWakeUpTime() {
        // Times are HH:mm strings, such as the defaults 07:00 and 21:00; nothing here checks the
        // format.
        return get("wake_up_time", "07:00");
    }

    public static String getSleepTime() {
        return get("sleep_time", "21:00");
    }

    public static boolean getBabyAlarmSwitch() {
        return get("baby_alarm_switch");
    }

    public static String getBrushTeethTime() {
        return get("brush_teeth_time", "20:30");
    }

    public static String getHaveMealTime() {
        return get("have_meal_time", "12:00");
    }

    public static String getLunchBreakTime() {
        return get("lunch_break_time", "13:00");
    }

    public static boolean getSittingTipSwitch() {
        return get("sitting_tip_switch");
    }

    /**
     * Unlike setDailyUseTime, this does not mark the config for upload.
     */
    public static void setSittingTipSwitch(boolean open) {
        set("sitting_tip_switch", open);
    }
}
