/*
 * Stand-in for the pay SDK's order servers, part of a billing service this program can't have.
 */
package com.ralbetec.jalnoren.pay.http;

public enum PayServer {
    PLATFORM
}
