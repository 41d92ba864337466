package app.io2;

/**
 * Where the player is in a stage of the story quest: the step, how many steps the stage has, and
 * the npc to see about it and the map it stands in.
 */
public final class Progress {
    public int step;
    public int steps;
    public int map;
    public int npc;
}
