package app.io2;

/**
 * What Tự đánh does where the player stands: attack a mob in reach, or walk.
 */
public final class ModeAction {
    public static final ModeAction ATTACK = new ModeAction();
    public static final ModeAction MOVE = new ModeAction();

    private ModeAction() {
    }
}
