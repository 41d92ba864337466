import app.io2.Char;
import app.io2.Game;
import app.io2.GameScreen;
import app.io2.Static;

public final class Frame
{
	private static int[] table;
	private int phase;
	private int cursor;
	private int delta;
	private int index;
	private int score;
	private int total;
	private int level;
	private int limit;
	private int stepCount;

	static
	{
		Static.regClass(56);
		cinitclone();
	}

	public static void cinitclone()
	{
		table = new int[]
		{
			4, 1, 4
		};
	}

	public final void step()
	{
		// Totals 1 to 3 run a fixed opening climb; any other value homes on the first target.
		if(total > 0 && total < 4)
		{
			delta += stepCount;
			index += cursor;
			cursor += 2;
			if(stepCount < -2)
				stepCount++;
			if(stepCount > 2)
				stepCount--;
			// Only an exact 6 ends the climb; counting up from 0 by 2, that is the third step.
			if(cursor == 6)
			{
				if(total == 2)
					total = 0;
				else
					total = 4;
				score = 11;
				stepCount = Trig.xComponent(Trig.angleTo(phase - delta, limit - index), score);
				cursor = Trig.yComponent(Trig.angleTo(phase - delta, limit - index), score);
			}
		}
		else
		{
			// head for the first target
			Char target = (Char)GameScreen.chars.elementAt(0);
			phase = target.cx;
			// Aim at the target's top edge; the exit box below is centred there.
			limit = target.cy - target.halfHeight;
			delta += stepCount;
			index += cursor;
			// Homing speed grows by one each step.
			score++;
			stepCount = Trig.xComponent(Trig.angleTo(phase - delta, limit - index), score);
			cursor = Trig.yComponent(Trig.angleTo(phase - delta, limit - index), score);
			level++;
			if(level == table[0])
				level = 0;
			// drop out once inside the target's bounds
			if(delta < phase + target.halfWidth
					&& delta > phase - target.halfWidth
					&& index < limit + target.halfHeight
					&& index > limit - target.halfHeight)
				Game.projectiles.removeElement(this);
		}
	}

	public static void clears()
	{
		table = null;
	}
}
