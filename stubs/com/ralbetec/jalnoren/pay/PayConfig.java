/*
 * Stand-in for the pay SDK's configuration, part of a billing service this program can't have.
 */
package com.ralbetec.jalnoren.pay;

public class PayConfig {
    private String vivoAppId;
    private String oppoAppSecret;
    private String xiaomiAppId;
    private String xiaomiAppKey;
    private boolean enableOppoLoginMode;

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public boolean isEnableOppoLoginMode() {
        return enableOppoLoginMode;
    }

    @Override
    public String toString() {
        return "PayConfig{vivoAppId=" + vivoAppId + ", oppoAppSecret set=" + (oppoAppSecret != null)
                + ", xiaomiAppId=" + xiaomiAppId + ", xiaomiAppKey set=" + (xiaomiAppKey != null)
                + ", enableOppoLoginMode=" + enableOppoLoginMode + "}";
    }

    public static class Builder {
        private final PayConfig config = new PayConfig();

        public void setVivoAppId(String vivoAppId) {
            config.vivoAppId = vivoAppId;
        }

        public void setOppoAppSecret(String oppoAppSecret) {
            config.oppoAppSecret = oppoAppSecret;
        }

        public void setXiaomiAppId(String xiaomiAppId) {
            config.xiaomiAppId = xiaomiAppId;
        }

        public void setXiaomiAppKey(String xiaomiAppKey) {
            config.xiaomiAppKey = xiaomiAppKey;
        }

        public void setEnableOppoLoginMode(boolean enable) {
            config.enableOppoLoginMode = enable;
        }

        public PayConfig build() {
            return config;
        }
    }
}
