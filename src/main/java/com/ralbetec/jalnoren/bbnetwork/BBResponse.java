/*
 * Envelope for server replies. No code here ever sets data, so only JSON deserialization fills it,
 * and it stays null in replies built locally.
 */
package com.ralbetec.jalnoren.bbnetwork;

/**
 * 服务器应答：code 为 "0" 时成功，data 为数据，msg 为服务器的说明
 */
public class BBResponse<T> {

    public static final String CODE_SUCCESS = "0";

    private String code;
    private String msg;
    private T data;

    public BBResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        // The constant comes first, so a null code counts as failure.
        return CODE_SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
