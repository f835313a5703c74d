package com.wa.sdk.common.model;

/**
 * Result callback of the SDK's calls.
 */
public interface WACallback<T> {

    void onSuccess(int code, String message, T result);

    void onError(int code, String message, T result, Throwable throwable);
}
