package app.io2;

public final class GameScreen extends BaseScreen {
    
    /**
     * Package-private, so only classes in app.io2 can construct this screen.
     */
    GameScreen() {

    }

}
