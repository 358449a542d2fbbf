/*
 * Stand-in for the hot-patch runtime's redirect: a patch installed on an object's
 * changeQuickRedirect field answers for the methods it patches.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    /** Whether this patch replaces the method named by its signature, e.g. "showLogin()". */
    boolean isSupport(String methodSignature, Object[] args);

    /** Runs the patched method and returns its result. */
    Object accessDispatch(String methodSignature, Object[] args);
}
