package app.audio.segment;

/**
 * Maps each ButtonAction ordinal to a fixed case number from 1 to 3, so switches stay correct if
 * the enum's constants are reordered.
 */
public class ButtonActionSwitchMap {
  public static final int[] $SwitchMap$app$audio$segment$TutorialManager$TutorialAction$ButtonAction =
      new int[TutorialManager.KeyEvent.KeyAction.values().length];

  static {
    // A missing constant throws NoSuchFieldError; it is ignored and leaves that slot at 0.
    try {
      $SwitchMap$app$audio$segment$TutorialManager$TutorialAction$ButtonAction[TutorialManager.KeyEvent.KeyAction.SINGLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$audio$segment$TutorialManager$TutorialAction$ButtonAction[TutorialManager.KeyEvent.KeyAction.PRESS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$audio$segment$TutorialManager$TutorialAction$ButtonAction[TutorialManager.KeyEvent.KeyAction.RELEASE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
