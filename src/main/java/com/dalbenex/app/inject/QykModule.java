/*
 * Supplies the app-wide objects of the root graph: the application context, two system services
 * and one shared event bus. It also supplies four ordered registries of actions keyed by id
 * (quick, social, tool, clipboard), their default id lists, the search subactions and a task
 * queue. Each registry constructs every candidate action and passes it through registerAction,
 * which keeps only those whose isVisible is true for the given context. Every provider is
 * @Singleton, so each object is built once per graph and then shared by all injection sites.
 */
package com.dalbenex.app.inject;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.impl.SaveAction;
import com.dalbenex.app.data.actions.impl.SearchAction;
import com.dalbenex.app.data.actions.impl.ShareAction;
import com.dalbenex.app.data.actions.impl.TranslateAction;
import com.dalbenex.app.data.actions.quick.AlarmAction;
import com.dalbenex.app.data.actions.quick.BrightnessAction;
import com.dalbenex.app.data.actions.quick.HomeAction;
import com.dalbenex.app.data.actions.quick.HotspotAction;
import com.dalbenex.app.data.actions.quick.NotesAction;
import com.dalbenex.app.data.actions.quick.RidesAction;
import com.dalbenex.app.data.actions.quick.ScreenLockAction;
import com.dalbenex.app.data.actions.quick.ScreenshotAction;
import com.dalbenex.app.data.actions.quick.VolumeAction;
import com.dalbenex.app.data.actions.quick.camera.CameraAction;
import com.dalbenex.app.data.actions.quick.search.EighthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.EleventhSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FifteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FifthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FirstSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FourteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FourthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.NinthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SecondSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SeventhSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SixteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SixthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.TenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.ThirdSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.ThirteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.TwelfthSearchSubaction;
import com.dalbenex.app.data.actions.share.facebook.FacebookAction;
import com.dalbenex.app.data.actions.share.instagram.InstagramAction;
import com.dalbenex.app.data.actions.share.line.LineAction;
import com.dalbenex.app.data.actions.social.notes.NotesPostSubaction;
import com.dalbenex.app.data.actions.share.messenger.MessengerAction;
import com.dalbenex.app.data.actions.social.messaging.MessagingPostSubaction;
import com.dalbenex.app.data.actions.social.messaging.MessagingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.falcon.FalconProAction;
import com.dalbenex.app.data.actions.falcon.FalconProPostSubaction;
import com.dalbenex.app.data.actions.falcon.FalconProTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.networks.twelfth.TwelfthNetworkAction;
import com.dalbenex.app.data.actions.social.reddit.client.RedditClientPostSubaction;
import com.dalbenex.app.data.actions.social.reddit.client.RedditClientTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterAction;
import com.dalbenex.app.data.actions.twitter.TwitterDiscoverSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterListSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterProfileSubaction;
import com.dalbenex.app.data.actions.share.pinterest.PinterestAction;
import com.dalbenex.app.data.actions.social.bookmarks.BookmarkPostSubaction;
import com.dalbenex.app.data.actions.share.SnapchatAction;
import com.dalbenex.app.data.actions.social.network.NetworkDiscoverSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkPostSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkListSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkProfileSubaction;
import com.dalbenex.app.data.actions.plume.PlumeAction;
import com.dalbenex.app.data.actions.plume.PlumePostSubaction;
import com.dalbenex.app.data.actions.share.community.tumblr.TumblrAction;
import com.dalbenex.app.data.actions.social.blogging.BloggingPostSubaction;
import com.dalbenex.app.data.actions.social.blogging.BloggingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunAction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunPostSubaction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.share.vine.VineAction;
import com.dalbenex.app.data.actions.share.vine.VinePostSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAction;
import com.dalbenex.app.data.actions.share.wechat.WeChatShareSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddMomentsSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddFavoritesSubaction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppAction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.special.CleanMemoryAction;
import com.dalbenex.app.data.actions.special.QrAction;
import com.dalbenex.app.data.actions.special.SilentModeAction;
import com.dalbenex.app.data.actions.special.ToggleAirplaneModeAction;
import com.dalbenex.app.data.actions.special.ToggleBluetoothAction;
import com.dalbenex.app.data.actions.special.ToggleFlashAction;
import com.dalbenex.app.data.actions.special.ToggleMobileDataAction;
import com.dalbenex.app.data.actions.special.ToggleRotationAction;
import com.dalbenex.app.data.actions.special.ToggleWifiAction;
import com.dalbenex.app.tape.payload.TaskQueue;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class QykModule {
  private final Context context;

  public QykModule(Context context) {
    // Stores the application context rather than the one passed in. That way the singletons built
    // from it do not keep a shorter-lived activity or service alive.
    this.context = context.getApplicationContext();
  }

  /**
   * The clipboard, quick and search-subaction bindings request this ForApplication key to get the
   * context they pass to the builder methods.
   */
  @Provides @Singleton @ForApplication Context provideContext() {
    return context;
  }

  @Provides @Singleton WifiManager provideWifiManager() {
    // Looked up once from the stored application context; the same manager instance then goes to
    // every injection site.
    return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  @Provides @Singleton WindowManager provideWindowManager() {
    // Same pattern as the WifiManager provider: one lookup, cached for the graph.
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }

  @Provides @Singleton Bus provideBus() {
    // ThreadEnforcer.ANY lets events be posted and subscribers registered from any thread, not
    // only the main one.
    return new Bus(ThreadEnforcer.ANY);
  }

  /**
   * Builds from the Context argument the graph passes in, not from the field. Iteration order is
   * the order of the registerAction calls below, minus any action that fails isVisible. For
   * example, if HotspotAction is hidden the map holds eleven entries and AlarmAction directly
   * follows BrightnessAction.
   */
  @Provides @Named("quick") @Singleton LinkedHashMap provideAllQuickActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    // Written in full because the imported SearchAction is the impl one used by the clipboard map.
    // ShareAction below is spelled out for the same reason.
    registerAction(context, map, new com.dalbenex.app.data.actions.quick.SearchAction(context));
    registerAction(context, map, new ScreenLockAction(context));
    registerAction(context, map, new ScreenshotAction(context));
    registerAction(context, map, new HomeAction(context));
    registerAction(context, map, new com.dalbenex.app.data.actions.share.ShareAction(context));
    registerAction(context, map, new CameraAction(context));
    registerAction(context, map, new VolumeAction(context));
    registerAction(context, map, new BrightnessAction(context));
    registerAction(context, map, new HotspotAction(context));
    registerAction(context, map, new AlarmAction(context));
    registerAction(context, map, new NotesAction(context));
    registerAction(context, map, new RidesAction(context));

    return map;
  }

  /**
   * Fifteen candidates. Most take a subaction list that is assembled just before the action is
   * constructed and kept in the order added. Each list is built whether or not its action then
   * passes the visibility check.
   */
  @Provides @Named("social") @Singleton LinkedHashMap provideSocialActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    // Facebook and Instagram are constructed without a subaction list.
    registerAction(context, map, new FacebookAction(context));
    registerAction(context, map, new InstagramAction(context));

    List messengerSubactions = new ArrayList();
    messengerSubactions.add(new MessagingPostSubaction(context));
    messengerSubactions.add(new MessagingTakePhotoPostSubaction(context));
    registerAction(context, map, new MessengerAction(context, messengerSubactions));

    List pinterestSubactions = new ArrayList();
    pinterestSubactions.add(new BookmarkPostSubaction(context));
    registerAction(context, map, new PinterestAction(context, pinterestSubactions));

    List vineSubactions = new ArrayList();
    vineSubactions.add(new VinePostSubaction(context));
    registerAction(context, map, new VineAction(context, vineSubactions));

    // Twitter and Snapchat each get five subactions in the same order: post, photo post, profile,
    // list, discover.
    List twitterSubactions = new ArrayList();
    twitterSubactions.add(new TwitterPostSubaction(context));
    twitterSubactions.add(new TwitterTakePhotoPostSubaction(context));
    twitterSubactions.add(new TwitterProfileSubaction(context));
    twitterSubactions.add(new TwitterListSubaction(context));
    twitterSubactions.add(new TwitterDiscoverSubaction(context));
    registerAction(context, map, new TwitterAction(context, twitterSubactions));

    List whatsAppSubactions = new ArrayList();
    whatsAppSubactions.add(new WhatsAppTakePhotoPostSubaction(context));
    registerAction(context, map, new WhatsAppAction(context, whatsAppSubactions));

    List plumeSubactions = new ArrayList();
    plumeSubactions.add(new PlumePostSubaction(context));
    registerAction(context, map, new PlumeAction(context, plumeSubactions));

    List snapchatSubactions = new ArrayList();
    snapchatSubactions.add(new NetworkPostSubaction(context));
    snapchatSubactions.add(new NetworkTakePhotoPostSubaction(context));
    snapchatSubactions.add(new NetworkProfileSubaction(context));
    snapchatSubactions.add(new NetworkListSubaction(context));
    snapchatSubactions.add(new NetworkDiscoverSubaction(context));
    registerAction(context, map, new SnapchatAction(context, snapchatSubactions));

    List lineSubactions = new ArrayList();
    lineSubactions.add(new NotesPostSubaction(context));
    registerAction(context, map, new LineAction(context, lineSubactions));

    List tumblrSubactions = new ArrayList();
    tumblrSubactions.add(new BloggingPostSubaction(context));
    tumblrSubactions.add(new BloggingTakePhotoPostSubaction(context));
    registerAction(context, map, new TumblrAction(context, tumblrSubactions));

    List redditIsFunSubactions = new ArrayList();
    redditIsFunSubactions.add(new RedditIsFunPostSubaction(context));
    redditIsFunSubactions.add(new RedditIsFunTakePhotoPostSubaction(context));
    registerAction(context, map, new RedditIsFunAction(context, redditIsFunSubactions));

    List falconProSubactions = new ArrayList();
    falconProSubactions.add(new FalconProPostSubaction(context));
    falconProSubactions.add(new FalconProTakePhotoPostSubaction(context));
    registerAction(context, map, new FalconProAction(context, falconProSubactions));

    List twelfthNetworkSubactions = new ArrayList();
    twelfthNetworkSubactions.add(new RedditClientPostSubaction(context));
    twelfthNetworkSubactions.add(new RedditClientTakePhotoPostSubaction(context));
    registerAction(context, map, new TwelfthNetworkAction(context, twelfthNetworkSubactions));

    // WeChat carries three subactions: share, add to moments, add to favorites.
    List weChatSubactions = new ArrayList();
    weChatSubactions.add(new WeChatShareSubaction(context));
    weChatSubactions.add(new WeChatAddMomentsSubaction(context));
    weChatSubactions.add(new WeChatAddFavoritesSubaction(context));
    registerAction(context, map, new WeChatAction(context, weChatSubactions));

    return map;
  }

  /**
   * Nine candidates registered in this order; the tool defaults below use a different order.
   */
  @Provides @Named("tool") @Singleton LinkedHashMap provideToolActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    registerAction(context, map, new CleanMemoryAction(context));
    registerAction(context, map, new ToggleFlashAction(context));
    registerAction(context, map, new ToggleWifiAction(context));
    registerAction(context, map, new QrAction(context));
    registerAction(context, map, new SilentModeAction(context));
    registerAction(context, map, new ToggleMobileDataAction(context));
    registerAction(context, map, new ToggleBluetoothAction(context));
    registerAction(context, map, new ToggleAirplaneModeAction(context));
    registerAction(context, map, new ToggleRotationAction(context));

    return map;
  }

  /**
   * Uses the impl-package SearchAction and ShareAction imported above, not the classes of the same
   * name used in the quick map.
   */
  @Provides @Named("clipboard") @Singleton LinkedHashMap provideAllClipboardActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    registerAction(context, map, new SearchAction(context));
    registerAction(context, map, new SaveAction(context));
    registerAction(context, map, new ShareAction(context));
    registerAction(context, map, new TranslateAction(context));

    return map;
  }

  /**
   * Default quick ids, in an order independent of the registry: HotspotAction comes before
   * BrightnessAction. The ids are not checked against the map, so a filtered-out action's id can
   * still appear.
   */
  @Provides @Named("quick") @Singleton List provideDefaultQuickActions() {
    List ids = new ArrayList();
    // Seven ids. The first five match the first five registry entries, while CameraAction and
    // VolumeAction, sixth and seventh in the registry, are left out.
    ids.add(com.dalbenex.app.data.actions.quick.SearchAction.actionId);
    ids.add(ScreenLockAction.actionId);
    ids.add(ScreenshotAction.actionId);
    ids.add(HomeAction.actionId);
    ids.add(com.dalbenex.app.data.actions.share.ShareAction.actionId);
    ids.add(HotspotAction.actionId);
    ids.add(BrightnessAction.actionId);
    return ids;
  }

  /**
   * Six default social ids.
   */
  @Provides @Named("social") @Singleton List provideDefaultSocialActions() {
    List ids = new ArrayList();

    // Vine comes first here though it is the fifth social candidate registered. Instagram is
    // registered but is not among the defaults.
    ids.add(VineAction.actionId);
    ids.add(WhatsAppAction.actionId);
    ids.add(MessengerAction.actionId);
    ids.add(PinterestAction.actionId);
    ids.add(TwitterAction.actionId);
    ids.add(FacebookAction.actionId);

    return ids;
  }

  /**
   * The tool map starts with CleanMemoryAction, while this list starts with ToggleFlashAction.
   * These ids are not checked against the map either, so looking up a filtered-out id in the map
   * returns null.
   */
  @Provides @Named("tool") @Singleton List provideDefaultToolActions() {
    List ids = new ArrayList();

    ids.add(ToggleFlashAction.actionId);
    ids.add(QrAction.actionId);
    ids.add(CleanMemoryAction.actionId);
    ids.add(SilentModeAction.actionId);
    ids.add(ToggleBluetoothAction.actionId);
    ids.add(ToggleWifiAction.actionId);

    return ids;
  }

  /**
   * Clipboard ids come from each action's ID constant, whereas the other default lists read
   * actionId.
   */
  @Provides @Named("clipboard") @Singleton List provideDefaultClipboardActions(Context context) {
    List ids = new ArrayList();

    ids.add(SearchAction.ID);
    ids.add(SaveAction.ID);
    ids.add(ShareAction.ID);
    ids.add(TranslateAction.ID);

    return ids;
  }

  /**
   * Sixteen subactions in a fixed order. Unlike the action maps, none are filtered by visibility.
   * The one list instance is shared by every injection site, so a change made through one
   * reference shows everywhere.
   */
  @Provides @Singleton List provideAllSearchSubaction(Context context) {
    List subactions = new ArrayList();

    subactions.add(new FirstSearchSubaction(context));
    subactions.add(new SecondSearchSubaction(context));
    subactions.add(new ThirdSearchSubaction(context));
    subactions.add(new FourthSearchSubaction(context));
    subactions.add(new FifthSearchSubaction(context));
    subactions.add(new SixthSearchSubaction(context));
    subactions.add(new SeventhSearchSubaction(context));
    subactions.add(new EighthSearchSubaction(context));
    subactions.add(new NinthSearchSubaction(context));
    subactions.add(new TenthSearchSubaction(context));
    subactions.add(new EleventhSearchSubaction(context));
    subactions.add(new TwelfthSearchSubaction(context));
    subactions.add(new ThirteenthSearchSubaction(context));
    subactions.add(new FourteenthSearchSubaction(context));
    subactions.add(new FifteenthSearchSubaction(context));
    subactions.add(new SixteenthSearchSubaction(context));

    return subactions;
  }

  /**
   * A singleton queue, so every injection site works with the same instance.
   */
  @Provides @Singleton TaskQueue provideUsageStatsTaskQueue(Context context) {
    // Built from the graph-supplied Context on first request; later requests get that same queue.
    return TaskQueue.create(context);
  }

  /**
   * Keys each action by its id. If two visible actions share an id, the later put replaces the
   * value, but LinkedHashMap keeps the key at its first position. Because the maps are singletons,
   * isVisible is asked only once per graph, so an action whose visibility changes later is not
   * added or removed until a new graph builds the map.
   */
  private static void registerAction(Context context, Map<Integer, BaseAction> map, BaseAction action) {
    if (action.isVisible(context)) {
      map.put(action.id, action);
    }
  }
}
