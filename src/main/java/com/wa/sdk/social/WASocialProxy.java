/*
 * Routes social calls from the app to a platform-specific WAISocial implementation chosen at call
 * time. Every method except onActivityResult follows the same steps. It looks up a WAComponent in
 * the WASdkProperties singleton under the social module, using either the caller's platform string
 * or, for the Facebook graph and gifting methods, the Facebook channel constant. It then asks
 * WAComponentFactory for the implementation and forwards its arguments. If either step yields
 * null, it reports error code 400 to the callback, when one is given, and returns without
 * forwarding. The class keeps no state, so each call resolves its component again.
 */
package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Only static methods and no fields, so callers need no setup here beyond what WASdkProperties has
 * registered for the social module.
 */
public class WASocialProxy {

    /**
     * platform selects which registered social component handles the share. For example, if
     * platform is "x" and nothing is registered for it, the callback receives onError(400, "Share
     * error: Unsupported platform \"x\"", null, null) and nothing else happens.
     */
    public static void share(Activity activity, String platform, WAShareContent shareContent,
                             boolean shareWithAPI, String method, WACallback<WAShareResult> callback) {
        // A null component means no social component is configured for this platform name.
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        // With a null callback the failure is silent: the method returns and nothing reports the
        // missing platform.
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Share error: Unsupported platform \""
                        + platform + "\"", null, null);
            }
            return;
        }

        // The cast throws ClassCastException if the factory returns a non-null object that is not
        // a WAISocial. A null result passes the cast and is handled just below.
        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        // This covers a component that is configured but that the factory could not build. It uses
        // the same error text as the lookup failure above, so a caller cannot tell the two cases
        // apart from the message.
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Share error: Unsupported platform \""
                        + platform + "\"", null, null);
            }
            return;
        }
        // The callback is handed on unchanged, so success and any later errors are reported by the
        // implementation, not by this proxy.
        realComp.share(activity, shareContent, shareWithAPI, method, callback);
    }

    /**
     * Same lookup-then-forward flow as share. Failures say the invite is not supported by the
     * given platform rather than calling it unsupported.
     */
    public static void appInvite(Activity activity, String platform, String appLinkUrl, String previewImageUrl,
                                 WACallback<WAResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "App invite dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "App invite dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        // appLinkUrl and previewImageUrl are forwarded as given; the proxy does not check for null
        // or empty values.
        realComp.appInvite(activity, appLinkUrl, previewImageUrl, callback);
    }

    /**
     * cacheDuration is passed through untouched, so its unit and meaning are decided by the
     * implementation.
     */
    public static void queryInvitableFriends(Activity activity, String platform, long cacheDuration,
                                             WACallback<WAFriendsResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Query invitable friends dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Query invitable friends dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        realComp.queryInvitableFriends(activity, cacheDuration, callback);
    }

    /**
     * recipients is forwarded as given; a null or empty list reaches the implementation unchanged.
     */
    public static void gameInvite(Activity activity, String platform, String title,
                                  String message, List<String> recipients, WACallback<WAInviteResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Game service invite dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Game service invite dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        realComp.gameInvite(activity, title, message, recipients, callback);
    }

    /**
     * Takes a Context rather than an Activity, despite the parameter name, because
     * WAISocial.createInviteRecord accepts a Context.
     */
    public static void createInviteRecord(Context activity, String platform, String edtId,
                                          Collection<String> roles, WACallback<WAResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                // This error text is shared with inviteInstallReward, inviteEventReward and
                // queryFriends.
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        // edtId and roles are forwarded without being read here.
        realComp.createInviteRecord(activity, edtId, roles, callback);
    }

    /**
     * Only the platform decides which component grants the reward; there are no other inputs to
     * check.
     */
    public static void inviteInstallReward(Activity activity, String platform, WACallback<WAResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        realComp.inviteInstallReward(activity, callback);
    }

    /**
     * eventName is forwarded unchanged; its valid values are set by the implementation.
     */
    public static void inviteEventReward(Activity activity, String platform, String eventName,
                                         WACallback<WAResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        realComp.inviteEventReward(activity, eventName, callback);
    }

    /**
     * Failure messages here mention invite reward, not friends, so a caller matching on message
     * text would see the same string as for the reward methods.
     */
    public static void queryFriends(Activity activity, String platform, WACallback<WAFriendsResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(platform, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Invite reward dose not supported by "
                        + platform, null, null);
            }
            return;
        }
        realComp.queryFriends(activity, callback);
    }

    /**
     * There is no platform parameter: the lookup is always made under the Facebook channel
     * constant.
     */
    public static void queryFBGraphObjects(Activity activity, String objectType, WACallback<WAFBGraphObjectResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                // The message names no platform, since only one platform is ever looked up here.
                callback.onError(400, "Facebook graph object dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook graph object dose not supported ", null, null);
            }
            return;
        }
        realComp.queryFBGraphObjects(activity, objectType, callback);
    }

    /**
     * Uses the fixed Facebook lookup like queryFBGraphObjects. All the gifting-related methods
     * below report the same "Facebook gifting" error text.
     */
    public static void fbSendGift(Activity activity, String message, String actionType,
                          String objectId, List<String> receiptIds, final WACallback<WAGiftingResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }
        realComp.fbSendGift(activity, message, actionType, objectId, receiptIds, callback);
    }

    /**
     * Same arguments and flow as fbSendGift; only the forwarded call differs.
     */
    public static void fbAskForGift(Activity activity, String message, String actionType,
                            String objectId, List<String> receiptIds, final WACallback<WAGiftingResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }
        realComp.fbAskForGift(activity, message, actionType, objectId, receiptIds, callback);
    }

    /**
     * Uses the Facebook-only lookup like the other gifting methods.
     */
    public static void fbQueryReceivedGifts(Activity activity, final WACallback<WAFBGameRequestResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }
        realComp.fbQueryReceivedGifts(activity, callback);
    }

    /**
     * Lists the requests created through fbAskForGift, as WAISocial describes, using the same
     * Facebook-only lookup.
     */
    public static void fbQueryAskForGiftRequests(Activity activity, final WACallback<WAFBGameRequestResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }
        realComp.fbQueryAskForGiftRequests(activity, callback);
    }

    /**
     * requestId is forwarded as given; the proxy does not check whether it is null or empty.
     */
    public static void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback) {
        WAComponent component = WASdkProperties
                .getInstance()
                .getComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (null == component) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }

        WAISocial realComp = (WAISocial) WAComponentFactory
                .createComponent(component.getPlaf(), component.getModule());
        if (null == realComp) {
            if (null != callback) {
                callback.onError(400, "Facebook gifting dose not supported ", null, null);
            }
            return;
        }
        realComp.fbDeleteRequest(activity, requestId, callback);
    }

    /**
     * Offers the activity result to every component registered under the social module, not just
     * the one that started the request. It returns true if at least one of them reports that it
     * handled the result. With no registered components the loop does nothing and the method
     * returns false.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        Map<String, WAComponent> supportedComponent = WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_SOCIAL);
        // The values are visited in whatever order the map returns them.
        for (WAComponent component : supportedComponent.values()) {
            WAISocial realComp = (WAISocial) WAComponentFactory
                    .createComponent(component.getPlaf(), component.getModule());
            // Components the factory cannot build are skipped quietly instead of ending the loop.
            if (null != realComp) {
                // The non-short-circuit |= calls every component even after an earlier one
                // returned true. For example, results of false, true, false give true, and the
                // third component still sees the result.
                result |= realComp.onActivityResult(requestCode, resultCode, data);
            }
        }
        return result;
    }
}
