package com.dalbenex.app.threading;

/**
 * Injection adapter that builds Worker through its no-argument constructor each time get() is
 * called.
 */
public final class Worker$$InjectAdapter extends dagger.internal.Binding implements javax.inject.Provider {

  public Worker$$InjectAdapter() {
    super("com.dalbenex.app.threading.Worker", "members/com.dalbenex.app.threading.Worker", true, Worker.class);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public Worker newInstance() {
    return new Worker();
  }
}
