package auto;

import app.io2.Service;

/**
 * The npcs around the player: answering one's question.
 */
final class Area {
    private static final Area area = new Area();

    static Area instance() {
        return area;
    }

    void confirmMenu(byte npcId, int option) {
        Service.getInstance().confirmMenu(npcId, option);
    }
}
