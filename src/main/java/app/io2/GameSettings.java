/*
 * Reads start-up settings from Prefs into static fields and offers helpers that act on them. The
 * static block registers the class and then runs cinitclone, so the fields are filled before any
 * other use of the class. tryRead plays the stored background through a Script, clears resets
 * every field, and readEntry loads an entry through the current Engine.
 */
package app.io2;

public final class GameSettings
{

    static
    {
        Static.regClass(78);
        GameSettings.cinitclone();
    }

    /**
     * A value of -1 means no background is set, and tryRead does nothing in that case.
     */
    private static int backgroundId;
    public static boolean locdoOne;
    public static boolean locdoTwo;
    public static boolean glvEnabled;
    public static int startLevel;
    public static boolean hslEnabled;

    public static void cinitclone()
    {
        // result is not used
        GameSettings.keyIsOne("adv");
        // Defaults are set before parsing, so a missing or unparsable nextmap or background leaves
        // startLevel 1 and backgroundId -1.
        GameSettings.startLevel = 1;
        GameSettings.backgroundId = -1;

        GameSettings.glvEnabled = GameSettings.keyIsOne("glv");
        // Only the values 1 and 2 set a flag, so one call never sets both, and any other value
        // leaves both false.
        if(Prefs.getInt("locdo") == 1)
        {
            GameSettings.locdoOne = true;
        }

        if(Prefs.getInt("locdo") == 2)
        {
            GameSettings.locdoTwo = true;
        }

        GameSettings.hslEnabled = GameSettings.keyIsOne("hsl");

        String nextMap = Prefs.getString("nextmap");
        if(nextMap != null)
        {
            try
            {
                GameSettings.startLevel = Integer.parseInt(nextMap);
            }
            catch(NumberFormatException ex)
            {
            }
        }
        String background = Prefs.getString("background");
        if(background != null)
        {
            try
            {
                GameSettings.backgroundId = Integer.parseInt(background);
            }
            catch(NumberFormatException ex)
            {
            }
        }
    }

    public static void placeholder()
    {
    }

    public static void readEntry(String mapBagEntry)
    {
        // Only the text before the first space is passed to load, and then the thread pauses 100
        // ms, ignoring any interruption.
        if(mapBagEntry.endsWith(Tokens.suffix))
        {
            int spaceIndex = mapBagEntry.indexOf(" ");
            Engine.current().load(mapBagEntry.substring(0, spaceIndex));
            try
            {
                Thread.sleep(100);
            }
            catch(Exception e)
            {
            }
        }
    }

    public static boolean tryRead(Script script)
    {
        boolean result = false;
        // For backgroundId 3, the script seeks to 3, plays over the whole display from the origin,
        // and the method returns true.
        if(backgroundId != -1)
        {
            script.seek(backgroundId);
            script.play(0, 0, GameCanvas.instance.getDisplayWidth(), GameCanvas.instance.getDisplayHeight());
            result = true;
        }
        return result;
    }

    private static boolean keyIsOne(String key)
    {
        return Prefs.getInt(key) == 1;
    }

    public static void clears()
    {
        // Sets backgroundId to 0, not the -1 that cinitclone uses for none, so tryRead afterwards
        // seeks 0 and returns true.
        backgroundId = 0;
        locdoOne = false;
        locdoTwo = false;
        glvEnabled = false;
        startLevel = 0;
        hslEnabled = false;
    }
}
