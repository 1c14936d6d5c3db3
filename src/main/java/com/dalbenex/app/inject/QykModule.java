package com.dalbenex.app.inject;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.impl.SaveAction;
import com.dalbenex.app.data.actions.impl.SearchAction;
import com.dalbenex.app.data.actions.impl.ShareAction;
import com.dalbenex.app.data.actions.impl.TranslateAction;
import com.dalbenex.app.data.actions.quick.EighthQuickAction;
import com.dalbenex.app.data.actions.quick.EleventhQuickAction;
import com.dalbenex.app.data.actions.quick.FifthQuickAction;
import com.dalbenex.app.data.actions.quick.FourthQuickAction;
import com.dalbenex.app.data.actions.quick.NinthQuickAction;
import com.dalbenex.app.data.actions.quick.SecondQuickAction;
import com.dalbenex.app.data.actions.quick.SeventhQuickAction;
import com.dalbenex.app.data.actions.quick.SixthQuickAction;
import com.dalbenex.app.data.actions.quick.TenthQuickAction;
import com.dalbenex.app.data.actions.quick.ThirdQuickAction;
import com.dalbenex.app.data.actions.quick.search.EighthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.EleventhSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FifteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FifthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FirstSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FourteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.FourthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.NinthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.QuickSearchAction;
import com.dalbenex.app.data.actions.quick.search.SecondSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SeventhSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SixteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.SixthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.TenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.ThirdSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.ThirteenthSearchSubaction;
import com.dalbenex.app.data.actions.quick.search.TwelfthSearchSubaction;
import com.dalbenex.app.data.actions.social.FirstSocialAction;
import com.dalbenex.app.data.actions.social.SecondSocialAction;
import com.dalbenex.app.data.actions.social.eighth.EighthNetworkAction;
import com.dalbenex.app.data.actions.social.eighth.EighthNetworkSubaction;
import com.dalbenex.app.data.actions.social.first.FirstNetworkAction;
import com.dalbenex.app.data.actions.social.first.FirstNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.first.FirstNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.networks.eleventh.EleventhNetworkAction;
import com.dalbenex.app.data.actions.social.networks.eleventh.EleventhNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.networks.eleventh.EleventhNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.networks.twelfth.TwelfthNetworkAction;
import com.dalbenex.app.data.actions.social.networks.twelfth.TwelfthNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.networks.twelfth.TwelfthNetworkSecondSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterAction;
import com.dalbenex.app.data.actions.social.networks.twitter.TwitterFifthSubaction;
import com.dalbenex.app.data.actions.social.networks.twitter.TwitterFirstSubaction;
import com.dalbenex.app.data.actions.social.networks.twitter.TwitterFourthSubaction;
import com.dalbenex.app.data.actions.social.networks.twitter.TwitterSecondSubaction;
import com.dalbenex.app.data.actions.social.networks.twitter.TwitterThirdSubaction;
import com.dalbenex.app.data.actions.social.second.SecondNetworkAction;
import com.dalbenex.app.data.actions.social.second.SecondNetworkSubaction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkAction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkFifthSubaction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkFourthSubaction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.seventh.SeventhNetworkThirdSubaction;
import com.dalbenex.app.data.actions.social.sixth.SixthNetworkAction;
import com.dalbenex.app.data.actions.social.sixth.SixthNetworkSubaction;
import com.dalbenex.app.data.actions.social.suite.ninth.NinthNetworkAction;
import com.dalbenex.app.data.actions.social.suite.ninth.NinthNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.suite.ninth.NinthNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.suite.tenth.TenthNetworkAction;
import com.dalbenex.app.data.actions.social.suite.tenth.TenthNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.suite.tenth.TenthNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.third.ThirdNetworkAction;
import com.dalbenex.app.data.actions.social.third.ThirdNetworkSubaction;
import com.dalbenex.app.data.actions.social.thirteenth.ThirteenthNetworkAction;
import com.dalbenex.app.data.actions.social.thirteenth.ThirteenthNetworkFirstSubaction;
import com.dalbenex.app.data.actions.social.thirteenth.ThirteenthNetworkSecondSubaction;
import com.dalbenex.app.data.actions.social.thirteenth.ThirteenthNetworkThirdSubaction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppAction;
import com.dalbenex.app.data.actions.social.whatsapp.WhatsAppSubaction;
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

