/*
 * Each time it runs, this Runnable passes its stored callback and the MainDispatcher singleton to
 * the dispatcher it was given at construction.
 */
package app.dispatch2;

import dd.MainDispatcher;
import yd.Dispatcher;
import yd.j_2;

public final class DispatchRunnable implements Runnable {
  public final Callback callback;
  public final Dispatcher dispatcher;

  public DispatchRunnable(j_2 dispatcher, Callback callback) {
    this.callback = callback;
    this.dispatcher = dispatcher;
  }

  @Override
  public void run() {
    MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
    dispatcher.dispatch(callback, mainDispatcher);
  }
}
