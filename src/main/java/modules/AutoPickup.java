/*
 * Keeps the player in the map and zone recorded at construction and answers trades there. Each
 * execute call does one step: it pauses when the player should be skipped, travels back if
 * elsewhere, or, during a trade, sends a 12-slot array of null items and polls every 100 ms until
 * isFriendLock is 1, then finishes and waits for trading to end.
 */
package modules;

import app.io2.GameScreen;
import app.io2.Item;
import app.io2.TileMap;

public final class AutoPickup
        extends Feature {
	AutoPickup() {
		super.reset();
		// Recorded once here, so the target is wherever the player stood when create was called.
		targetMapId = TileMap.mapID;
		targetZoneId = TileMap.zoneID;
	}

	@Override
	public final void execute() {
		if (Feature.shouldSkip(Player.current())) {
			if (app.io2.Char.autoPause) {
				// Stops only when autoPause is set; otherwise skipped calls do nothing.
				Feature.setStopped(true);
			}
		} else if (targetMapId == TileMap.mapID
				&& targetZoneId == TileMap.zoneID) {
			if (GameScreen.isTrading) {
				GameSession.current().currentTab = 0;
				GameScreen.tradeItems = new Item[12];
				Service.getInstance()
						.sendItems(0,
						GameScreen.tradeItems);
				// State goes to 1 once the offer is sent and to 2 after finish, marking the
				// trade's progress.
				GameSession.current().state = 1;
				do {
					// Wait for the server to answer, then stay idle until the session stops
					if (GameSession.current().isFriendLock
							== 1) {
						Service.getInstance()
								.finish();
						GameSession.current().state = 2;
						while (GameScreen.isTrading) {
							Utils.sleep(100L);
						}
						return;
					}
					Utils.sleep(100L);
				} while (GameScreen.isTrading);
			}
		} else {
			// Trades are ignored while away; this call only heads back.
			travelTo(targetMapId,
					targetZoneId,
					-1, -1);
		}
	}

	public static AutoPickup create() {
		return new AutoPickup();
	}

	@Override
	public final String toString() {
		return "Auto Nhận Đồ";
	}
}