/**
 * Application-wide bindings: system services, the event bus, action registries, default action id
 * lists, search subactions and task queues.
 */
@Module
public class QykModule {
  private final Context context;

  public QykModule(Context context) {
    // Keeping the application context stops the singletons from retaining whatever activity or
    // service created the module.
    this.context = context.getApplicationContext();
  }

  @Provides @Singleton Context provideContext() {
    return context;
  }

  /**
   * Each system manager is looked up once and then reused as a singleton.
   */
  @Provides @Singleton WifiManager provideWifiManager() {
    return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  @Provides @Singleton WindowManager provideWindowManager() {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }

  /**
   * A single bus serves the whole graph, so posters and subscribers always share one instance.
   */
  @Provides @Singleton Bus provideBus() {
    return new Bus(ThreadEnforcer.ANY);
  }

  /**
   * A LinkedHashMap keeps insertion order, so the registration order below is the iteration order.
   * Actions that fail isVisible are left out entirely.
   */
  @Provides @Named("quick") @Singleton LinkedHashMap provideAllQuickActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    registerAction(context, map, new QuickSearchAction(context));
    registerAction(context, map, new SecondQuickAction(context));
    registerAction(context, map, new ThirdQuickAction(context));
    registerAction(context, map, new FourthQuickAction(context));
    registerAction(context, map, new FifthQuickAction(context));
    registerAction(context, map, new SixthQuickAction(context));
    registerAction(context, map, new SeventhQuickAction(context));
    registerAction(context, map, new EighthQuickAction(context));
    registerAction(context, map, new NinthQuickAction(context));
    registerAction(context, map, new TenthQuickAction(context));
    registerAction(context, map, new EleventhQuickAction(context));

    return map;
  }

