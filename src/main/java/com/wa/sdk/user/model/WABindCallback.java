package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * Callback of account binding.
 */
public interface WABindCallback extends WACallback<WAResult> {
}
