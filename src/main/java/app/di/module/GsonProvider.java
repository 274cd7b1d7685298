package app.di.module;

import dagger.internal.Factory;

public final class GsonProvider implements Factory {
  public final GsonModule module;

  public GsonProvider(GsonModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new object, since provideGson constructs one each time.
   */
  @Override
  public Object get() {
    d.g.c.p gson = module.provideGson();
    d.g.b.a.b.d.e_2.a(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
