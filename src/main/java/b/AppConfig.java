package b;

import app.io2.GameCanvas;
import app.io2.Script;
import app.io2.Static;

public final class AppConfig {
	
	private static int backgroundIndex = 0;
	public static boolean locdoOne;
	public static boolean locdoTwo;
	public static boolean glv;
	public static int nextMapId;
	public static boolean hsl;
	
	static {
		Static.regClass(78);
		cinitclone();
	}
	
	/**
	 * reads the startup settings into the flags, offset and background index
	 */
	public static void cinitclone(){
		hasFlag("adv");
		nextMapId = 1;
		// -1 means no background; it stays so unless "background" parses as a number.
		backgroundIndex = -1;
		glv = hasFlag("glv");
		if(Settings.getInt("locdo") == 1){
			locdoOne = true;
		}
		if(Settings.getInt("locdo") == 2){
			locdoTwo = true;
		}
		hsl = hasFlag("hsl");
		String nextMap = Settings.getString("nextmap");
		if(nextMap != null){
			try{
				// A missing or non-numeric "nextmap" leaves nextMapId at 1.
				nextMapId = Integer.parseInt(nextMap);
			}catch(NumberFormatException e){/**/}
		}
		String background = Settings.getString("background");
		if(background != null){
			try{
				backgroundIndex = Integer.parseInt(background);
			}catch(NumberFormatException e){/**/}
		}
	}
	
	public static void reserved(){
		
	}
	
	/**
	 * shows the part of the text before the first space when it ends with the suffix
	 */
	public static void showEntry(String text){
		if(text.endsWith(Tokens.suffix)){
			// The text must contain a space here, or substring gets -1 and throws.
			int index = text.indexOf(" ");
			Alerts.show(text.substring(0, index));
			try{
				Thread.sleep(100L);
			}catch(Exception e){/**/}
		}
	}

	/**
	 * draws the background over the whole screen, unless none is set (-1)
	 */
	public static boolean drawBackground(Script target){
		boolean hasBackground = backgroundIndex != -1;
		if(hasBackground){
			target.seek(backgroundIndex);
			target.play(0,0,GameCanvas.instance.getDisplayWidth(), GameCanvas.instance.getDisplayHeight());
		}
		return hasBackground;
	}
	
	private static boolean hasFlag(String key){
		// Only the exact value 1 counts as set.
		return Settings.getInt(key) == 1;
	}
	
	public static void clears(){
		// 0 is a drawable index, so drawBackground still draws after this; only -1 skips drawing.
		backgroundIndex = 0;
		locdoOne = false;
		locdoTwo = false;
		glv = false;
		nextMapId = 0;
		hsl = false;
	}
}
