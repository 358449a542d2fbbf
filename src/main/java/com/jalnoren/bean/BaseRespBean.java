/*
 * Generic response wrapper; success needs code to equal "0" exactly, so a null code counts as
 * failure.
 */
package com.jalnoren.bean;

/**
 * 服务器应答：code 为 "0" 时成功
 */
public class BaseRespBean<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public T getData() {
        return data;
    }
}
