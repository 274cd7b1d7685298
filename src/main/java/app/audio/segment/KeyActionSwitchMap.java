/*
 * Builds a lookup table from KeyAction ordinals to fixed case numbers once, when the class loads,
 * so other code can switch on the table entry instead of on the ordinal itself.
 */
package app.audio.segment;

/**
 * Maps each KeyAction ordinal to a fixed case number from 1 to 3, so switches stay correct if
 * the enum's constants are reordered.
 */
public class KeyActionSwitchMap {
  /**
   * The array is sized to the current number of constants, so any constant other than SINGLE,
   * PRESS and RELEASE keeps 0, which matches none of the cases 1 to 3.
   */
  public static final int[] KEY_ACTION_CASES =
      new int[TutorialManager.KeyEvent.KeyAction.values().length];

  static {
    // A missing constant throws NoSuchFieldError; it is ignored and leaves that slot at 0.
    try {
      KEY_ACTION_CASES[TutorialManager.KeyEvent.KeyAction.SINGLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      KEY_ACTION_CASES[TutorialManager.KeyEvent.KeyAction.PRESS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      KEY_ACTION_CASES[TutorialManager.KeyEvent.KeyAction.RELEASE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
