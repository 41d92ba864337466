/*
 * Static forwarders to GameScreen. showMessage and showInfo both show a message, and getTrade and
 * getTradePanel both return the same trade panel.
 */
package app.io2;

/**
 * The name the trade autos give the map screen.
 */
final class GameScr {
    static Char findCharByName(String name) {
        return GameScreen.findCharByName(name);
    }

    static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    static void showInfo(String text) {
        GameScreen.showMessage(text);
    }

    static TradePanel getTrade() {
        return GameScreen.trade;
    }

    static TradePanel getTradePanel() {
        return GameScreen.trade;
    }
}
