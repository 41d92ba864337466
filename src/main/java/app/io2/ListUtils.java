package app.io2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ListUtils
{

    public static void pause(long millis)
    {
        try
        {
            // Interrupts and negative delays are swallowed, so the pause can end early.
            Thread.sleep(millis);
        }
        catch (Exception ex)
        {
            // nothing to handle
        }
    }


    /**
     * find the index of a value in a vector
     *
     * @param value
     * @return the index or -1 if not found
     */
    public static int indexOfValue (String value)
    {
        // First match wins on duplicates; a null value matches nothing.
        for (int i=0; i<ListData.accounts.size(); i++)
            if (((String) ListData.accounts.elementAt(i)).equals(value))
                return i;
        return -1;
    }


    /**
     * save the current lists as record stores
     */
    public static void saveLists ()
    {
        // compile accounts list into a segment
        ByteArrayOutputStream accountBytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(accountBytes);

        // initial integer
        try
        {
            // Layout is a count then that many UTF strings; readers of "List_acc" must follow this
            // order.
            out.writeInt(ListData.accounts.size());
            for (int i=0; i<ListData.accounts.size(); i++)
                out.writeUTF((String) ListData.accounts.elementAt(i));
            out.flush();
            accountBytes.flush();

            // store resulting segment
            Storage.store("List_acc", accountBytes.toByteArray());
        }
        catch (Exception ex)
        {
            // error storing segment
        }

        // compile second list into a segment
        ByteArrayOutputStream coinBytes = new ByteArrayOutputStream();
        DataOutputStream coinOut = new DataOutputStream(coinBytes);

        // initial integer
        try
        {
            // Stored apart from accounts, so an earlier failure doesn't stop this; a null element
            // aborts it.
            coinOut.writeInt(ListData.secondList.size());
            for (int i=0; i<ListData.secondList.size(); i++)
                coinOut.writeInt((Integer) ListData.secondList.elementAt(i));
            coinOut.flush();
            coinBytes.flush();

            // store resulting segment
            Storage.store("List_second", coinBytes.toByteArray());
        }
        catch (Exception ex)
        {
            // error storing segment
        }
    }

}
