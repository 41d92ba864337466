/*
 * Holds a one-byte packet code with either an in-memory output stream for writing or an input
 * stream over received bytes, depending on the constructor; the reading constructor also passes
 * the code and bytes to PacketHooks.onRead.
 */
package io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketWriter
{
	public byte value;
	ByteArrayOutputStream buffer = null;
	DataOutputStream output = null;
	private ByteArrayInputStream source = null;
	DataInputStream input = null;

	/**
	 * Leaves every stream null, so getInput returns null and close does nothing.
	 */
	public PacketWriter()
	{
	}

	public PacketWriter(byte code)
	{
		value = code;
		buffer = new ByteArrayOutputStream();
		output = new DataOutputStream(buffer);
	}

	public PacketWriter(byte code, byte[] bytes)
	{
		value = code;
		source = new ByteArrayInputStream(bytes);
		input = new DataInputStream(source);

		// Pass the incoming packet type and data on
		PacketHooks.onRead(code, bytes);
	}
	
	public final void close()
	{
		try
		{
			// Each stream is null-checked because only one of them is set by either constructor.
			if (this.input != null)
				this.input.close();

			if (this.output != null)
				this.output.close();
		}
		catch (IOException e)
		{
		}
	}
	
	public final DataInputStream getInput()
	{
		return (input);
	}
}
