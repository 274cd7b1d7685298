/*
 * Exposes a single operation, loadResources, which takes no arguments and returns nothing.
 */
package app.pack;

/**
 * The pack list service the app starts once from MainActivity. {@link PackServiceImpl} is the one
 * implementation.
 */
public interface RemotePackApi {
  void loadResources();
}
