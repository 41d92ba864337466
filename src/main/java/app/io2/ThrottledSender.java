package app.io2;

import java.util.Enumeration;
import java.util.Hashtable;

public final class ThrottledSender
    implements Runnable
{
	private final String key;
	private final StringVector callback;
	public static Hashtable pending;

	public ThrottledSender(String key, StringVector callback)
	{
		this.key = key;
		this.callback = callback;
	}

	public final void start()
	{
		new Thread(this).start();
	}

	@Override
	public final void run()
	{
		// True when this key has no entry, or only one older than ten seconds.
		boolean allowed;
		synchronized(pending)
		{
 
			if(pending.isEmpty())
				allowed = true; else
			{
				allowed = !pending.containsKey(key);
				// drop entries older than ten seconds; an expired entry for this key allows sending again
				Enumeration keys = pending.keys();
				while(keys.hasMoreElements()) 
				{
					String entryKey = (String)keys.nextElement();
 
					try
					{
						// An entry whose value is not a number is skipped and never removed.
						long time = Long.parseLong((String)pending.get(entryKey));
						if((System.currentTimeMillis() - time) <= 10000L)
							continue;
						if(!allowed && entryKey.equals(key))
							allowed = true;
					}
					catch(NumberFormatException e)
					{
						continue;
					}
					try
					{
						pending.remove(entryKey);
					}
					catch(NumberFormatException nfe){}
				}
			}
			
			if(!allowed)
				return;

			if(callback == null || callback.isEmpty())
				return;
			// Stamped before sending, so a writer for the same key that runs while this one waits
			// between items finds the entry; a null or empty callback leaves no entry.
			pending.put(key, String.valueOf(System.currentTimeMillis()));
			for(int i = 0; i < callback.size(); i++)
			{
				String data = (String)callback.elementAt(i);
				MessageSender.send(key, data);
				try
				{
					// Waiting releases the lock on pending for up to 100 ms, so other writers can
					// run between items.
					pending.wait(100L);
					continue;
				}
				catch(InterruptedException interruptedexception) { }
			}
		}
	}

	public static void clears()
	{
		pending = null;
	}

	static 
	{
		Static.regClass(59);
		cinitclone();
	}

	public static void cinitclone()
	{
		pending = new Hashtable();
	}
}
