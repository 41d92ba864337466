/*
 * Lets worker threads block on one shared lock for a fixed time, and lets other code end that wait
 * early. The limits are 3 s for delay; 2 s for pause, hold, linger, stall and awaitShort; 0.5 s
 * for awaitBrief and nap; 7 s for awaitMedium; 20 s for awaitLong; and none for awaitIndefinitely.
 * Each end method calls notifyAll on that same lock, so ending one kind of wait also wakes every
 * thread sitting in any other wait. Two further checks match Targets.names against the characters
 * in GameScreen.chars.
 */
package app.io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Static;

/**
 * Shared monitor for timed waits. Each wait method raises its own flag before
 * waiting on the lock, and the matching end method only notifies while that flag is set.
 */
public final class ResponseWaiter {
    private static boolean standbyWaiting;
    private static boolean resting;
    private static boolean holding;
    public static boolean halted;
    public static boolean waitingBrief;
    private static boolean waitingShort;
    /**
     * This is the monitor every wait and end method uses. cinitclone creates it and clears sets it
     * to null, so between clears and the next cinitclone each such call throws
     * NullPointerException.
     */
    private static Object lock;
    private static boolean waitingIndefinitely;
    private static boolean stalling;
    private static boolean parked;
    private static boolean waitingLong;
    private static boolean delaying;
    private static boolean dormant;
    private static boolean pausing;
    private static boolean napping;
    private static boolean waitingMedium;
    private static boolean lingering;

    static {
        // Runs once at class load, and cinitclone must follow it so that lock exists before the
        // first wait.
        Static.regClass(80);
        cinitclone();
    }

    public static void cinitclone() {
        halted = false;
        waitingBrief = false;
        lingering = false;
        holding = false;
        stalling = false;
        resting = false;
        pausing = false;
        waitingShort = false;
        waitingIndefinitely = false;
        waitingMedium = false;
        parked = false;
        delaying = false;
        standbyWaiting = false;
        waitingLong = false;
        napping = false;
        dormant = false;
        lock = new Object();
    }

    /**
     * The flag stays raised after a timeout, and only endDelay or releaseAll lowers it. An
     * endDelay that runs before the flag is raised does nothing, so the wait then takes its full 3
     * s. An interrupt ends the wait early and is swallowed.
     */
    public static void delay() {
        synchronized (lock) {
            delaying = true;
            try {
                lock.wait(3000L);
            } catch (InterruptedException e) {}
        }
    }

