/*
 * Maps an integer id to a new Subaction built with the given Context. createSubaction walks one
 * chain of id comparisons and constructs the matching class. When nothing matches, it logs a
 * warning through Timber. It then filters the instance through its own isVisible check. Contact
 * types are keyed by a TYPE constant and the social and share subactions by subactionId, but all
 * are compared against the same id argument. The factory holds no state.
 */
package com.dalbenex.app.utils;

import android.content.Context;

import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.subaction.CallActionType;
import com.dalbenex.app.data.actions.contact.subaction.EmailActionType;
import com.dalbenex.app.data.actions.contact.subaction.SmsActionType;
import com.dalbenex.app.data.actions.contact.subaction.WhatsAppActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeAudioActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeVideoActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeChatActionType;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberCallActionType;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberChatActionType;
import com.dalbenex.app.data.actions.social.blogging.BloggingPostSubaction;
import com.dalbenex.app.data.actions.social.blogging.BloggingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.bookmarks.BookmarkPostSubaction;
import com.dalbenex.app.data.actions.social.messaging.MessagingPostSubaction;
import com.dalbenex.app.data.actions.social.messaging.MessagingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkDiscoverSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkListSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkPostSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkProfileSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.notes.NotesPostSubaction;
import com.dalbenex.app.data.actions.social.reddit.client.RedditClientPostSubaction;
import com.dalbenex.app.data.actions.social.reddit.client.RedditClientTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunPostSubaction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.falcon.FalconProPostSubaction;
import com.dalbenex.app.data.actions.falcon.FalconProTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterDiscoverSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterListSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterProfileSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.plume.PlumePostSubaction;
import com.dalbenex.app.data.actions.share.vine.VinePostSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddFavoritesSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddMomentsSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatShareSubaction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppTakePhotoPostSubaction;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope for dependency injection; the empty constructor lets the injector build it.
 */
@Singleton
public class SubactionFactory {

    @Inject
    public SubactionFactory() { }

