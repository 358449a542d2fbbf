/*
 * Empty type with no fields or members.
 */
package com.ralbetec.jalnoren.account.core.bean.jalnoren;

public class ThirdBindInfoBean {
}
