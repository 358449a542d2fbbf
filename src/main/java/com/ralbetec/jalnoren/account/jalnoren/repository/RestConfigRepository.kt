/*
 * Keeps the rest-time configuration in step between the server, local storage under the key
 * REST_CONFIG, and the settings held by RestTimeHelper. When a user is logged in, updateRestConfig
 * pulls the server copy through loadRestConfig and caches it with saveRestConfig; otherwise it
 * resets two RestTimeHelper settings and clears the cache. postRestConfig goes the other way: it
 * rebuilds the whole configuration from RestTimeHelper values, uploads it, and clears the helper's
 * update flag once the server accepts it. getRestConfig reads back the cached copy.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestConfigBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestReminderAlarmBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestReminderBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestReminderNightBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestReminderSittingBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.TimeAppointBean
import com.ralbetec.jalnoren.account.jalnoren.repository.bean.TimeSettingBean
import com.ralbetec.jalnoren.account.jalnoren.repository.request.RestTimeService
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Description: 健康时光Rest数据仓库（Http + Sp本地化）
 */
object RestConfigRepository {

    /**
     * funUpdateEd receives false only for a non-success server response. The logged-out branch
     * reports true after resetting local state.
     */
    fun updateRestConfig(funUpdateEd: ((Boolean) -> Unit)? = null) {
        if (CommonUserData.isLogin()) {
            loadRestConfig(
                { data ->
                    saveRestConfig(data)
                    funUpdateEd?.invoke(true)
                },
                {
                    funUpdateEd?.invoke(false)
                }
            )
        } else {
            // For a logged-out user, the sitting reminder is switched off and the time setting
            // becomes "0" before the cache is cleared. With "0", postRestConfig copies the daily
            // times into the weekend slot.
            RestTimeHelper.setSittingTipSwitch(false)
            RestTimeHelper.setTimeSetting("0")
            saveRestConfig(null)
            funUpdateEd?.invoke(true)
        }
    }

    fun loadRestConfig(
        funSuccess: ((RestConfigBean?) -> Unit)? = null,
        funFail: (() -> Unit)? = null
    ) {
        // The request is subscribed on the IO scheduler and observed on the main thread, so both
        // callbacks run on the main thread.
        RestTimeService.Build.getService().getRestConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<RestConfigBean>>() {
                override fun onSuccess(response: BBResponse<RestConfigBean>) {
                    if (response.isSuccess()) {
                        funSuccess?.invoke(response.data)
                    } else {
                        funFail?.invoke()
                    }
                }
            })
    }

    /**
     * Every value is read from RestTimeHelper at call time, so the local settings must be written
     * before this runs. The REST_CONFIG cache is not touched here.
     */
    fun postRestConfig() {
        val bean = RestConfigBean()
        bean.settingType = RestTimeHelper.getTimeSetting()

        val timeSettingBean = TimeAppointBean()
        TimeSettingBean().run {
            useTime = RestTimeHelper.getDailyUseTime()
            restTime = RestTimeHelper.getDailyRestTime()
            timeSettingBean.everyday = this
        }
        TimeSettingBean().run {
            useTime = RestTimeHelper.getWeekdayUseTime()
            restTime = RestTimeHelper.getWeekdayRestTime()
            timeSettingBean.workday = this
        }
        // The weekend slot depends on settingType. With "0", it repeats the daily use and rest
        // times, so everyday and weekend carry the same values. Any other value sends the separate
        // weekend times.
        TimeSettingBean().run {
            if ("0" == bean.settingType) {
                useTime = RestTimeHelper.getDailyUseTime()
                restTime = RestTimeHelper.getDailyRestTime()
            } else {
                useTime = RestTimeHelper.getWeekendUseTime()
                restTime = RestTimeHelper.getWeekendRestTime()
            }
            timeSettingBean.weekend = this
        }
        bean.timeSetting = timeSettingBean

        val restReminderBean = RestReminderBean()
        restReminderBean.night = RestReminderNightBean().apply {
            // Boolean switches are sent as 1 for on and 0 for off.
            status = if (RestTimeHelper.getNightRestSwitch()) 1 else 0
            getupTime = RestTimeHelper.getWakeUpTime()
            sleepTime = RestTimeHelper.getSleepTime()
        }
        restReminderBean.alarm = RestReminderAlarmBean().apply {
            status = if (RestTimeHelper.getBabyAlarmSwitch()) 1 else 0
            brushTime = RestTimeHelper.getBrushTeethTime()
            eatTime = RestTimeHelper.getHaveMealTime()
            lunchTime = RestTimeHelper.getLunchBreakTime()
        }
        restReminderBean.sitting = RestReminderSittingBean().apply {
            status = if (RestTimeHelper.getSittingTipSwitch()) 1 else 0
        }
        bean.restReminder = restReminderBean

        val jsonLog = JsonUtil.toJson(bean)
        // The bean is serialized with JsonUtil and sent as a UTF-8 JSON request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonLog)
        RestTimeService.Build.getService().postRestConfig(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<Any?>>() {
                // The update flag is cleared only on a success response; otherwise it keeps its
                // value.
                override fun onSuccess(response: BBResponse<Any?>) {
                    if (response.isSuccess()) {
                        RestTimeHelper.setUpdateRestConfig(false)
                    }
                }
            })
    }

    fun saveRestConfig(data: RestConfigBean?) {
        // A null config is stored as an empty string, which getRestConfig maps back to null.
        if (data == null) {
            SpUtil.getInstance()
                .putString("REST_CONFIG", "", true)
        } else {
            SpUtil.getInstance()
                .putString("REST_CONFIG", JsonUtil.toJson(data), true)
        }
    }

    fun getRestConfig(): RestConfigBean? {
        val restConfigJson = SpUtil.getInstance().getString("REST_CONFIG", "", true)
        // A plain class literal is enough here, because RestConfigBean is parsed as a single
        // object rather than a generic list.
        return if (restConfigJson.isNullOrEmpty()) null else JsonUtil.fromJson(
            restConfigJson,
            RestConfigBean::class.java
        )
    }
}
