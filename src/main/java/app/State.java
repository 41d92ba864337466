package app;

/**
 * The states of Auto chờ lệnh: idle between commands, or waiting for one.
 */
public final class State {
    public static final State IDLE = new State();
    public static final State WAITING = new State();

    private State() {
    }
}
