/*
 * Validates login input, returning the first failing rule's message or null. The combined checks
 * test the phone first, so a bad phone hides a bad password or code.
 */
package com.ralbetec.jalnoren.account.core.utils

/**
 * 输入校验：通过时返回 null，否则返回提示
 */
object AccountCheckUtil {

    /**
     * matches needs the whole string, which must be eleven digits starting with 1: 12345678901
     * passes, while the ten-digit 1234567890 fails.
     */
    private val PHONE = Regex("1\\d{10}")
    private val CODE = Regex("\\d{6}")

    @JvmStatic
    fun checkPhone(phone: String): String? = when {
        phone.isEmpty() -> "请输入手机号"
        !PHONE.matches(phone) -> "请输入正确的手机号"
        else -> null
    }

    @JvmStatic
    fun checkPhoneLength(phone: String): String? = if (phone.length != 11) "请输入正确的手机号" else null

    @JvmStatic
    fun checkVerifyCode(code: String): String? = when {
        code.isEmpty() -> "请输入验证码"
        !CODE.matches(code) -> "请输入6位验证码"
        else -> null
    }

    @JvmStatic
    fun checkPassword(password: String): String? = when {
        password.isEmpty() -> "请输入密码"
        // Counts chars with no character rule, so 5 or 17 characters fail and 6 through 16 pass.
        password.length !in 6..16 -> "请输入6-16位密码"
        else -> null
    }

    @JvmStatic
    fun check(phone: String, password: String): String? = checkPhone(phone) ?: checkPassword(password)

    @JvmStatic
    fun checkPhoneAndCode(phone: String, code: String): String? = checkPhone(phone) ?: checkVerifyCode(code)
}
