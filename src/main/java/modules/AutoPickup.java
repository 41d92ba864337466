package modules;

public final class AutoPickup
        extends Feature {
	/**
	 * Captures the current map and zone; execute travels back here before acting.
	 */
	AutoPickup() {
		super.reset();
		targetMapId = MapState.mapId;
		targetZoneId = MapState.zoneId;
	}

	@Override
	public final void execute() {
		if (Feature.shouldSkip(Player.current())) {
			if (Player.autoStopEnabled) {
				Feature.setStopped(true);
			}
		} else if (targetMapId == MapState.mapId
				&& targetZoneId == MapState.zoneId) {
			if (GameSession.running) {
				GameSession.current().progress = 0;
				// Sends twelve fresh empty slots, replacing the session's previous array.
				GameSession.slots = new Item[12];
				Service.getInstance()
						.sendItems(0,
						(Item[]) GameSession.slots);
				GameSession.current().stage = 1;
				// Polls every 100 ms until responseStatus is 1 or the session stops.
				do {
					// Wait for the server to answer, then stay idle until the session stops
					if (GameSession.current().responseStatus
							== 1) {
						Service.getInstance()
								.finish();
						GameSession.current().stage = 2;
						while (GameSession.running) {
							Utils.sleep(100L);
						}
						return;
					}
					Utils.sleep(100L);
				} while (GameSession.running);
			}
		} else {
			travelTo(targetMapId,
					targetZoneId,
					-1, -1);
		}
	}

	@Override
	public final String toString() {
		return "Auto Nhận Đồ";
	}
}
