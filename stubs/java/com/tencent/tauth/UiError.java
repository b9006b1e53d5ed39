package com.tencent.tauth;

/**
 * Stand-in for the Tencent (QQ) open SDK, which is not served: a failed sign-in.
 */
public class UiError {

    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
