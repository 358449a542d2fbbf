/*
 * Stand-in for the pay SDK's pay-channel callback.
 */
package com.ralbetec.jalnoren.pay.http;

import java.util.List;

public interface IGetChannelCallback {
    void onChannels(List<String> channels);
}
