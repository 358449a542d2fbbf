/*
 * Empty class with only a package-private constructor; it has no state or behavior.
 */
package com.ralbetec.jalnoren.account.jalnoren.business;

public class PurchasingBusiness {
    PurchasingBusiness (){
    }
}
