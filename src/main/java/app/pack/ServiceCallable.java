package app.pack;

import i.E;
import i.I;
import i.e_2;

import java.util.concurrent.Callable;

/**
 * Adapts the service for n.a, which takes a Callable. Each call invokes a() once.
 */
public final class ServiceCallable implements Callable<I> {
  private final e_2 service;

  public ServiceCallable(e_2 service) {
    this.service = service;
  }

  @Override public final I call() {
    return ((E) service).a();
  }
}
