/*
 * Decodes server packets by command number in onPacket. Each payload is read in the exact field
 * order the server writes, and the results go into the game's shared static state: the player's
 * character, bag, map, mobs, npcs, trade, templates and chat. The login, table and zone replies
 * also call session.replied(), and connection events set Scheduler.state. The static handle only
 * counts messages and keeps the last command. Invites the player must decide on open a dialog
 * whose buttons call the instance handle(int, Object) with the invite's kind and id.
 */
package app.io2;

import java.io.DataInputStream;
import java.io.IOException;

import app.FrameDecoder;
import app.FrameRegistry;
import app.io.BlockListScreen;
import app.io.BotSettings;
import app.io.ByteStreamHolder;
import app.io.Callback;
import app.io.MenuCommand;
import app.io.ResponseWaiter;
import app.io.WorldChatNotice;
import c.GroupFilter;

/**
 * Handles the server's messages: switches on the command and fills the world.
 */
public final class MessageHandler implements ConnectionListener, Callback {
    public static int received;
    public static byte lastCommand;

    /**
     * Counts every message read off the connection.
     */
    public static void handle(byte command, byte[] data) {
        received++;
        lastCommand = command;
    }

    /**
     * Any exception, including a payload that ends early, is printed and stops the handling of
     * that packet. Fields stored before the failure stay stored, so a packet can be applied in
     * part.
     */
    public void onPacket(ByteStreamHolder message) {
        Session session = Session.current;
        DataInputStream in = message.input;
        try {
            // A command with no case is ignored and its payload is never read.
            switch (message.value) {
                case 1: {
                    // Case 1 is the login reply: a success carries the version, user id and name,
                    // and a refusal carries only a message text.
                    if (in.readBoolean()) {
                        Session.version = in.readUTF();
                        Ids.user = in.readInt();
                        Ids.name = in.readUTF();
                    } else {
                        // a refused login ends the connection
                        GameScreen.showMessage(in.readUTF());
                        // The failed state is set before disconnecting, and the reply below is
                        // still marked as answered.
                        Scheduler.state = Status.FAILED;
                        Session.disconnect(session);
                    }
                    session.replied();
                    break;
                }
                // Case 3 rebuilds the player's own character in place, then its skill list from a
                // byte count.
                case 3: {
                    Char me = Char.getMyChar();
                    me.charID = in.readInt();
                    me.cName = in.readUTF();
                    me.level = in.readInt();
                    me.xu = in.readInt();
                    me.yen = in.readInt();
                    me.hp = in.readInt();
                    me.maxHp = in.readInt();
                    me.cx = in.readShort();
                    me.cy = in.readShort();
                    me.skills = new Skill[in.readByte()];
                    for (int i = 0; i < me.skills.length; i++) {
                        me.skills[i] = new Skill();
                        me.skills[i].id = in.readShort();
                        me.skills[i].name = in.readUTF();
                        me.skills[i].coolDown = in.readInt();
                        // With quickAttack on, a cooldown under 3000 is cut to a tenth, so 2500
                        // becomes 250 while 3000 stays 3000.
                        if (BotSettings.quickAttack && me.skills[i].coolDown < 3000) {
                            me.skills[i].coolDown /= 10;
                        }
                    }
                    // The slot list is replaced by a single slot for this character.
                    GameScreen.charSlots = new CharSlot[]{new CharSlot(me)};
                    break;
                }
                case 4: {
                    // Case 4 replaces the whole bag. Each slot starts with a template id, and a
                    // negative id marks an empty slot: nothing more is read for it and it stays
                    // null.
                    Item[] bag = new Item[in.readByte()];
                    for (int i = 0; i < bag.length; i++) {
                        short templateId = in.readShort();
                        if (templateId >= 0) {
                            Item item = new Item();
                            item.index = i;
                            // ItemTemplate.get gives null for an id that no case 7 packet has
                            // added yet.
                            item.template = ItemTemplate.get(templateId);
                            item.itemId = in.readInt();
                            item.level = in.readByte();
                            item.count = in.readInt();
                            item.expires = in.readLong();
                            for (int n = in.readByte(); n > 0; n--) {
                                // Each option is an unsigned byte template id and an int value, so
                                // an id byte of 200 stays 200 instead of -56.
                                item.options.addElement(new Attribute(in.readUnsignedByte(), in.readInt()));
                            }
                            bag[i] = item;
                        }
                    }
                    Char.getMyChar().arrItemBag = bag;
                    break;
                }
                // Case 5 enters a map. The ids and name come first, then the players, mobs and
                // npcs, and the three GameScreen collections are replaced only at the end, so a
                // failure midway keeps the old ones.
                case 5: {
                    TileMap.mapID = in.readShort();
                    TileMap.zoneID = in.readByte();
                    TileMap.mapName = in.readUTF();
                    MyVector chars = new MyVector();
                    for (int n = in.readByte(); n > 0; n--) {
                        chars.addElement(readChar(in));
                    }
                    MyVector mobs = new MyVector();
                    for (int n = in.readByte(); n > 0; n--) {
                        mobs.addElement(readMob(in));
                    }
                    Npc[] npcs = new Npc[in.readByte()];
                    for (int i = 0; i < npcs.length; i++) {
                        Npc npc = new Npc();
                        npc.id = in.readByte();
                        npc.name = in.readUTF();
                        npc.x = in.readShort();
                        npc.y = in.readShort();
                        npc.menuItems = readMenu(in);
                        // Npcs are stored at the index of their own id, not in read order; an id
                        // outside 0 to count-1 throws, and the lists are then not replaced.
                        npcs[npc.id] = npc;
                    }
                    GameScreen.chars = chars;
                    GameScreen.mobs = mobs;
                    GameScreen.npcs = npcs;
                    break;
                }
                // Case 6 carries the tables. Entry "0" holds six rows of upgrade points and yen,
                // in pairs for weapons, clothes and jewellery, and entry "1" holds the percents
                // and stone values. When either entry is missing, the old tables are kept.
                case 6: {
                    TableLoader.load(message);
                    int[][] upgrade = (int[][]) TableLoader.arrayEntries.get("0");
                    int[][] shares = (int[][]) TableLoader.arrayEntries.get("1");
                    if (upgrade != null && shares != null) {
                        io.Tables.weaponPoints = upgrade[0];
                        io.Tables.weaponYen = upgrade[1];
                        io.Tables.clothesPoints = upgrade[2];
                        io.Tables.clothesYen = upgrade[3];
                        io.Tables.jewelleryPoints = upgrade[4];
                        io.Tables.jewelleryYen = upgrade[5];
                        // The percents row also sets how many levels getMaxLevel reports.
                        io.Tables.percents = shares[0];
                        CombinePanel.stoneValues = shares[1];
                    }
                    // The session is marked closed and idle whether or not the tables were
                    // present.
                    Scheduler.state = Status.CLOSED;
                    session.started = false;
                    session.idle = true;
                    session.replied();
                    break;
                }
                // Case 7 reads the item, option, mob and npc templates in this fixed order. Item
                // templates are added to the shared table, so an id sent again overwrites the old
                // one, while the other three arrays are replaced whole.
                case 7: {
                    for (int n = in.readShort(); n > 0; n--) {
                        ItemTemplate.add(new ItemTemplate(in.readShort(), in.readByte(), in.readUTF(), in.readByte()));
                    }
                    // The counts from here on are unsigned bytes, so each holds up to 255 entries.
                    Encoder[] options = new Encoder[in.readUnsignedByte()];
                    for (int i = 0; i < options.length; i++) {
                        options[i] = new Encoder(in.readUnsignedByte(), in.readUnsignedByte(), in.readUTF());
                    }
                    Encoder.templates = options;
                    MobTemplate[] mobs = new MobTemplate[in.readUnsignedByte()];
                    for (int i = 0; i < mobs.length; i++) {
                        mobs[i] = new MobTemplate(in.readUTF());
                    }
                    MobTemplate.templates = mobs;
                    NpcInfo[] npcs = new NpcInfo[in.readUnsignedByte()];
                    for (int i = 0; i < npcs.length; i++) {
                        npcs[i] = new NpcInfo();
                        npcs[i].menuItems = readMenu(in);
                    }
                    NpcRegistry.npcs = npcs;
                    break;
                }
                // Case 8 passes the whole message on, and the decoder reads the stream itself.
                case 8:
                    FrameDecoder.decode(message);
                    break;
                // Case 20 is public chat, written to the chat buffer as "name: text".
                case 20:
                    LogView.get().activeWriter().write(in.readUTF() + ": " + in.readUTF());
                    break;
                case 21: {
                    // Case 21 is a private message, always written as "[from] text" before any of
                    // the branches below.
                    String from = in.readUTF();
                    String text = in.readUTF();
                    LogView.get().activeWriter().write("[" + from + "] " + text);
                    // a bot of the bot list answering its code is ready to trade; other private
                    // messages are answered: the sale list on "sell", else the help lines
                    if (ListData.accounts.contains(from)) {
                        AutoBot.botReady = true;
                    } else if (from.equals(BotConfig.controllerName) && AutoConfig.currentAuto instanceof app.AutoTask) {
                        // a command for Auto chờ lệnh
                        ((app.AutoTask) AutoConfig.currentAuto).value = text;
                        ((app.AutoTask) AutoConfig.currentAuto).force = true;
                    } else if (text.equals("sell")) {
                        new ThrottledSender(from, FrameRegistry.buildList()).start();
                    } else {
                        FrameRegistry.notifyHelp(from);
                    }
                    break;
                }
                // Case 22 is world chat: it is always read, but shown only while not muted.
                case 22: {
                    String line = in.readUTF() + ": " + in.readUTF();
                    if (!WorldChatNotice.muted) {
                        GameScreen.showMessage(line);
                    }
                    break;
                }
                case 41:
                case 42:
                // Cases 41, 42 and 43 are invites, and the command number picks the wording of the
                // dialog.
                case 43: {
                    int id = in.readInt();
                    String name = in.readUTF();
                    // The command and inviter id go with both dialog buttons, so handle(int,
                    // Object) can answer the right invite later.
                    int[] invite = {message.value, id};
                    // blocked names are refused; the group filter's names may invite; others are asked
                    if (BlockListScreen.isBlocked(name)) {
                        Service.getInstance().answerInvite(message.value, id, false);
                    } else if (GroupFilter.containsGroup(name)) {
                        Service.getInstance().answerInvite(message.value, id, true);
                    } else {
                        // Any value other than 41 or 42 falls through to the last wording, so 43
                        // gets it.
                        String kind = message.value == 41 ? "giao dịch" : message.value == 42 ? "vào nhóm" : "tỉ thí";
                        GameCanvas.msgDialog.show(name + " mời " + kind, new MenuCommand("Đồng ý", this, 1, invite),
                                null, new MenuCommand("Từ chối", this, 2, invite));
                    }
                    break;
                }
                // Case 46 starts a trade with a new panel and a fresh array of 12 slots.
                case 46: {
                    TradePanel trade = new TradePanel();
                    trade.partnerId = in.readInt();
                    trade.partnerName = in.readUTF();
                    GameScreen.trade = trade;
                    GameScreen.tradeItems = new Item[12];
                    GameScreen.isTrading = true;
                    break;
                }
                // Case 48 relies on GameScreen.trade from an earlier case 46; with none, it throws
                // and the catch drops the packet. The partner's coins and item templates are
                // appended, and isFriendLock is set to 1.
                case 48: {
                    TradePanel trade = GameScreen.trade;
                    trade.partnerCoins = in.readInt();
                    for (int n = in.readByte(); n > 0; n--) {
                        trade.partnerItems.addElement(ItemTemplate.get(in.readShort()));
                    }
                    trade.isFriendLock = 1;
                    break;
                }
                // Case 50 shows the message and clears only isTrading; the panel stays in
                // GameScreen.trade.
                case 50:
                    GameScreen.showMessage(in.readUTF());
                    GameScreen.isTrading = false;
                    break;
                // Case 38 lists the zones of the map as raw bytes and marks the session answered.
                case 38: {
                    byte[] zones = new byte[in.readByte()];
                    in.readFully(zones);
                    TileMap.zones = zones;
                    session.replied();
                    break;
                }
                // Case 90 reads the stage and a progress record. A steps value of 0 or less stores
                // null instead of the record.
                case 90: {
                    Char me = Char.getMyChar();
                    me.stage = in.readByte();
                    Progress progress = new Progress();
                    progress.step = in.readByte();
                    progress.steps = in.readByte();
                    progress.map = in.readShort();
                    progress.npc = in.readByte();
                    me.progress = progress.steps > 0 ? progress : null;
                    // The medium wait ends only after the progress is stored.
                    ResponseWaiter.endMedium();
                    break;
                }
                // Case 93 stores a pending count on the current server state.
                case 93:
                    ServerState.current().pendingCount = in.readByte();
                    break;
                // Case 94 reads a boolean that tells whether a task follows; false leaves the
                // player with no task.
                case 94: {
                    Char me = Char.getMyChar();
                    me.taskCount = in.readByte();
                    app.io.Task task = null;
                    if (in.readBoolean()) {
                        task = new app.io.Task();
                        task.type = in.readByte();
                        task.count = in.readShort();
                        task.maxCount = in.readShort();
                    }
                    me.task = task;
                    break;
                }
                case 61:
                    // a panel opens empty
                    Game.panel = in.readByte();
                    CombinePanel.selectedItem = null;
                    CombinePanel.getView().reset();
                    break;
                // Cases 62 and 64 frame a flip: 62 allows it, and 64 ends it and reports the
                // prize.
                case 62:
                    Game.flipReady = true;
                    break;
                case 64: {
                    Game.flipReady = false;
                    // The byte before the prize id is read and discarded.
                    in.readByte();
                    ItemTemplate prize = ItemTemplate.get(in.readShort());
                    // An unknown prize id is reported as a miss, and a known one shows its name.
                    GameScreen.showMessage(prize == null ? "Lật trượt" : "Lật được " + prize.name);
                    break;
                }
                // Case 66 is an upgrade result. The level is copied only when the slot index
                // matches the item chosen in the combine panel, while the result code always goes
                // to the auto smash.
                case 66: {
                    int index = in.readByte();
                    int level = in.readByte();
                    int result = in.readByte();
                    Item item = CombinePanel.selectedItem;
                    if (item != null && item.index == index) {
                        item.level = level;
                    }
                    c.AutoManager.autoSmash.lastResult = result;
                    break;
                }
                // Case 76 adds one mob, using the same layout as a map's mob list.
                case 76:
                    GameScreen.mobs.addElement(readMob(in));
                    break;
                // Case 81 updates the hp and status of the first mob with the id; when no mob
                // matches, the rest of the payload is left unread.
                case 81: {
                    int id = in.readInt();
                    for (int i = 0; i < GameScreen.mobs.size(); i++) {
                        Mob mob = (Mob) GameScreen.mobs.elementAt(i);
                        if (mob.id == id) {
                            mob.hp = in.readInt();
                            mob.status = in.readByte();
                            break;
                        }
                    }
                    break;
                }
                // Case 31 moves a character. The player's own id is checked first, and the moving
                // flag is cleared only when the player moved.
                case 31: {
                    int id = in.readInt();
                    Char c = id == Char.getMyChar().charID ? Char.getMyChar() : GameScreen.findChar(id);
                    if (c != null) {
                        c.cx = in.readShort();
                        c.cy = in.readShort();
                    }
                    if (c == Char.getMyChar()) {
                        Char.moving = false;
                    }
                    break;
                }
                // Cases 33 and 34 add a character that joins the map and remove the one findChar
                // returns for the id.
                case 33:
                    GameScreen.chars.addElement(readChar(in));
                    break;
                case 34:
                    GameScreen.chars.removeElement(GameScreen.findChar(in.readInt()));
                    break;
                // Case 125 delivers effect data, which is saved under "effect " plus the id and
                // then loaded; id 12, for example, is stored as "effect 12".
                case 125: {
                    short id = in.readShort();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    Rms.save("effect " + id, data);
                    EffectImages.loadEffect(id, data);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a character in the order id, name, x, y, level. Both the map list (case 5) and single
     * joins (case 33) use this layout.
     */
    private static Char readChar(DataInputStream in) throws IOException {
        Char c = new Char();
        c.charID = in.readInt();
        c.cName = in.readUTF();
        c.cx = in.readShort();
        c.cy = in.readShort();
        c.level = in.readInt();
        return c;
    }

    /**
     * The answer to an invite the player was asked about: 1 accepts, 2 refuses.
     */
    public void handle(int action, Object invite) {
        // The invite array holds the command then the inviter id, as onPacket built it; any action
        // other than 1 refuses.
        int[] kindAndId = (int[]) invite;
        Service.getInstance().answerInvite(kindAndId[0], kindAndId[1], action == 1);
        // The dialog is closed only after the answer is sent.
        GameCanvas.endDialog();
    }

    /** An npc's menu: each entry is its label then its choices. */
    private static String[][] readMenu(DataInputStream in) throws IOException {
        // Both counts are signed bytes. For example, counts 2, then 3 and 1, read four strings
        // into rows of three and one.
        String[][] menu = new String[in.readByte()][];
        for (int j = 0; j < menu.length; j++) {
            menu[j] = new String[in.readByte()];
            for (int k = 0; k < menu[j].length; k++) {
                menu[j][k] = in.readUTF();
            }
        }
        return menu;
    }

    /**
     * Reads a mob in the order id, template, x, y, hp, max hp, status. Both the map list (case 5)
     * and single spawns (case 76) use this layout.
     */
    private static Mob readMob(DataInputStream in) throws IOException {
        Mob mob = new Mob();
        mob.id = in.readInt();
        mob.templateId = in.readShort();
        mob.x = in.readShort();
        mob.y = in.readShort();
        mob.hp = in.readInt();
        mob.maxHp = in.readInt();
        mob.status = in.readByte();
        return mob;
    }

    /**
     * Losing the connection and failing to connect only set the scheduler state; nothing here
     * tries again.
     */
    public void onConnectionLost() {
        Scheduler.state = Status.LOST;
    }

    public void onConnectFailed() {
        Scheduler.state = Status.FAILED;
    }
}