  /**
   * Each network action gets its own freshly built subaction list, so no two actions share one.
   */
  @Provides @Named("social") @Singleton LinkedHashMap provideSocialActions(Context context) {
    LinkedHashMap map = new LinkedHashMap();

    registerAction(context, map, new FirstSocialAction(context));
    registerAction(context, map, new SecondSocialAction(context));

    // Subactions are added without any visibility check. Only the parent action goes through the
    // isVisible filter in registerAction.
    List subactions1 = new ArrayList();
    subactions1.add(new FirstNetworkFirstSubaction(context));
    subactions1.add(new FirstNetworkSecondSubaction(context));
    registerAction(context, map, new FirstNetworkAction(context, subactions1));

    List subactions2 = new ArrayList();
    subactions2.add(new SecondNetworkSubaction(context));
    registerAction(context, map, new SecondNetworkAction(context, subactions2));

    List subactions3 = new ArrayList();
    subactions3.add(new ThirdNetworkSubaction(context));
    registerAction(context, map, new ThirdNetworkAction(context, subactions3));

    List subactions4 = new ArrayList();
    subactions4.add(new TwitterFirstSubaction(context));
    subactions4.add(new TwitterSecondSubaction(context));
    subactions4.add(new TwitterThirdSubaction(context));
    subactions4.add(new TwitterFourthSubaction(context));
    subactions4.add(new TwitterFifthSubaction(context));
    registerAction(context, map, new TwitterAction(context, subactions4));

    List subactions5 = new ArrayList();
    subactions5.add(new WhatsAppSubaction(context));
    registerAction(context, map, new WhatsAppAction(context, subactions5));

    List subactions6 = new ArrayList();
    subactions6.add(new SixthNetworkSubaction(context));
    registerAction(context, map, new SixthNetworkAction(context, subactions6));

    List subactions7 = new ArrayList();
    subactions7.add(new SeventhNetworkFirstSubaction(context));
    subactions7.add(new SeventhNetworkSecondSubaction(context));
    subactions7.add(new SeventhNetworkThirdSubaction(context));
    subactions7.add(new SeventhNetworkFourthSubaction(context));
    subactions7.add(new SeventhNetworkFifthSubaction(context));
    registerAction(context, map, new SeventhNetworkAction(context, subactions7));

    List subactions8 = new ArrayList();
    subactions8.add(new EighthNetworkSubaction(context));
    registerAction(context, map, new EighthNetworkAction(context, subactions8));

    List subactions9 = new ArrayList();
    subactions9.add(new NinthNetworkFirstSubaction(context));
    subactions9.add(new NinthNetworkSecondSubaction(context));
    registerAction(context, map, new NinthNetworkAction(context, subactions9));

    List subactions10 = new ArrayList();
    subactions10.add(new TenthNetworkFirstSubaction(context));
    subactions10.add(new TenthNetworkSecondSubaction(context));
    registerAction(context, map, new TenthNetworkAction(context, subactions10));

    List subactions11 = new ArrayList();
    subactions11.add(new EleventhNetworkFirstSubaction(context));
    subactions11.add(new EleventhNetworkSecondSubaction(context));
    registerAction(context, map, new EleventhNetworkAction(context, subactions11));

    List subactions12 = new ArrayList();
    subactions12.add(new TwelfthNetworkFirstSubaction(context));
    subactions12.add(new TwelfthNetworkSecondSubaction(context));
    registerAction(context, map, new TwelfthNetworkAction(context, subactions12));

    List subactions13 = new ArrayList();
    subactions13.add(new ThirteenthNetworkFirstSubaction(context));
    subactions13.add(new ThirteenthNetworkSecondSubaction(context));
    subactions13.add(new ThirteenthNetworkThirdSubaction(context));
    registerAction(context, map, new ThirteenthNetworkAction(context, subactions13));

    return map;
  }

  /**
   * Tool actions that isVisible rejects on this device are omitted, so the map can hold fewer than
   * nine entries.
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
   * Four clipboard actions, each filtered by visibility like the other registries.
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
   * Default quick ids, in an order independent of the registry: NinthQuickAction comes before
   * EighthQuickAction. The ids are not checked against the map, so a filtered-out action's id can
   * still appear.
   */
  @Provides @Named("quick") @Singleton List provideDefaultQuickActions() {
    List ids = new ArrayList();
    ids.add(QuickSearchAction.actionId);
    ids.add(SecondQuickAction.actionId);
    ids.add(ThirdQuickAction.actionId);
    ids.add(FourthQuickAction.actionId);
    ids.add(FifthQuickAction.actionId);
    ids.add(NinthQuickAction.actionId);
    ids.add(EighthQuickAction.actionId);
    return ids;
  }

  /**
   * Six default social ids.
   */
  @Provides @Named("social") @Singleton List provideDefaultSocialActions() {
    List ids = new ArrayList();

    ids.add(ThirdNetworkAction.actionId);
    ids.add(WhatsAppAction.actionId);
    ids.add(FirstNetworkAction.actionId);
    ids.add(SecondNetworkAction.actionId);
    ids.add(TwitterAction.actionId);
    ids.add(FirstSocialAction.actionId);

    return ids;
  }

  /**
   * Six of the nine tool actions are on by default. As with the other defaults, hidden actions are
   * not removed from this list.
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
   * Defaults match the clipboard registry in both members and order.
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
   * Unlike the registries, search subactions skip any visibility filter. All sixteen are always
   * included, in this order.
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
    return TaskQueue.create(context);
  }

  /**
   * Only visible actions are stored, keyed by id. A later action with the same id replaces the
   * value but keeps the first one's position in iteration order.
   */
  private static void registerAction(Context context, Map<Integer, BaseAction> map, BaseAction action) {
    if (action.isVisible(context)) {
      map.put(action.id, action);
    }
  }
}
