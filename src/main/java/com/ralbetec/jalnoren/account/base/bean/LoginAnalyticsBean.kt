package com.ralbetec.jalnoren.account.base.bean

/**
 * 登录统计：入口和位置
 */
class LoginAnalyticsBean(val source: String, val location: String)
