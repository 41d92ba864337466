package c;

import app.io2.AutoConfig;
import app.io2.Char;

/**
 * Points Auto PK at its target: the nearest character to attack, else where the player stands.
 */
final class Controller {
    static void tick() {
        if (AutoConfig.currentAuto instanceof Task) {
            Task task = (Task) AutoConfig.currentAuto;
            Char target = Task.target();
            Char at = target != null ? target : Char.getMyChar();
            task.targetX = at.cx;
            task.targetY = at.cy;
        }
    }
}
