package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;

/**
 * Callback of the account manager.
 */
public interface WAAccountCallback extends WACallback<WAAccountResult> {
}
