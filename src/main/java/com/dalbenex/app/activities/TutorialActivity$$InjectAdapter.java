package com.dalbenex.app.activities;

import com.dalbenex.app.inject.BaseActivity;
import com.dalbenex.app.views.BubbleManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class TutorialActivity$$InjectAdapter extends Binding<TutorialActivity> implements Provider<TutorialActivity>, MembersInjector<TutorialActivity> {
  private Binding<BubbleManager> bubbleHandlerAdapter;
  private Binding<BaseActivity> baseActivityAdapter;

  public TutorialActivity$$InjectAdapter() {
    super("com.dalbenex.app.activities.TutorialActivity", "members/com.dalbenex.app.activities.TutorialActivity", false, TutorialActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    bubbleHandlerAdapter = (Binding<BubbleManager>) linker.requestBinding("com.dalbenex.app.views.BubbleManager", TutorialActivity.class, getClass().getClassLoader());
    // This is a members-only key. It supplies BaseActivity's field injection, not an instance.
    baseActivityAdapter = (Binding<BaseActivity>) linker.requestBinding("members/com.dalbenex.app.inject.BaseActivity", TutorialActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(TutorialActivity object) {
    object.bubbleHandler = bubbleHandlerAdapter.get();
    // Supertype fields are filled through the BaseActivity members binding on the same call.
    baseActivityAdapter.injectMembers(object);
  }

  @Override
  public TutorialActivity get() {
    TutorialActivity result = new TutorialActivity();
    injectMembers(result);
    return result;
  }

}
