/*
 * Polls the host session until it stops running, draining its pending items one at a time to
 * processing whenever it is idle, then sleeping ten milliseconds.
 */
package io;

import app.io.ByteStreamHolder;
import app.io2.Session;
import app.io2.Task;

public final class Pump

	implements Runnable

{

	final Session host;

	public Pump(Session host)
	{
		this.host = host;
		Session.attach(host,new Task());
	}
	
	@Override
	public final void run()
	{
		while(host.running)
		try
		{
			// drain the pending items in order while the host is ready
			if (host.idle)
			while (Host.pending(host).size()>0)
			{
				Ticker.tick();

				ByteStreamHolder item = (ByteStreamHolder)Host.pending(host).elementAt(0);

				Host.pending(host).removeElementAt(0);

				Host.process(host,item);
			}

			try { Thread.sleep(10); } catch (InterruptedException e) {}
		}
		catch (Exception e)
		{
			// Failures are only logged; the outer loop keeps polling.
			e.printStackTrace();
		}
	}

	
}
