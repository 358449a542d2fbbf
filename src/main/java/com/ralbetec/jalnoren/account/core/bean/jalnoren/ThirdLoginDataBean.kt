package com.ralbetec.jalnoren.account.core.bean.jalnoren

/**
 * 三方账号授权的结果，third 为 "HuaWei" 或 "XiaoMi"
 */
class ThirdLoginDataBean(
    var third: String,
    var open_id: String?,
    var nickname: String?,
    var avatar: String?,
    var access_token: String?,
    var union_id: String?
)
