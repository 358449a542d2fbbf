/*
 * Keeps the baby profile in step between the server account and local storage, and publishes the
 * current profile to analytics and to AccountCallback listeners. loadBabyInfo fetches the server
 * list. If the list is empty, it uploads the locally stored profile through addBabyInfo. Otherwise
 * it stores the first server entry locally. The updateBabyInfo overload that takes a bean sends an
 * edit to the server when the user is logged in, and only saves it locally when they are not.
 * Every server callback ends in changeBabyInfo, which reads the merged profile through getBabyInfo
 * (account-center record first, then the local copy) and broadcasts it.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.android.account.personalcenter.mvp.persent.BabyInfoPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.BabyInfoRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.BabyInfoCallback
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import java.text.SimpleDateFormat
import java.util.Date

object BabyInfoBusiness {
    fun loadBabyInfo(
        funSuccess: ((BabyInfoBean?) -> Unit)? = null,
        funFail: (() -> Unit)? = null
    ) {
        val babyInfoPresenter = BabyInfoPersonalCenterPresenter(null)
        babyInfoPresenter.getBabyInfoList(
            object : BabyInfoCallback() {
                override fun getBabyInfoList(listBabyinfo: MutableList<BabyInfo>?) {
                    super.getBabyInfoList(listBabyinfo)
                    // A null list and an empty list are treated the same, so a user with no server
                    // profile gets the local one uploaded if it exists.
                    if ((listBabyinfo?.size ?: 0) == 0) {
                        val locationBabyInfo =
                            BabyInfoRepository.getLocationBabyInfo()
                        locationBabyInfo?.let {
                            // The add reports back through its own callback, which calls
                            // changeBabyInfo again. The changeBabyInfo and funSuccess calls below
                            // do not take that result from here.
                            addBabyInfo(it.birthday, it.name, it.sex)
                        }
                    } else {
                        // Only the first server entry is kept locally; any further entries are
                        // ignored.
                        BabyInfoRepository.saveLocationBabyInfo(listBabyinfo?.get(0))
                    }
                    changeBabyInfo()
                    funSuccess?.invoke(getBabyInfo())
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    // A failed load still broadcasts whatever profile is cached, so listeners get
                    // a value before funFail runs.
                    changeBabyInfo()
                    funFail?.invoke()
                }
            }
        )
    }

    /**
     * Logged-out users have nothing to fetch, so they report true. False is reported only when the
     * server load fails.
     */
    fun updateBabyInfo(funUpdateEd: ((Boolean) -> Unit)? = null) {
        if (CommonUserData.isLogin()) {
            loadBabyInfo({
                funUpdateEd?.invoke(true)
            }, {
                funUpdateEd?.invoke(false)
            })
        } else {
            funUpdateEd?.invoke(true)
        }
    }

    /**
     * A null bean is ignored. The analytics event fires only when there is no previous profile or
     * when sex or birthday differs, so a name-only change sends no event.
     */
    fun updateBabyInfo(babyInfoBean: BabyInfoBean?) {
        babyInfoBean?.let {
            val oldBabyInfo = getBabyInfo()
            if (oldBabyInfo == null || oldBabyInfo.sex != it.sex || getBabyInfo()?.birthday != it.birthday) {
                LoginAnalytics.sendBabyInfoSexEvent(it.sex, it.birthday)
            }
            if (CommonUserData.isLogin()) {
                val accountCenterBabyInfo =
                    BabyInfoRepository.getAccountCenterBabyInfo()
                // An existing account-center record is edited by its babyID; without one, a new
                // server record is created.
                if (accountCenterBabyInfo != null) {
                    modifyBabyInfo(
                        accountCenterBabyInfo.babyID,
                        it.birthday,
                        it.name,
                        it.sex
                    )
                } else {
                    addBabyInfo(it.birthday, it.name, it.sex)
                }
            } else {
                // The logged-out path only saves locally and does not call changeBabyInfo, so
                // listeners are not notified here.
                BabyInfoRepository.saveLocationBabyInfo(it)
            }
        }
    }

    fun addBabyInfo(birthday: Long, nickName: String?, sex: Int) {
        LogManager.logCallback("addBabyInfo birthday:$birthday nickName:$nickName sex:$sex")
        BabyInfoPersonalCenterPresenter(null).addBabyInfo(birthday, nickName, sex,
            object : BabyInfoCallback() {
                override fun onAddBabyInfoSuccess() {
                    super.onAddBabyInfoSuccess()
                    // After a successful add, the account-center record is copied into local
                    // storage so the local copy matches it.
                    BabyInfoRepository.saveLocationBabyInfo(
                        BabyInfoRepository.getAccountCenterBabyInfo()
                    )
                    changeBabyInfo()
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    changeBabyInfo()
                }
            }
        )
    }

    fun modifyBabyInfo(babyId: Long, birthday: Long, nickName: String?, sex: Int) {
        LogManager.logCallback("modifyBabyInfo babyId:$babyId birthday:$birthday nickName:$nickName sex:$sex")
        BabyInfoPersonalCenterPresenter(null).modifyBabyInfo(
            babyId,
            birthday,
            nickName,
            sex,
            object : BabyInfoCallback() {
                override fun onModifyBabyInfoSuccess() {
                    super.onModifyBabyInfoSuccess()
                    // Same refresh as after an add: the account-center record overwrites the local
                    // copy before broadcasting.
                    BabyInfoRepository.saveLocationBabyInfo(
                        BabyInfoRepository.getAccountCenterBabyInfo()
                    )
                    changeBabyInfo()
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    changeBabyInfo()
                }
            }
        )
    }

    /**
     * Converts the account-center record field by field into a BabyInfoBean. It falls back to the
     * local copy, and returns null when neither exists.
     */
    fun getBabyInfo(): BabyInfoBean? {
        var babyInfo: BabyInfoBean? = null
        val accountCenterBabyInfo = BabyInfoRepository.getAccountCenterBabyInfo()
        if (accountCenterBabyInfo != null) {
            babyInfo = BabyInfoBean()
            babyInfo.name = accountCenterBabyInfo.nickName
            babyInfo.birthday = accountCenterBabyInfo.birthday
            babyInfo.sex = accountCenterBabyInfo.sex
        }
        return babyInfo ?: BabyInfoRepository.getLocationBabyInfo()
    }

    private fun changeBabyInfo() {
        val babyInfoBean = getBabyInfo()
        if (babyInfoBean != null) {
            // The birthday is read as epoch milliseconds by Date. Zero or negative values send no
            // "bym" value; a positive one is formatted as yyyy-MM-dd.
            if (babyInfoBean.birthday > 0) {
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val dateBirthday = Date(babyInfoBean.birthday)
                val birthday = formatter.format(dateBirthday)
                AiolosAnalysisManager.getInstance().setCS("bym", birthday)
            }
            if (!TextUtils.isEmpty(babyInfoBean.name)) {
                AiolosAnalysisManager.getInstance().setCS("bna", babyInfoBean.name)
            }
            if (!babyInfoBean.isNotSetSex) {
                // Sex 1 maps to "1" and any other set value maps to "2". For example, 0 or 2 both
                // send "2".
                val sex = if (babyInfoBean.sex == 1) 1 else 2
                AiolosAnalysisManager.getInstance().setCS("bsx", sex.toString())
            }
        }
        // Listeners are notified even when the profile is null.
        AccountCallback.onChangeBabyInfo(babyInfoBean)
    }
}
