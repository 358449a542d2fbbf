/*
 * Immutable error code and message from a failed request.
 */
package com.ralbetec.jalnoren.network.bean;

/**
 * 请求失败的错误码和说明
 */
public class ErrorEntity {
    private final String errCode;
    private final String errMsg;

    public ErrorEntity(String errCode, String errMsg) {
        this.errCode = errCode;
        // A null message becomes an empty string, so getErrMsg never returns null; errCode is kept
        // as given.
        this.errMsg = errMsg == null ? "" : errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