    public static void pause() {
        synchronized (lock) {
            pausing = true;
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
    }

    // Wakes every waiter and clears all wait flags.
    public static void releaseAll() {
        // notifyAll runs first, inside the lock, and the flags are lowered after it, outside the
        // lock. Runner.wake then unpauses the current auto through AutoTask.setStopped(false).
        synchronized (lock) {
            lock.notifyAll();
        }
        waitingBrief = false;
        lingering = false;
        holding = false;
        stalling = false;
        resting = false;
        pausing = false;
        waitingIndefinitely = false;
        waitingShort = false;
        halted = false;
        waitingMedium = false;
        parked = false;
        delaying = false;
        standbyWaiting = false;
        waitingLong = false;
        napping = false;
        Runner.waiting = false;
        Runner.wake();
    }

    public static void endLong() {
        // Does nothing unless awaitLong raised the flag and nothing has lowered it since. When it
        // does notify, notifyAll still wakes every other waiter on the lock.
        if (waitingLong) {
            synchronized (lock) {
                lock.notifyAll();
            }
            waitingLong = false;
        }
    }

    /**
     * Waits for the server's answer to a request, at most 7 s; the answer ends the wait (endMedium).
     */
    public static void waitForResponse() {
        // The boolean from awaitMedium is dropped, so the caller cannot tell an answer from a
        // timeout.
        awaitMedium();
    }

    public static void printNotifyDv() {
        System.out.println("NotifyDV");
    }

    public static void hold() {
        synchronized (lock) {
            holding = true;
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
    }

    public static void linger() {
        synchronized (lock) {
            lingering = true;
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
    }

    // Returns false when the wait ran out without a notification.
    public static boolean awaitLong() {
        // The start time is taken before entering the lock, so time spent acquiring it also
        // counts. Being woken after 5000 ms gives true, while a full timeout gives about 20000 ms
        // and false. An interrupt also ends the wait early and returns true.
        long start = System.currentTimeMillis();
        synchronized (lock) {
            waitingLong = true;
            try {
                lock.wait(20000L);
            } catch (InterruptedException e) {}
        }
        return System.currentTimeMillis() - start < 20000L;
    }

    public static void endStandby() {
        if (standbyWaiting) {
            synchronized (lock) {
                lock.notifyAll();
            }
            standbyWaiting = false;
        }
    }

    /**
     * Raises no flag, so no end method belongs to it. It still ends early when releaseAll or
     * another wait's end method notifies, or on an interrupt.
     */
    public static void waitTwoSeconds() {
        synchronized (lock) {
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
    }

    /**
     * Returns at once when Targets.current is null. Otherwise it checks allTargetsNearby and then
     * calls Sleeper.pause(2000L), repeating until the check passes or 200000 ms have elapsed. The
     * last pause can carry it slightly past that limit.
     */
    public static void awaitTargetsNearby(long millis) {
        if (Targets.current != null) {
            long start = System.currentTimeMillis();
            while (!allTargetsNearby()
                    && System.currentTimeMillis() - start < 200000L) {
                Sleeper.pause(2000L);
            }
        }
    }

    /**
     * Uses the same measure as awaitLong with a 500 ms limit: woken after 120 ms gives true, a
     * full timeout gives false.
     */
    public static boolean awaitBrief() {
        long start = System.currentTimeMillis();
        synchronized (lock) {
            waitingBrief = true;
            try {
                lock.wait(500L);
            } catch (InterruptedException e) {}
        }
        return System.currentTimeMillis() - start < 500L;
    }

    /**
     * Has no time limit and returns on an interrupt or on any notifyAll on the lock, whether from
     * endIndefinite, releaseAll or another end method.
     */
    public static void awaitIndefinitely() {
        synchronized (lock) {
            waitingIndefinitely = true;
            try {
                lock.wait();
            } catch (InterruptedException e) {}
        }
    }

    public static void nap() {
        synchronized (lock) {
            napping = true;
            try {
                lock.wait(500L);
            } catch (InterruptedException e) {}
        }
    }

    /**
     * Uses the same measure with a 7 s limit; for example, an endMedium after 3000 ms gives true.
     */
    public static boolean awaitMedium() {
        long start = System.currentTimeMillis();
        synchronized (lock) {
            waitingMedium = true;
            try {
                lock.wait(7000L);
            } catch (InterruptedException e) {}
        }
        return System.currentTimeMillis() - start < 7000L;
    }

    public static void endIndefinite() {
        if (waitingIndefinitely) {
            synchronized (lock) {
                lock.notifyAll();
            }
            waitingIndefinitely = false;
        }
    }

    public static void endLinger() {
        if (lingering) {
            synchronized (lock) {
                lock.notifyAll();
            }
            lingering = false;
        }
    }

    public static void endNap() {
        if (napping) {
            synchronized (lock) {
                lock.notifyAll();
            }
            napping = false;
        }
    }

    public static void skip() {}

    public static void endStall() {
        if (stalling) {
            synchronized (lock) {
                lock.notifyAll();
            }
            stalling = false;
        }
    }

    public static void endPause() {
        if (pausing) {
            synchronized (lock) {
                lock.notifyAll();
            }
            pausing = false;
        }
    }

    public static void pass() {}

    // True only if every target name is in the world list, has a position and lies within 100 of the player.
    public static boolean allTargetsNearby() {
        int i = 0;
        // An empty names list skips the loop and gives true, while any name checked against an
        // empty GameScreen.chars gives false.
        while (i < Targets.names.size()) {
            String name = (String) Targets.names.elementAt(i);
            int j = 0;
            while (true) {
                if (j >= GameScreen.chars.size()) {
                    return false;
                }
                Char entity = (Char) GameScreen.chars.elementAt(j);
                // The first character whose name matches decides; if it is too far away, later
                // characters with the same name are never tried.
                if (entity.cName.equals(name)) {
                    if (entity != null) {
                        // A distance of exactly 100 passes, and anything above fails at once.
                        if (Geometry.distance(Char.getMyChar().cx,
                                Char.getMyChar().cy,
                                entity.cx,
                                entity.cy)
                                > 100) {
                            return false;
                        }
                        i++;
                        break;
                    }
                    return false;
                }
                j++;
            }
        }
        return true;
    }

    public static void endShort() {
        if (waitingShort) {
            synchronized (lock) {
                lock.notifyAll();
            }
            waitingShort = false;
        }
    }

    public static void releaseHold() {
        if (holding) {
            synchronized (lock) {
                lock.notifyAll();
            }
            holding = false;
        }
    }

    public static boolean awaitShort() {
        long start = System.currentTimeMillis();
        synchronized (lock) {
            waitingShort = true;
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
        return System.currentTimeMillis() - start < 2000L;
    }

    public static void stall() {
        synchronized (lock) {
            stalling = true;
            try {
                lock.wait(2000L);
            } catch (InterruptedException e) {}
        }
    }

    public static void endMedium() {
        if (waitingMedium) {
            synchronized (lock) {
                lock.notifyAll();
            }
            waitingMedium = false;
        }
    }

    public static void endDelay() {
        if (delaying) {
            synchronized (lock) {
                lock.notifyAll();
            }
            delaying = false;
        }
    }

    public static void endBrief() {
        if (waitingBrief) {
            synchronized (lock) {
                lock.notifyAll();
            }
            waitingBrief = false;
        }
    }

    // True only if every target name appears in the world list.
    public static boolean allTargetsPresent() {
        // Names are compared with equals and must match exactly, and an empty names list gives
        // true.
        for (int i = 0; i
                < Targets.names.size(); i++) {
            String name = (String) Targets.names.elementAt(i);
            int j = 0;
            while (true) {
                if (j >= GameScreen.chars.size()) {
                    return false;
                }
                if (((Char) GameScreen.chars.elementAt(j)).cName
                        .equals(name)) {
                    break;
                }
                j++;
            }
        }
        return true;
    }

    /**
     * Lowers every flag without notifying and sets lock to null, so threads already waiting stay
     * on the old object until they time out. cinitclone must run before the next wait or end call.
     */
    public static void clears() {
        standbyWaiting = false;
        resting = false;
        holding = false;
        halted = false;
        waitingBrief = false;
        waitingShort = false;
        lock = null;
        waitingIndefinitely = false;
        stalling = false;
        parked = false;
        waitingLong = false;
        delaying = false;
        dormant = false;
        pausing = false;
        napping = false;
        waitingMedium = false;
        lingering = false;
    }
}
