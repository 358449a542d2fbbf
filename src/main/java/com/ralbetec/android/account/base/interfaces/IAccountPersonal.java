/*
 * Gives read access to the account center's current user record and baby list.
 */
package com.ralbetec.android.account.base.interfaces;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;

import java.util.List;

/**
 * 账号中心个人数据
 */
public interface IAccountPersonal {

    UserBean getUserBean();

    List<BabyInfo> getBabyInfoList();
}
