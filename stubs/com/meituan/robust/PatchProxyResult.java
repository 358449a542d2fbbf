/*
 * Stand-in for the hot-patch runtime's result: isSupported tells the caller to skip its own body,
 * result is the patched method's return value.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
