/*
 * Abstract read-only view of the current user's account state, generic over the user info type.
 * Subclasses supply every value, and DEFAULT stands for the logged-out user with no account and
 * empty JSON.
 */
package com.ralbetec.jalnoren.account.base.base

/**
 * 用户数据
 */
abstract class BaseUserData<T> {
    abstract val userInfo: T?
    abstract val accountId: Long
    abstract val accountSign: String?
    abstract val accountSignType: String?
    abstract val phone: String?
    abstract val isLogin: Boolean
    abstract val isNotSetPassword: Boolean
    abstract val isMembers: Boolean
    abstract val isMembersOverdue: Boolean
    abstract val isPayVip: Boolean

    /**
     * 会员有效期，没有时为 null
     */
    open val membersPeriod: String?
        get() = null
    abstract val userInfoJson: String
    abstract val userInfoForWeb: String

    /**
     * 登录成功后交给游戏的用户数据，未登录时为空字符串
     */
    val loginInfoJson: String
        get() = userInfoJson

    /**
     * The isLogin property's getter already takes the JVM name isLogin, so this method gets the
     * separate name isLoginFn to avoid a clash for Java callers.
     */
    @JvmName("isLoginFn")
    fun isLogin(): Boolean = isLogin

    /**
     * 未登录时的数据
     */
    object DEFAULT : BaseUserData<Any>() {
        override val userInfo: Any? = null
        override val accountId: Long = 0
        override val accountSign: String? = null
        override val accountSignType: String? = null
        override val phone: String? = null
        override val isLogin: Boolean = false
        /**
         * Unlike the other flags this is true, so a logged-out user reads as having no password
         * set.
         */
        override val isNotSetPassword: Boolean = true
        override val isMembers: Boolean = false
        override val isMembersOverdue: Boolean = false
        override val isPayVip: Boolean = false
        /**
         * Empty, and loginInfoJson just forwards userInfoJson, so the two always match and both
         * are empty while logged out.
         */
        override val userInfoJson: String = ""
        override val userInfoForWeb: String = ""
    }
}
