package app.pack;

import i.E;
import i.I;
import i.e_2;

import java.util.concurrent.Callable;

/**
 * Adapts the call for n.a, which takes a Callable. Each call invokes a() once.
 */
public final class ServiceCallable implements Callable<I> {
  private final e_2 call;

  public ServiceCallable(e_2 call) {
    this.call = call;
  }

  @Override public final I call() {
    return ((E) call).a();
  }
}
