package com.tencent.tauth;

/**
 * Stand-in for the Tencent (QQ) open SDK, which is not served: the answer of a QQ sign-in.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
