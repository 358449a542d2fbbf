/*
 * Stand-in for the hot-patch runtime. With no redirect installed every check reports "not
 * supported" and the original body runs; with one installed, the redirect is asked.
 */
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, String methodSignature,
                                         Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null && redirect.isSupport(methodSignature, args)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodSignature, args);
        }
        return result;
    }
}
