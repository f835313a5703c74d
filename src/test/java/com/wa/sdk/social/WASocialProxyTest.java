/*
 * Exercises WASocialProxy's static calls, which pick the social component registered for a
 * platform name and hand it the activity, arguments and callback. Each callback is a Recorder from
 * ProxyTestBase, and its fields are read right after the call, so the tests rely on the components
 * answering synchronously. The expected ids and messages match StubSocial, which builds them from
 * the arguments and keeps friends, invite records and requests in memory. Each platform's
 * component keeps its own copy of this state.
 */
package com.wa.sdk.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WASocialProxyTest extends ProxyTestBase {

    @Test
    public void socialCallsReachThePlatformsComponent() {
        Recorder<WAShareResult> wingaShare = new Recorder<>();
        Recorder<WAShareResult> facebookShare = new Recorder<>();
        WASocialProxy.share(activity, "WINGA", new WAShareContent("https://a"), true, null, wingaShare);
        WASocialProxy.share(activity, "FACEBOOK", new WAShareContent("https://b"), false, null, facebookShare);
        // Post ids start with the platform's name, which shows that each share reached the
        // component made for that platform.
        assertTrue(wingaShare.result.getPostId().startsWith("WINGA_"));
        assertTrue(facebookShare.result.getPostId().startsWith("FACEBOOK_"));

        List<String> recipients = Arrays.asList("f1", "f2");
        Recorder<WAInviteResult> invite = new Recorder<>();
        WASocialProxy.gameInvite(activity, "FACEBOOK", "Join", "Play with me", recipients, invite);
        assertEquals(recipients, invite.result.getRecipients());
        Recorder<WAFriendsResult> friends = new Recorder<>();
        WASocialProxy.queryFriends(activity, "FACEBOOK", friends);
        // The friends here come only from the gameInvite just above on FACEBOOK, so the order of
        // the calls matters.
        assertEquals(recipients, friends.result.getFriends());
        Recorder<WAFriendsResult> wingaFriends = new Recorder<>();
        // WINGA's component has seen no invite, so its list is empty. The cache duration of 0
        // plays no part in the result.
        WASocialProxy.queryInvitableFriends(activity, "WINGA", 0, wingaFriends);
        assertTrue(wingaFriends.result.getFriends().isEmpty());

        // One Recorder is reused for several calls, so each assertion reads the message of the
        // latest callback only.
        Recorder<WAResult> result = new Recorder<>();
        WASocialProxy.appInvite(activity, "FACEBOOK", "https://app", null, result);
        assertEquals("Invited to https://app", result.message);
        WASocialProxy.createInviteRecord(activity, "WINGA", "edt1", Collections.singleton("r1"), result);
        WASocialProxy.inviteInstallReward(activity, "WINGA", result);
        // The count is 1 because createInviteRecord on WINGA just stored one record in that same
        // component. A record made under another platform would not be counted.
        assertEquals("Install reward for 1 invite records", result.message);
        WASocialProxy.inviteEventReward(activity, "WINGA", "level10", result);
        assertEquals("Event reward level10", result.message);
    }

    @Test
    public void facebookOnlyCallsKeepAndDeleteRequests() {
        Recorder<WAGiftingResult> gift = new Recorder<>();
        Recorder<WAGiftingResult> ask = new Recorder<>();
        // The Facebook-only calls take no platform name, so they all go to the one component that
        // serves them.
        WASocialProxy.fbSendGift(activity, "Have a life", "send", "obj1", Arrays.asList("f1"), gift);
        WASocialProxy.fbAskForGift(activity, "Need a life", "askfor", "obj2", Arrays.asList("f2"), ask);
        assertEquals(Arrays.asList("f1"), gift.result.getRecipients());

        Recorder<WAFBGameRequestResult> received = new Recorder<>();
        Recorder<WAFBGameRequestResult> asked = new Recorder<>();
        WASocialProxy.fbQueryReceivedGifts(activity, received);
        WASocialProxy.fbQueryAskForGiftRequests(activity, asked);
        // Sent gifts and asked-for gifts are kept apart: each query returns only the request id
        // made by its own kind of call.
        assertEquals(Arrays.asList(gift.result.getRequestId()), received.result.getRequestIds());
        assertEquals(Arrays.asList(ask.result.getRequestId()), asked.result.getRequestIds());
        Recorder<WAFBGraphObjectResult> objects = new Recorder<>();
        WASocialProxy.queryFBGraphObjects(activity, "life", objects);
        // The object ids come back in the order they were first stored, gift requests before ask
        // requests.
        assertEquals(Arrays.asList("obj1", "obj2"), objects.result.getObjectIds());

        Recorder<WAResult> delete = new Recorder<>();
        WASocialProxy.fbDeleteRequest(activity, gift.result.getRequestId(), delete);
        assertTrue(delete.success);
        // The second delete of the same id fails, because the first one already removed the
        // request.
        WASocialProxy.fbDeleteRequest(activity, gift.result.getRequestId(), delete);
        assertFalse(delete.success);
        WASocialProxy.fbQueryReceivedGifts(activity, received);
        assertTrue(received.result.getRequestIds().isEmpty());
    }

    @Test
    public void unregisteredPlatformFailsWith400() {
        Recorder<WAShareResult> share = new Recorder<>();
        WASocialProxy.share(activity, "GOOGLE", new WAShareContent("https://a"), true, null, share);
        // A platform with no registered social component is reported through the error path with
        // code 400.
        assertEquals(Integer.valueOf(400), share.code);
        assertFalse(share.success);
        // With a null callback, the test passes only if the failing call throws nothing.
        WASocialProxy.share(activity, "GOOGLE", new WAShareContent("https://a"), true, null, null);
    }

    @Test
    public void onActivityResultIsUnhandledByComponentsThatStartedNothing() {
        // False means no component claimed this request code.
        assertFalse(WASocialProxy.onActivityResult(1, 0, null));
    }
}
