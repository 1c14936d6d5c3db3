/*
 * Maps a numeric action id to a newly built BaseAction. The id is compared against each action
 * class's static id in a fixed order, and the first match wins. Only the contact action is built
 * from the extra string; every other action is built from the context and ignores extra. After
 * construction, an action whose isAlwaysShown() is false is thrown away. As a result, callers get
 * null both for an unknown id and for an action that is not to be shown. The class has no fields,
 * so the singleton instance carries no state between calls.
 */
package com.dalbenex.app.utils;

import android.content.Context;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.data.actions.quick.AlarmAction;
import com.dalbenex.app.data.actions.quick.BrightnessAction;
import com.dalbenex.app.data.actions.quick.HomeAction;
import com.dalbenex.app.data.actions.quick.HotspotAction;
import com.dalbenex.app.data.actions.quick.NotesAction;
import com.dalbenex.app.data.actions.quick.RidesAction;
import com.dalbenex.app.data.actions.quick.ScreenLockAction;
import com.dalbenex.app.data.actions.quick.ScreenshotAction;
import com.dalbenex.app.data.actions.quick.SearchAction;
import com.dalbenex.app.data.actions.quick.VolumeAction;
import com.dalbenex.app.data.actions.quick.camera.CameraAction;
import com.dalbenex.app.data.actions.share.ShareAction;
import com.dalbenex.app.data.actions.share.SnapchatAction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunAction;
import com.dalbenex.app.data.actions.share.community.tumblr.TumblrAction;
import com.dalbenex.app.data.actions.share.facebook.FacebookAction;
import com.dalbenex.app.data.actions.share.instagram.InstagramAction;
import com.dalbenex.app.data.actions.share.line.LineAction;
import com.dalbenex.app.data.actions.social.networks.twelfth.TwelfthNetworkAction;
import com.dalbenex.app.data.actions.share.messenger.MessengerAction;
import com.dalbenex.app.data.actions.share.pinterest.PinterestAction;
import com.dalbenex.app.data.actions.share.vine.VineAction;
import com.dalbenex.app.data.actions.falcon.FalconProAction;
import com.dalbenex.app.data.actions.twitter.TwitterAction;
import com.dalbenex.app.data.actions.plume.PlumeAction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppAction;
import com.dalbenex.app.data.actions.special.CleanMemoryAction;
import com.dalbenex.app.data.actions.special.QrAction;
import com.dalbenex.app.data.actions.special.SilentModeAction;
import com.dalbenex.app.data.actions.special.ToggleAirplaneModeAction;
import com.dalbenex.app.data.actions.special.ToggleBluetoothAction;
import com.dalbenex.app.data.actions.special.ToggleFlashAction;
import com.dalbenex.app.data.actions.special.ToggleMobileDataAction;
import com.dalbenex.app.data.actions.special.ToggleRotationAction;
import com.dalbenex.app.data.actions.special.ToggleWifiAction;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActionFactory {

    /**
     * Takes no arguments, so ActionFactory$$InjectAdapter can create it without resolving any
     * other bindings.
     */
    @Inject
    public ActionFactory() {}

    /**
     * Returns a fresh action on every call, or null when the id matches nothing or the built
     * action is filtered out. Because the checks run top to bottom, two classes that share one id
     * value would always resolve to the earlier branch. For example, if a quick action's actionId
     * equalled ContactAction.TYPE, a ContactAction would be built instead.
     */
    public BaseAction createAction(Context context, int actionId, String extra) {
        // Stays null when no branch matches; the null check further down relies on this.
        BaseAction retVal = null;

        // The contact action is matched through TYPE rather than actionId. It is the only one
        // constructed from extra and it receives no context, so a null extra reaches it unchanged.
        if (actionId == ContactAction.TYPE) {
            retVal = new ContactAction(extra);
        } else if (actionId == ScreenLockAction.actionId) {
            retVal = new ScreenLockAction(context);
        } else if (actionId == ScreenshotAction.actionId) {
            retVal = new ScreenshotAction(context);
        } else if (actionId == HomeAction.actionId) {
            retVal = new HomeAction(context);
        } else if (actionId == ShareAction.actionId) {
            retVal = new ShareAction(context);
        } else if (actionId == CameraAction.actionId) {
            retVal = new CameraAction(context);
        } else if (actionId == VolumeAction.actionId) {
            retVal = new VolumeAction(context);
        } else if (actionId == BrightnessAction.actionId) {
            retVal = new BrightnessAction(context);
        } else if (actionId == CleanMemoryAction.actionId) {
            retVal = new CleanMemoryAction(context);
        } else if (actionId == QrAction.actionId) {
            retVal = new QrAction(context);
        } else if (actionId == ToggleFlashAction.actionId) {
            retVal = new ToggleFlashAction(context);
        } else if (actionId == ToggleWifiAction.actionId) {
            retVal = new ToggleWifiAction(context);
        } else if (actionId == HotspotAction.actionId) {
            retVal = new HotspotAction(context);
        } else if (actionId == FacebookAction.actionId) {
            retVal = new FacebookAction(context);
        } else if (actionId == InstagramAction.actionId) {
            retVal = new InstagramAction(context);
        } else if (actionId == PinterestAction.actionId) {
            retVal = new PinterestAction(context);
        } else if (actionId == TwitterAction.actionId) {
            retVal = new TwitterAction(context);
        } else if (actionId == VineAction.actionId) {
            retVal = new VineAction(context);
        } else if (actionId == MessengerAction.actionId) {
            retVal = new MessengerAction(context);
        } else if (actionId == SearchAction.actionId) {
            retVal = new SearchAction(context);
        } else if (actionId == TumblrAction.actionId) {
            retVal = new TumblrAction(context);
        } else if (actionId == RedditIsFunAction.actionId) {
            retVal = new RedditIsFunAction(context);
        } else if (actionId == PlumeAction.actionId) {
            retVal = new PlumeAction(context);
        } else if(actionId == FalconProAction.actionId){
            retVal = new FalconProAction(context);
        } else if (actionId == AlarmAction.actionId) {
            retVal = new AlarmAction(context);
        } else if (actionId == SilentModeAction.actionId) {
            retVal = new SilentModeAction(context);
        } else if (actionId == ToggleMobileDataAction.actionId) {
            retVal = new ToggleMobileDataAction(context);
        } else if (actionId == ToggleBluetoothAction.actionId) {
            retVal = new ToggleBluetoothAction(context);
        } else if (actionId == ToggleAirplaneModeAction.actionId) {
            retVal = new ToggleAirplaneModeAction(context);
        } else if (actionId == SnapchatAction.actionId) {
            retVal = new SnapchatAction(context);
        } else if (actionId == WhatsAppAction.actionId) {
            retVal = new WhatsAppAction(context);
        } else if (actionId == ToggleRotationAction.actionId) {
            retVal = new ToggleRotationAction(context);
        } else if (actionId == NotesAction.actionId) {
            retVal = new NotesAction(context);
        } else if (actionId == LineAction.actionId) {
            retVal = new LineAction(context);
        } else if (actionId == WeChatAction.actionId) {
            retVal = new WeChatAction(context);
        } else if (actionId == TwelfthNetworkAction.actionId) {
            retVal = new TwelfthNetworkAction(context);
        } else if (actionId == RidesAction.actionId) {
            retVal = new RidesAction(context);
        } else {
            // An unknown id throws nothing. It is only logged as a warning and falls through with
            // null.
            Timber.w("Actions with id " + actionId + " was not found.");
        }

        // Guards the isAlwaysShown() call below, which would throw on the null left by an unknown
        // id.
        if (retVal != null) {
            // A built action that reports false here is dropped, so the caller cannot tell it
            // apart from an unknown id.
            if (!retVal.isAlwaysShown()) {
                return null;
            }
        }

        return retVal;
    }
}
