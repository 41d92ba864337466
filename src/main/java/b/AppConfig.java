package b;

import app.io2.GameCanvas;
import app.io2.Script;
import app.io2.Static;

public final class AppConfig {
	
	private static int cursor2 = 0;
	public static boolean locdoOne;
	public static boolean locdoTwo;
	public static boolean glv;
	public static int offset;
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
		offset = 1;
		// -1 means no background; it stays so unless "background" parses as a number.
		cursor2 = -1;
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
				// A missing or non-numeric "nextmap" leaves offset at 1.
				offset = Integer.parseInt(nextMap);
			}catch(NumberFormatException e){/**/}
		}
		String string = Settings.getString("background");
		if(string != null){
			try{
				cursor2 = Integer.parseInt(string);
			}catch(NumberFormatException e){/**/}
		}
	}
	
	public static void reserved(){
		
	}
	
	/**
	 * shows the part of the text before the first space when it ends with the suffix
	 */
	public static void stub(String text){
		if(text.endsWith(Tokens.suffix)){
			// The text must contain a space here, or substring gets -1 and throws.
			int index = text.indexOf(" ");
			Alerts.show(text.substring(0, index));
			try{
				Thread.sleep(100L);
			}catch(Exception k){/**/}
		}
	}

	/**
	 * draws the background over the whole screen, unless none is set (-1)
	 */
	public static boolean drawFrame(Script target){
		boolean b = cursor2 != -1;
		if(b){
			target.seek(cursor2);
			target.play(0,0,GameCanvas.instance.getDisplayWidth(), GameCanvas.instance.getDisplayHeight());
		}
		return b;
	}
	
	private static boolean hasFlag(String string){
		// Only the exact value 1 counts as set.
		return (Settings.getInt(string) == 1) ? true : false;
	}
	
	public static void clears(){
		// 0 is a drawable index, so drawFrame still draws after this; only -1 skips drawing.
		cursor2 = 0;
		locdoOne = false;
		locdoTwo = false;
		glv = false;
		offset = 0;
		hsl = false;
	}
}
