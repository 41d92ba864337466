/*
 * Pairs a message code byte with in-memory data streams, either reading a given byte array through
 * a DataInputStream or writing into a growable buffer through a DataOutputStream. Callers read via
 * getInput or write to out, then call close.
 */
package app.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.io2.MessageHandler;

public final class ByteStreamHolder
{

    /**
     * Leaves value at zero and every stream null, so close does nothing.
     */
    public ByteStreamHolder()
    {
        byteIn = null;
        input = null;
    }

    /**
     * Write mode: bytes written through out collect in byteOut, and input stays null.
     */
    public ByteStreamHolder(byte code)
    {
        byteIn = null;
        input = null;
        value = code;
        byteOut = new ByteArrayOutputStream();
        out = new DataOutputStream(byteOut);
    }

    /**
     * Read mode over data; out stays null. The streams are set up before MessageHandler.handle
     * runs.
     */
    public ByteStreamHolder(byte code, byte data[])
    {
        byteIn = null;
        input = null;
        value = code;
        byteIn = new ByteArrayInputStream(data);
        input = new DataInputStream(byteIn);
        MessageHandler.handle(code, data);
    }

    /**
     * Null unless the byte-array constructor was used.
     */
    public final DataInputStream getInput()
    {
        return input;
    }

    public final void close()
    {
        try
        {
            // An IOException from closing input skips closing out, and the exception is
            // discarded.
            if(input != null)
                input.close();
            if(out != null)
                out.close();
        }
        catch(IOException e) { }
    }

    public byte value;
    public ByteArrayOutputStream byteOut = null;
    private ByteArrayInputStream byteIn;
    public DataInputStream input;
    public DataOutputStream out = null;
}
