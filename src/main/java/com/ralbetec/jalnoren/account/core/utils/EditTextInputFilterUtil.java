/*
 * Builds input filters for password fields: a 16-char length cap and a filter that keeps only
 * ASCII letters and digits.
 */
package com.ralbetec.jalnoren.account.core.utils;

import android.text.InputFilter;

/**
 * 密码输入限制
 */
public class EditTextInputFilterUtil {

    public static final int PASSWORD_MAX_LENGTH = 16;

    public static InputFilter getLengthFilter() {
        return new InputFilter.LengthFilter(PASSWORD_MAX_LENGTH);
    }

    /**
     * 只保留字母和数字
     */
    public static InputFilter getTextTypeFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    kept.append(c);
                }
            }
            // Null keeps the input as typed; otherwise the stripped text replaces it, so pasting
            // ab-1 inserts ab1.
            return kept.length() == end - start ? null : kept;
        };
    }
}
