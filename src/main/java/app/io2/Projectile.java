/*
 * Moves a projectile in two stages. While state is 1 to 3 it arcs: each step adds 2 to velocityY
 * and damps velocityX toward the range -2 to 2. When velocityY becomes exactly 6, it re-aims at
 * the stored target at speed 11 and leaves the arc. In any other state it homes in on the first
 * character in GameScreen.chars, speeding up by 1 each step, and removes itself from
 * Game.projectiles once inside that character's box.
 */
package app.io2;

public final class Projectile {
    private static int[] timings;
    private int targetX;
    private int velocityY;
    private int x;
    private int y;
    private int speed;
    private int state;
    private int counter;
    private int targetY;
    private int velocityX;

    static {
        Static.regClass(56);
        cinitclone();
    }

    public static void cinitclone() {
        timings = new int[]{4,
                1, 4};
    }

    public final void update() {
        if (state > 0
                && state < 4) {
            x += velocityX;
            y += velocityY;
            velocityY += 2;
            // Horizontal speed falls by 1 per step until it is within -2 to 2, so 5 becomes 4, 3,
            // then 2 and stays there.
            if (velocityX
                    < -2) {
                velocityX++;
            }
            if (velocityX
                    > 2) {
                velocityX--;
            }
            if (velocityY
                    == 6) {
                // State 2 leaves the arc as 0 and states 1 and 3 leave it as 4; both values then
                // take the homing branch.
                if (state
                        == 2) {
                    state = 0;
                } else {
                    state = 4;
                }
                speed = 11;
                // re-aim at the stored target position
                velocityX = MathUtil.scaleX(MathUtil.angleTo(targetX
                        - x,
                        targetY
                        - y),
                        speed);
                velocityY = MathUtil.scaleY(MathUtil.angleTo(targetX
                        - x,
                        targetY
                        - y),
                        speed);
            }
        } else {
            // The target is read afresh each step, so the projectile follows a moving character;
            // chars must hold at least one entry.
            Char target = (Char) GameScreen.chars.elementAt(0);
            targetX = target.cx;
            targetY = target.cy
                    - target.halfHeight;
            x += velocityX;
            y += velocityY;
            speed++;
            // home in on the target, accelerating each step
            velocityX = MathUtil.scaleX(MathUtil.angleTo(targetX
                    - x,
                    targetY
                    - y),
                    speed);
            velocityY = MathUtil.scaleY(MathUtil.angleTo(targetX
                    - x,
                    targetY
                    - y),
                    speed);
            counter++;
            // counter cycles from 0 to timings[0] - 1, here 0 to 3.
            if (counter
                    == timings[0]) {
                counter = 0;
            }
            // remove once inside the target's bounds
            if (x
                    < targetX
                    + target.halfWidth
                    && x
                    > targetX
                    - target.halfWidth
                    && y
                    < targetY
                    + target.halfHeight
                    && y
                    > targetY
                    - target.halfHeight) {
                Game.projectiles.removeElement(this);
            }
        }
    }

    public static void clears() {
        timings = null;
    }
}
