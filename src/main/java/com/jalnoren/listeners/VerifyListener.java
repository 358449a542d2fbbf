/*
 * Callback pair for the outcome of a parental verification.
 */
package com.jalnoren.listeners;

/**
 * 家长验证的结果
 */
public interface VerifyListener {
    void verifySuccessful();

    /**
     * @param isLock 多次答错后验证被锁定
     */
    void verifyFailure(boolean isLock);
}
