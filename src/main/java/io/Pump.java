package io;

public final class Pump

	implements Runnable

{

	final Host host;

	public Pump(Host host)
	{
		this.host = host;
		Host.queue(host,new Job());
	}
	
	@Override
	public final void run()
	{
		while(host.running)
		try
		{
			// drain the pending items in order while the host is ready
			if (host.ready)
			while (Host.pending(host).size()>0)
			{
				Ticker.tick();

				Item item = (Item)Host.pending(host).elementAt(0);

				// Removed before processing, so an item that throws is dropped, not retried.
				Host.pending(host).removeElementAt(0);

				Host.process(host,item);
			}

			// Pause keeps the polling loop from spinning.
			try { Thread.sleep(10); } catch (InterruptedException e) {}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
}
