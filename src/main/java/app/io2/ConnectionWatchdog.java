package app.io2;

public final class ConnectionWatchdog implements Runnable
{
	private final Session session;

	ConnectionWatchdog(Session session)
	{
		this.session = session;
	}

	@Override
	public final void run()
	{
		try
		{
			// An interrupt only ends the wait early; the running check still happens.
			Thread.sleep(20000);
		}
		catch (InterruptedException ex)
		{
		}

		// Tear this connection down if it is still connecting after the wait
		if (session.started)
		{
			try
			{
				// A failed close is ignored so the flags still get reset.
				session.reader.close();
			}
			catch (Exception ex)
			{
			}

			Session.timedOut = true;
			Session.running = false;
			session.started = false;

			session.listener.onConnectFailed();
		}
	}
}