    // Returns null when the id is unknown or the subaction is not visible.
    public Subaction createSubaction(Context context, int id) {
        // Stays null when no branch matches, which the final check relies on.
        Subaction subaction = null;

        // Branches are tried in order and the first matching id wins. Every TYPE and subactionId
        // must be unique across all types. A duplicate would silently make the later type
        // unreachable. To add a type, add an import and a branch with its constant.
        if (id == CallActionType.TYPE) {
            // Each call constructs a fresh object; nothing is cached, so two calls with one id
            // return distinct instances.
            subaction = new CallActionType(context);
        } else if (id == EmailActionType.TYPE) {
            subaction = new EmailActionType(context);
        } else if (id == SkypeActionGroup.TYPE) {
            // The Skype group and its audio, chat and video types have separate ids, so either the
            // group or a single type can be requested.
            subaction = new SkypeActionGroup(context);
        } else if (id == SkypeAudioActionType.TYPE) {
            subaction = new SkypeAudioActionType(context);
        } else if (id == SkypeChatActionType.TYPE) {
            subaction = new SkypeChatActionType(context);
        } else if (id == SkypeVideoActionType.TYPE) {
            subaction = new SkypeVideoActionType(context);
        } else if (id == SmsActionType.TYPE) {
            subaction = new SmsActionType(context);
        } else if (id == ViberActionGroup.TYPE) {
            // Viber follows the same pattern: one id for the group, one for calling and one for
            // chat.
            subaction = new ViberActionGroup(context);
        } else if (id == ViberCallActionType.TYPE) {
            subaction = new ViberCallActionType(context);
        } else if (id == ViberChatActionType.TYPE) {
            subaction = new ViberChatActionType(context);
        } else if (id == WhatsAppActionType.TYPE) {
            // Last id read from a TYPE constant; the branches below compare against subactionId.
            subaction = new WhatsAppActionType(context);
        } else if (id == MessagingPostSubaction.subactionId) {
            subaction = new MessagingPostSubaction(context);
        } else if (id == MessagingTakePhotoPostSubaction.subactionId) {
            // Take-photo variants carry their own ids, separate from the plain post subactions
            // next to them.
            subaction = new MessagingTakePhotoPostSubaction(context);
        } else if (id == NotesPostSubaction.subactionId) {
            subaction = new NotesPostSubaction(context);
        } else if (id == BloggingPostSubaction.subactionId) {
            subaction = new BloggingPostSubaction(context);
        } else if (id == BloggingTakePhotoPostSubaction.subactionId) {
            subaction = new BloggingTakePhotoPostSubaction(context);
        } else if (id == TwitterListSubaction.subactionId) {
            // Twitter list, post, profile, discover and take-photo each have a separate id.
            subaction = new TwitterListSubaction(context);
        } else if (id == TwitterPostSubaction.subactionId) {
            subaction = new TwitterPostSubaction(context);
        } else if (id == TwitterProfileSubaction.subactionId) {
            subaction = new TwitterProfileSubaction(context);
        } else if (id == TwitterDiscoverSubaction.subactionId) {
            subaction = new TwitterDiscoverSubaction(context);
        } else if (id == TwitterTakePhotoPostSubaction.subactionId) {
            subaction = new TwitterTakePhotoPostSubaction(context);
        } else if (id == VinePostSubaction.subactionId) {
            subaction = new VinePostSubaction(context);
        } else if (id == BookmarkPostSubaction.subactionId) {
            subaction = new BookmarkPostSubaction(context);
        } else if (id == RedditClientPostSubaction.subactionId) {
            // Two Reddit clients, each with a post id and a take-photo id.
            subaction = new RedditClientPostSubaction(context);
        } else if (id == RedditClientTakePhotoPostSubaction.subactionId) {
            subaction = new RedditClientTakePhotoPostSubaction(context);
        } else if (id == RedditIsFunPostSubaction.subactionId) {
            subaction = new RedditIsFunPostSubaction(context);
        } else if (id == RedditIsFunTakePhotoPostSubaction.subactionId) {
            subaction = new RedditIsFunTakePhotoPostSubaction(context);
        } else if (id == PlumePostSubaction.subactionId) {
            subaction = new PlumePostSubaction(context);
        } else if (id == FalconProPostSubaction.subactionId) {
            subaction = new FalconProPostSubaction(context);
        } else if (id == FalconProTakePhotoPostSubaction.subactionId) {
            subaction = new FalconProTakePhotoPostSubaction(context);
        } else if (id == WhatsAppTakePhotoPostSubaction.subactionId) {
            subaction = new WhatsAppTakePhotoPostSubaction(context);
        } else if (id == NetworkDiscoverSubaction.subactionId) {
            // The Network subactions use the same five kinds as Twitter: discover, list, post,
            // profile and take-photo.
            subaction = new NetworkDiscoverSubaction(context);
        } else if (id == NetworkListSubaction.subactionId) {
            subaction = new NetworkListSubaction(context);
        } else if (id == NetworkPostSubaction.subactionId) {
            subaction = new NetworkPostSubaction(context);
        } else if (id == NetworkProfileSubaction.subactionId) {
            subaction = new NetworkProfileSubaction(context);
        } else if (id == NetworkTakePhotoPostSubaction.subactionId) {
            subaction = new NetworkTakePhotoPostSubaction(context);
        } else if (id == WeChatAddFavoritesSubaction.subactionId) {
            // The three WeChat ids are distinct: add to favorites, add to moments and share.
            subaction = new WeChatAddFavoritesSubaction(context);
        } else if (id == WeChatAddMomentsSubaction.subactionId) {
            subaction = new WeChatAddMomentsSubaction(context);
        } else if (id == WeChatShareSubaction.subactionId) {
            subaction = new WeChatShareSubaction(context);
        } else {
            // Unknown ids are only logged, with no exception thrown.
            Timber.w("Subaction with id " + id + " was not found.");
        }

        // Visibility is checked only after construction, so the constructor runs even for
        // subactions that end up hidden, and the caller cannot tell a hidden subaction from an
        // unknown id.
        if (subaction == null || subaction.isVisible()) {
            return subaction;
        }
        return null;
    }

}
