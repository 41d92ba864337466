/*
 * Loops while the session runs, emptying its pending queue front to back into Session.release
 * whenever the session is idle; the constructor attaches a Task to the session beforehand.
 */
package app.io2;

import app.io.ByteStreamHolder;

public final class PacketPump implements Runnable {
	final Session session;

	public PacketPump(final Session session) {
		this.session = session;
		Session.attach(session, new Task());
	}

	/**
	 * Drains the session's pending entries whenever it is idle, polling every 10 ms.
	 */
	@Override
	public final void run() {
		while (session.running) {
			try {
				if (session.idle) {
					while (Session.pending(session).size() > 0) {
						Diagnostics.onPacket();
						final ByteStreamHolder entry = (ByteStreamHolder) Session.pending(session).elementAt(0);
						Session.pending(session).removeElementAt(0);
						Session.release(session, entry);
					}
				}
				try {
					Thread.sleep(10);
				} catch (final InterruptedException e) {
				}
			} catch (final Exception e) {
				// Any exception is printed and the loop keeps going.
				e.printStackTrace();
			}
		}
	}
}
