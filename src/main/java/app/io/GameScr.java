/*
 * Each method passes straight through to GameScreen: a char found by name, an info message, or its
 * trade panel field.
 */
package app.io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.TradePanel;

/**
 * The name AutoTradeBot gives the map screen.
 */
final class GameScr {
    static Char findCharByName(String name) {
        return GameScreen.findCharByName(name);
    }

    static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    static TradePanel getTradePanel() {
        return GameScreen.trade;
    }
}
