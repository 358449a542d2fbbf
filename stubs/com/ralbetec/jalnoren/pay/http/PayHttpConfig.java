/*
 * Stand-in for the pay SDK's order configuration, part of a billing service this program can't
 * have.
 */
package com.ralbetec.jalnoren.pay.http;

import android.content.Context;

public class PayHttpConfig {
    private boolean isDebug;
    private String appletAppId;
    private String appletPath;
    private String appletUserName;
    private String userPhone;
    private PayServer payServer;
    String accountId;
    private String mac;
    private IAnalyticsCallback analyticsCallback;
    private int serverMode = -1;

    public void setServerMode(int serverMode) {
        this.serverMode = serverMode;
    }

    public int getServerMode() {
        return serverMode;
    }

    @Override
    public String toString() {
        return "PayHttpConfig{debug=" + isDebug + ", appletAppId=" + appletAppId + ", appletPath=" + appletPath
                + ", appletUserName=" + appletUserName + ", userPhone=" + userPhone + ", payServer=" + payServer
                + ", accountId=" + accountId + ", mac=" + mac + ", serverMode=" + serverMode + "}";
    }

    public static class Builder {
        private final PayHttpConfig config = new PayHttpConfig();

        public Builder(Context context) {
        }

        public Builder setIsDebug(boolean isDebug) {
            config.isDebug = isDebug;
            return this;
        }

        public Builder setAppletAppId(String appletAppId) {
            config.appletAppId = appletAppId;
            return this;
        }

        public Builder setAppletPath(String appletPath) {
            config.appletPath = appletPath;
            return this;
        }

        public Builder setAppletUserName(String appletUserName) {
            config.appletUserName = appletUserName;
            return this;
        }

        public Builder setUserPhone(String userPhone) {
            config.userPhone = userPhone;
            return this;
        }

        public Builder setPayServer(PayServer payServer) {
            config.payServer = payServer;
            return this;
        }

        public Builder setAccountId(String accountId) {
            config.accountId = accountId;
            return this;
        }

        public Builder setMac(String mac) {
            config.mac = mac;
            return this;
        }

        public Builder setAnalyticsCallback(IAnalyticsCallback analyticsCallback) {
            config.analyticsCallback = analyticsCallback;
            return this;
        }

        public Builder setServerMode(int serverMode) {
            config.serverMode = serverMode;
            return this;
        }

        public PayHttpConfig build() {
            return config;
        }
    }
}
