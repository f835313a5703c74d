package com.wa.sdk.track;

/**
 * Track component interface.
 */
public interface WAITrack {

	/**
	 * Set the current user id for tracking.
	 * @param userId
	 */
	void setUserId(String userId);
}
