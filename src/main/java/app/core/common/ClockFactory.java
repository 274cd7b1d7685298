/*
 * Singleton factory whose get builds a new Clock on every call.
 */
package app.core.common;

import f.b.d_2;

public final class ClockFactory implements d_2 {
  public static final ClockFactory INSTANCE = new ClockFactory();

  @Override public Object get() {
    return new Clock();
  }
}
