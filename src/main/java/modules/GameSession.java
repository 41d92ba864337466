package modules;

import app.io2.GameScreen;
import app.io2.TradePanel;

/**
 * The name AutoPickup gives the open trade.
 */
final class GameSession {
    static TradePanel current() {
        return GameScreen.trade;
    }
}
