package app.io2;

import app.io.ByteStreamHolder;

/**
 * Handles the server's messages: switches on the command and fills the world.
 */
public final class MessageHandler implements ConnectionListener {
    public static int received;
    public static byte lastCommand;

    /**
     * Counts every message read off the connection.
     */
    public static void handle(byte command, byte[] data) {
        received++;
        lastCommand = command;
    }

    public void onPacket(ByteStreamHolder message) {
        Session session = Session.current;
        try {
            switch (message.value) {
                case 1: {
                    if (message.input.readBoolean()) {
                        Session.version = message.input.readUTF();
                        Ids.user = message.input.readInt();
                        Ids.name = message.input.readUTF();
                    } else {
                        GameScreen.showMessage(message.input.readUTF());
                    }
                    session.replied();
                    break;
                }
                case 6: {
                    TableLoader.load(message);
                    Scheduler.state = Status.CLOSED;
                    session.started = false;
                    session.idle = true;
                    session.replied();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConnectionLost() {
        Scheduler.state = Status.LOST;
    }

    public void onConnectFailed() {
        Scheduler.state = Status.FAILED;
    }
}
