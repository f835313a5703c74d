package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;

import java.util.Collection;
import java.util.List;

/**
 * Social media and game service interface.
 */
public interface WAISocial {

    /**
     * Share message to social media.
     * @param activity
     * @param shareContent
     * @param shareWithAPI
     * @param method
     * @param waCallback
     */
    void share(Activity activity, WAShareContent shareContent,
                      boolean shareWithAPI, String method, WACallback<WAShareResult> waCallback);

    /**
     * Application inside friends invitation.
     * @param activity
     * @param appLinkUrl Action link, return to acitvity by uri that passing through intent.
     * @param previewImageUrl
     * @param waCallback
     */
    void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> waCallback);

    /**
     * Query friends which user can invite.
     * @param activity
     * @param cacheDuration
     * @param waCallback
     */
    void queryInvitableFriends(Activity activity, long cacheDuration, WACallback<WAFriendsResult> waCallback);

    /**
     * Game cross-platform service friends invitation.
     * @param activity
     * @param title
     * @param message
     * @param recipients
     * @param waCallback
     */
    void gameInvite(Activity activity, String title,
                           String message, List<String> recipients, WACallback<WAInviteResult> waCallback);

    /**
     * Create a invitation record.
     * @param context
     * @param edtId
     * @param roles
     * @param waCallback
     */
    void createInviteRecord(Context context, String edtId,
                                   Collection<String> roles, WACallback<WAResult> waCallback);

    /**
     * Grant reward for inviting new install.
     * @param activity
     * @param waCallback
     */
    void inviteInstallReward(Activity activity, WACallback<WAResult> waCallback);

    /**
     * Grant reward for invite external friends event.
     * @param activity
     * @param eventName
     * @param waCallback
     */
    void inviteEventReward(Activity activity, String eventName, WACallback<WAResult> waCallback);

    /**
     * Query friends.
     * @param activity
     * @param waCallback
     */
    void queryFriends(Activity activity, WACallback<WAFriendsResult> waCallback);

    /**
     * The proxy always resolves this call under the "FACEBOOK" platform, never a caller-chosen
     * one. objectType is passed through unchanged. As with every method here, the outcome,
     * including failure, goes to the callback. The proxy only calls an implementation after it has
     * found the component registered for the "SOC" module and the factory has returned an
     * instance. Its own "not supported" errors use code 400. For onActivityResult, the proxy asks
     * every registered social component, not only the one that began the flow. So an
     * implementation must return false for request codes it did not start. Otherwise a result can
     * be reported as handled twice, or one component can claim another's result.
     */
    void queryFBGraphObjects(Activity activity, String objectType, final WACallback<WAFBGraphObjectResult> callback);

    /**
     * Facebook gifting.
     * @param activity
     * @param message
     * @param actionType
     * @param objectId
     * @param receiptIds
     * @param callback
     */
    void fbSendGift(Activity activity, String message, String actionType,
                          String objectId, List<String> receiptIds, final WACallback<WAGiftingResult> callback);

    /**
     * Facebook ask for gift.
     * @param activity
     * @param message
     * @param actionType
     * @param objectId
     * @param receiptIds
     * @param callback
     */
    void fbAskForGift(Activity activity, String message, String actionType,
                            String objectId, List<String> receiptIds, final WACallback<WAGiftingResult> callback);

    /**
     * Query received gift game request.
     * @param activity
     * @param waCallback
     */
    void fbQueryReceivedGifts(Activity activity, final WACallback<WAFBGameRequestResult> waCallback);

    /**
     * Query ask for gift requests, it's the gift requests sent with ask for gifts method.
     * @param activity
     * @param waCallback
     */
    void fbQueryAskForGiftRequests(Activity activity, final WACallback<WAFBGameRequestResult> waCallback);

    /**
     * Delete Facebook request with id.
     * @param requestId
     * @param waCallback
     */
    void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> waCallback);

    /**
     * Passing on result to the SDK.
     * @param requestCode
     * @param resultCode
     * @param data
     * @return Return true if the result has been proceed, for activated pay module(or other component which need
     * onActivityResult). Otherwise return false.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
