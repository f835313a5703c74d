/*
 * Stand-in for a social component (WAISocial), which in a game shares, invites and sends gifts
 * through a social network. Results are built from the calls' arguments; invited friends and
 * requests are kept in memory for the queries.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.WAISocial;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubSocial implements WAISocial {

    private final Set<String> mFriends = new LinkedHashSet<String>();
    private final List<String> mInviteRecords = new ArrayList<String>();
    /** request id -> object id */
    private final Map<String, String> mGiftRequests = new LinkedHashMap<String, String>();
    private final Map<String, String> mAskRequests = new LinkedHashMap<String, String>();
    private int mCount;

    @Override
    public void share(Activity activity, WAShareContent shareContent, boolean shareWithAPI, String method,
                      WACallback<WAShareResult> waCallback) {
        String postId = newId("post");
        waCallback.onSuccess(200, "Shared " + shareContent.getContentUrl(),
                new WAShareResult(200, "Shared " + shareContent.getContentUrl(), postId));
    }

    @Override
    public void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> waCallback) {
        waCallback.onSuccess(200, "Invited to " + appLinkUrl, new WAResult(200, "Invited to " + appLinkUrl));
    }

    @Override
    public void queryInvitableFriends(Activity activity, long cacheDuration, WACallback<WAFriendsResult> waCallback) {
        queryFriends(activity, waCallback);
    }

    @Override
    public void gameInvite(Activity activity, String title, String message, List<String> recipients,
                           WACallback<WAInviteResult> waCallback) {
        mFriends.addAll(recipients);
        waCallback.onSuccess(200, title, new WAInviteResult(200, message, newId("invite"), recipients));
    }

    @Override
    public void createInviteRecord(Context context, String edtId, Collection<String> roles, WACallback<WAResult> waCallback) {
        mInviteRecords.add(edtId);
        waCallback.onSuccess(200, "Invite record " + edtId, new WAResult(200, edtId + " " + roles));
    }

    @Override
    public void inviteInstallReward(Activity activity, WACallback<WAResult> waCallback) {
        String message = "Install reward for " + mInviteRecords.size() + " invite records";
        waCallback.onSuccess(200, message, new WAResult(200, message));
    }

    @Override
    public void inviteEventReward(Activity activity, String eventName, WACallback<WAResult> waCallback) {
        waCallback.onSuccess(200, "Event reward " + eventName, new WAResult(200, eventName));
    }

    @Override
    public void queryFriends(Activity activity, WACallback<WAFriendsResult> waCallback) {
        waCallback.onSuccess(200, "Friends", new WAFriendsResult(200, "Friends", new ArrayList<String>(mFriends)));
    }

    @Override
    public void queryFBGraphObjects(Activity activity, String objectType, WACallback<WAFBGraphObjectResult> callback) {
        Set<String> objectIds = new LinkedHashSet<String>(mGiftRequests.values());
        objectIds.addAll(mAskRequests.values());
        callback.onSuccess(200, objectType, new WAFBGraphObjectResult(200, objectType, new ArrayList<String>(objectIds)));
    }

    @Override
    public void fbSendGift(Activity activity, String message, String actionType, String objectId,
                           List<String> receiptIds, WACallback<WAGiftingResult> callback) {
        gift(mGiftRequests, message, objectId, receiptIds, callback);
    }

    @Override
    public void fbAskForGift(Activity activity, String message, String actionType, String objectId,
                             List<String> receiptIds, WACallback<WAGiftingResult> callback) {
        gift(mAskRequests, message, objectId, receiptIds, callback);
    }

    @Override
    public void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> waCallback) {
        waCallback.onSuccess(200, "Gifts", new WAFBGameRequestResult(200, "Gifts",
                new ArrayList<String>(mGiftRequests.keySet())));
    }

    @Override
    public void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> waCallback) {
        waCallback.onSuccess(200, "Ask for gift requests", new WAFBGameRequestResult(200, "Ask for gift requests",
                new ArrayList<String>(mAskRequests.keySet())));
    }

    @Override
    public void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> waCallback) {
        if (null == mGiftRequests.remove(requestId) && null == mAskRequests.remove(requestId)) {
            waCallback.onError(400, "Unknown request " + requestId, null, null);
            return;
        }
        waCallback.onSuccess(200, "Deleted " + requestId, new WAResult(200, requestId));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void gift(Map<String, String> requests, String message, String objectId, List<String> receiptIds,
                      WACallback<WAGiftingResult> callback) {
        String requestId = newId("request");
        requests.put(requestId, objectId);
        mFriends.addAll(receiptIds);
        callback.onSuccess(200, message, new WAGiftingResult(200, message, requestId, receiptIds));
    }

    /** An id unique in this component, prefixed by its platform. */
    private String newId(String kind) {
        return StubCore.platformOf(this, WAConstants.MODULE_SOCIAL) + "_" + kind + "_" + (++mCount);
    }
}
