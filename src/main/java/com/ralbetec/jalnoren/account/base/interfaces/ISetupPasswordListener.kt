package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 设置密码弹窗监听
 */
interface ISetupPasswordListener : IModifyPasswordListener
