/*
 * Reports login outcomes through GameCallbackManager under the RESULT key; success stores the
 * given JSON, cancel stores an empty string, and the game reads either with pollResult.
 */
package com.jalnoren.game.callback

import com.jalnoren.utils.GameCallbackManager

/**
 * 把游戏发起的登录结果交给游戏
 */
object LoginGameCallback {

    const val LOGIN_CALLBACK_SUCCEED = "LOGIN_CALLBACK_SUCCEED"
    const val LOGIN_CALLBACK_CANCEL = "LOGIN_CALLBACK_CANCEL"
    const val RESULT = "RESULT"

    fun loginSuccess(json: String) {
        GameCallbackManager.gameCallback(LOGIN_CALLBACK_SUCCEED, RESULT, json)
    }

    fun loginCancel() {
        GameCallbackManager.gameCallback(LOGIN_CALLBACK_CANCEL, RESULT, "")
    }
}
