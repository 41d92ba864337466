package app.io2;

import app.io.ByteStreamHolder;

/**
 * Every request to the server; each method writes one message.
 */
public final class Service {
    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    public static Service gI() {
        return instance;
    }

    /**
     * Enters the game with the character the login gave, if the connection still stands.
     */
    public void update(int user, String name, String version) {
        if (!Session.running) {
            return;
        }
        ByteStreamHolder m = new ByteStreamHolder((byte) 2);
        try {
            m.out.writeInt(user);
            m.out.writeUTF(name);
            m.out.writeUTF(version);
            Session.release(Session.current, m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request with no data and waits for its answer.
     */
    public void send(int command) {
        Session.current.request(new ByteStreamHolder((byte) command));
    }

    private static void send(ByteStreamHolder m) {
        Session.current.send(m);
    }

    /**
     * Says a line in the map's chat.
     */
    public void chat(String text) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 20);
        try {
            m.out.writeUTF(text);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Says a line to one character.
     */
    public void chatTo(String name, String text) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 21);
        try {
            m.out.writeUTF(name);
            m.out.writeUTF(text);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void move(int x, int y) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 30);
        try {
            m.out.writeShort(x);
            m.out.writeShort(y);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to a map and zone; the server answers with the map.
     */
    public void changeMap(int mapId, int zoneId) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 32);
        try {
            m.out.writeShort(mapId);
            m.out.writeByte(zoneId);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invites a character to trade.
     */
    public void tradeInvite(int charId) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 45);
        try {
            m.out.writeInt(charId);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestTrade(int charId) {
        tradeInvite(charId);
    }

    /**
     * Offers coins and items in the open trade, and locks the offer.
     */
    public void tradeLock(int coins, Item[] items) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 47);
        try {
            m.out.writeInt(coins);
            int count = 0;
            for (int i = 0; i < items.length; i++) {
                count += items[i] == null ? 0 : 1;
            }
            m.out.writeByte(count);
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    m.out.writeByte(items[i].index);
                }
            }
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTradeItems(int coins, Item[] items) {
        tradeLock(coins, items);
    }

    public void sendItems(int coins, Item[] items) {
        tradeLock(coins, items);
    }

    /**
     * Confirms the open trade; it is done once both sides have confirmed.
     */
    public void tradeAccept() {
        send(new ByteStreamHolder((byte) 49));
    }

    public void confirmTrade() {
        tradeAccept();
    }

    public void finish() {
        tradeAccept();
    }

    /**
     * Revives the dead player: in place for gold, or in town.
     */
    public void revive(boolean withGold) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 55);
        try {
            m.out.writeBoolean(withGold);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers an npc's question with an option.
     */
    public void confirmMenu(int npcId, int option) {
        openMenu(npcId, 1, option);
    }

    public void requestAction(int npcId, int menu, int option) {
        openMenu(npcId, menu, option);
    }

    /**
     * Asks for an npc's menu.
     */
    public void requestMenu(int npcId) {
        openMenu(npcId, -1, 0);
    }

    /**
     * Tells the server a step of the story quest is done where the player stands.
     */
    public void questStatus(int status, int value, int target) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 91);
        try {
            m.out.writeInt(status);
            m.out.writeInt(value);
            m.out.writeInt(target);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attacks a character.
     */
    public void attackChar(int charId) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 82);
        try {
            m.out.writeInt(charId);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(int command) {
        send(command);
    }

    public void useItem(int index) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 40);
        try {
            m.out.writeByte(index);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts or refuses an invite (41 trade, 42 party, 43 duel) from a character.
     */
    public void answerInvite(int kind, int charId, boolean accept) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 44);
        try {
            m.out.writeByte(kind);
            m.out.writeInt(charId);
            m.out.writeBoolean(accept);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a panel: 30 the flip panel, 5 the upgrade panel.
     */
    public void openPanel(int id) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 60);
        try {
            m.out.writeByte(id);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the card the flip panel's index points at; it spends a ticket.
     */
    public void flipCard() {
        ByteStreamHolder m = new ByteStreamHolder((byte) 63);
        try {
            m.out.writeByte(Game.flipIndex);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attacks a mob.
     */
    public void attack(int mobId) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 80);
        try {
            m.out.writeInt(mobId);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a bag item on the map around the player.
     */
    public void applyItem(int index) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 75);
        try {
            m.out.writeByte(index);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a bag item to open a panel.
     */
    public void useItem(int index, int panel) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 40);
        try {
            m.out.writeByte(index);
            m.out.writeByte(panel);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses an option of an npc's menu.
     */
    public void openMenu(int npcId, int menu, int option) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 70);
        try {
            m.out.writeByte(npcId);
            m.out.writeByte(menu);
            m.out.writeByte(option);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a bag item on the upgrade panel.
     */
    public void upgrade(int index) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 65);
        try {
            m.out.writeByte(index);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the item on the upgrade panel back to the bag.
     */
    public void selectItem(int index) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 69);
        try {
            m.out.writeByte(index);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a bag item's state again.
     */
    public void requestItem(int itemId, int index) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 72);
        try {
            m.out.writeInt(itemId);
            m.out.writeByte(index);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a character's state again.
     */
    public void requestInfo(int charId) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 74);
        try {
            m.out.writeInt(charId);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeItems(ByteStreamHolder m, Item[] items) throws java.io.IOException {
        int count = 0;
        for (int i = 0; i < items.length; i++) {
            count += items[i] == null ? 0 : 1;
        }
        m.out.writeByte(count);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                m.out.writeByte(items[i].index);
            }
        }
    }

    /**
     * Upgrades an item with stones (and a protection item); careful mode is the advanced one.
     */
    public void combine(Item item, Item[] stones, boolean advanced) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 67);
        try {
            m.out.writeByte(item.index);
            writeItems(m, stones);
            m.out.writeBoolean(advanced);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refines a gem with gems as material.
     */
    public void upgradeItem(byte kind, Item other, Item target, Item[] materials) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 71);
        try {
            m.out.writeByte(kind);
            m.out.writeByte(target.index);
            writeItems(m, materials);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines pieces into the main item's kind.
     */
    public void sendItems(Item main, Item[] pieces) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 73);
        try {
            m.out.writeByte(main.index);
            writeItems(m, pieces);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
