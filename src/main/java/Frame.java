/*
 * A projectile that first rises on a damped, gravity-pulled arc, then homes on the first entry of
 * GameScreen.chars with speed growing each step, removing itself from Game.projectiles once inside
 * that character's box.
 */
import app.io2.Char;
import app.io2.Game;
import app.io2.GameScreen;
import app.io2.Static;

public final class Frame
{
	private static int[] table;
	private int targetX;
	private int vy;
	private int x;
	private int y;
	private int speed;
	private int state;
	private int frameIndex;
	private int targetY;
	private int vx;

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
		// States 1 to 3 run a fixed opening climb; any other value homes on the first target.
		if(state > 0 && state < 4)
		{
			x += vx;
			y += vy;
			// vy grows by 2 per step, so the arc ends when vy reaches 6; starting at -4, that
			// takes five steps.
			vy += 2;
			if(vx < -2)
				vx++;
			if(vx > 2)
				vx--;
			if(vy == 6)
			{
				// State 2 becomes 0 and states 1 and 3 become 4; both fall into the homing branch
				// next step.
				if(state == 2)
					state = 0;
				else
					state = 4;
				speed = 11;
				vx = Trig.xComponent(Trig.angleTo(targetX - x, targetY - y), speed);
				vy = Trig.yComponent(Trig.angleTo(targetX - x, targetY - y), speed);
			}
		}
		else
		{
			// head for the first target
			Char target = (Char)GameScreen.chars.elementAt(0);
			targetX = target.cx;
			targetY = target.cy - target.halfHeight;
			x += vx;
			y += vy;
			// Speed rises by one each step, so homing accelerates.
			speed++;
			vx = Trig.xComponent(Trig.angleTo(targetX - x, targetY - y), speed);
			vy = Trig.yComponent(Trig.angleTo(targetX - x, targetY - y), speed);
			frameIndex++;
			// table[0] is 4, so frameIndex cycles through 0 to 3.
			if(frameIndex == table[0])
				frameIndex = 0;
			// drop out once inside the target's bounds
			if(x < targetX + target.halfWidth
					&& x > targetX - target.halfWidth
					&& y < targetY + target.halfHeight
					&& y > targetY - target.halfHeight)
				Game.projectiles.removeElement(this);
		}
	}

	/**
	 * table stays null until cinitclone runs again.
	 */
	public static void clears()
	{
		table = null;
	}
}
