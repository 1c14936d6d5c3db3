package com.dalbenex.app.threading;

/**
 * Injection adapter that builds Worker through its no-argument constructor each time b() is
 * called.
 */
public final class Worker$$InjectAdapter extends dagger.a.d implements javax.inject.a_2 {

  public Worker$$InjectAdapter() {
    super("com.dalbenex.app.threading.Worker", "members/com.dalbenex.app.threading.Worker", true, Worker.class);
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public Worker newInstance() {
    return new Worker();
  }
}
