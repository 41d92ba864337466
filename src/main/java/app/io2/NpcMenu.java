package app.io2;

/**
 * The name the story quest gives the npc menu requests.
 */
final class NpcMenu {
    static void select(int npcId, int menu, int option) {
        Service.getInstance().openMenu(npcId, menu, option);
    }

    static void requestMenu(int npcId) {
        Service.getInstance().requestMenu(npcId);
    }
}
