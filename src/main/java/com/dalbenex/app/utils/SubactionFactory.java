package com.dalbenex.app.utils;

import android.content.Context;

import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.types.CallActionType;
import com.dalbenex.app.data.actions.contact.types.EmailActionType;
import com.dalbenex.app.data.actions.contact.types.SmsActionType;
import com.dalbenex.app.data.actions.contact.types.WhatsAppActionType;
import com.dalbenex.app.data.actions.contact.types.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.contact.types.skype.SkypeAudioActionType;
import com.dalbenex.app.data.actions.contact.types.skype.SkypeChatActionType;
import com.dalbenex.app.data.actions.contact.types.skype.SkypeVideoActionType;
import com.dalbenex.app.data.actions.contact.types.viber.ViberActionGroup;
import com.dalbenex.app.data.actions.contact.types.viber.ViberCallActionType;
import com.dalbenex.app.data.actions.contact.types.viber.ViberChatActionType;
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds no state, so one shared injected instance serves every caller.
 */
@Singleton
public class SubactionFactory {

    @Inject
    public SubactionFactory() { }

    // Returns null when the id is unknown or the subaction is not visible.
    public Subaction createSubaction(Context context, int id) {
        // Stays null for unknown ids, and the check below passes null through.
        Subaction subaction = null;

        // Branches are tried in order and the first matching ID wins. Every ID and GROUP_ID must
        // be unique across all types. A duplicate would silently make the later type unreachable.
        // To add a type, add an import and a branch with its constant.
        if (id == CallActionType.ID) {
            // Each call builds a new instance bound to the given context; nothing is cached
            // between calls.
            subaction = new CallActionType(context);
        } else if (id == EmailActionType.ID) {
            subaction = new EmailActionType(context);
        } else if (id == SkypeActionGroup.GROUP_ID) {
            subaction = new SkypeActionGroup(context);
        } else if (id == SkypeAudioActionType.ID) {
            subaction = new SkypeAudioActionType(context);
        } else if (id == SkypeVideoActionType.ID) {
            subaction = new SkypeVideoActionType(context);
        } else if (id == SkypeChatActionType.ID) {
            subaction = new SkypeChatActionType(context);
        } else if (id == SmsActionType.ID) {
            subaction = new SmsActionType(context);
        } else if (id == ViberActionGroup.GROUP_ID) {
            subaction = new ViberActionGroup(context);
        } else if (id == ViberCallActionType.ID) {
            subaction = new ViberCallActionType(context);
        } else if (id == ViberChatActionType.ID) {
            subaction = new ViberChatActionType(context);
        } else if (id == WhatsAppActionType.ID) {
            subaction = new WhatsAppActionType(context);
        } else if (id == MessagingPostSubaction.ID) {
            subaction = new MessagingPostSubaction(context);
        } else if (id == MessagingTakePhotoPostSubaction.ID) {
            subaction = new MessagingTakePhotoPostSubaction(context);
        } else if (id == NotesPostSubaction.ID) {
            subaction = new NotesPostSubaction(context);
        } else if (id == BloggingPostSubaction.ID) {
            subaction = new BloggingPostSubaction(context);
        } else if (id == BloggingTakePhotoPostSubaction.ID) {
            subaction = new BloggingTakePhotoPostSubaction(context);
        } else if (id == TwitterListSubaction.ID) {
            subaction = new TwitterListSubaction(context);
        } else if (id == TwitterPostSubaction.ID) {
            subaction = new TwitterPostSubaction(context);
        } else if (id == TwitterProfileSubaction.ID) {
            subaction = new TwitterProfileSubaction(context);
        } else if (id == TwitterDiscoverSubaction.ID) {
            subaction = new TwitterDiscoverSubaction(context);
        } else if (id == TwitterTakePhotoPostSubaction.ID) {
            subaction = new TwitterTakePhotoPostSubaction(context);
        } else if (id == VinePostSubaction.ID) {
            subaction = new VinePostSubaction(context);
        } else if (id == BookmarkPostSubaction.ID) {
            subaction = new BookmarkPostSubaction(context);
        } else if (id == RedditClientPostSubaction.ID) {
            subaction = new RedditClientPostSubaction(context);
        } else if (id == RedditClientTakePhotoPostSubaction.ID) {
            subaction = new RedditClientTakePhotoPostSubaction(context);
        } else if (id == RedditIsFunPostSubaction.ID) {
            subaction = new RedditIsFunPostSubaction(context);
        } else if (id == RedditIsFunTakePhotoPostSubaction.ID) {
            subaction = new RedditIsFunTakePhotoPostSubaction(context);
        } else if (id == PlumePostSubaction.ID) {
            subaction = new PlumePostSubaction(context);
        } else if (id == FalconProPostSubaction.ID) {
            subaction = new FalconProPostSubaction(context);
        } else if (id == FalconProTakePhotoPostSubaction.ID) {
            subaction = new FalconProTakePhotoPostSubaction(context);
        } else if (id == WhatsAppTakePhotoPostSubaction.ID) {
            subaction = new WhatsAppTakePhotoPostSubaction(context);
        } else if (id == NetworkDiscoverSubaction.ID) {
            subaction = new NetworkDiscoverSubaction(context);
        } else if (id == NetworkListSubaction.ID) {
            subaction = new NetworkListSubaction(context);
        } else if (id == NetworkPostSubaction.ID) {
            subaction = new NetworkPostSubaction(context);
        } else if (id == NetworkProfileSubaction.ID) {
            subaction = new NetworkProfileSubaction(context);
        } else if (id == NetworkTakePhotoPostSubaction.ID) {
            subaction = new NetworkTakePhotoPostSubaction(context);
        } else if (id == WeChatAddFavoritesSubaction.ID) {
            subaction = new WeChatAddFavoritesSubaction(context);
        } else if (id == WeChatAddMomentsSubaction.ID) {
            subaction = new WeChatAddMomentsSubaction(context);
        } else if (id == WeChatShareSubaction.ID) {
            subaction = new WeChatShareSubaction(context);
        } else {
            // The id is only logged. There is no exception, and the caller still receives null.
            b.a.a_2.c("Subaction with id " + id + " was not found.");
        }

        // The instance is built before its visibility is known; a hidden subaction is constructed
        // and then discarded.
        if (subaction == null || subaction.isVisible()) {
            return subaction;
        }
        return null;
    }

}
