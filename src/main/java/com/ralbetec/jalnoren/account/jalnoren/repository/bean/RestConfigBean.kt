/*
 * Nested nullable beans for the rest-time settings returned by RestTimeService. timeSetting
 * carries use and rest times for every day, or split into workday and weekend. restReminder groups
 * the night, alarm and sitting reminders, each with an Int status that starts at 0.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

/**
 * 健康时光设置，settingType "0" 每天相同，其他值工作日和周末分开
 */
class RestConfigBean {
    var settingType: String? = null
    var timeSetting: TimeAppointBean? = null
    var restReminder: RestReminderBean? = null
}

class TimeAppointBean {
    var everyday: TimeSettingBean? = null
    var workday: TimeSettingBean? = null
    var weekend: TimeSettingBean? = null
}

class TimeSettingBean {
    var useTime: String? = null
    var restTime: String? = null
}

class RestReminderBean {
    var night: RestReminderNightBean? = null
    var alarm: RestReminderAlarmBean? = null
    var sitting: RestReminderSittingBean? = null
}

class RestReminderNightBean {
    var status: Int = 0
    var getupTime: String? = null
    var sleepTime: String? = null
}

class RestReminderAlarmBean {
    var status: Int = 0
    var brushTime: String? = null
    var eatTime: String? = null
    var lunchTime: String? = null
}

class RestReminderSittingBean {
    var status: Int = 0
}
