package app.di.module;

import dagger.internal.Factory;

public final class GsonProvider implements Factory {
  public final ClockModule module;

  public GsonProvider(ClockModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new object, since provideClock constructs one each time.
   */
  @Override
  public Object get() {
    d.g.c.p clock = module.provideClock();
    d.g.b.a.b.d.e_2.a(clock, "Cannot return null from a non-@Nullable @Provides method");
    return clock;
  }
}
