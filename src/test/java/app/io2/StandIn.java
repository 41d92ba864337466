/*
 * Runs the GameServer source file as a separate java process, once per JVM. The port comes from
 * briefly opening a ServerSocket on port 0, and reaches the client through the game.port property.
 * await polls a condition every 20 ms up to a time limit.
 */
package app.io2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/**
 * Runs the server stand-in (stubs/GameServer.java) on a free port for the tests of this JVM.
 */
final class StandIn {
    private static Process process;
    static int port;

    static synchronized void start() throws Exception {
        // Later calls from other test classes reuse the running process, so every test in the JVM
        // shares one server world.
        if (process != null) {
            return;
        }
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        String java = System.getProperty("java.home") + "/bin/java";
        process = new ProcessBuilder(java, "-Djava.awt.headless=true", "stubs/GameServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // GameServer prints its listening line only after binding. Reading it therefore blocks
        // until connections can succeed, and end of output or any other first line fails the
        // start.
        String line = out.readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("stand-in did not start: " + line);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        System.setProperty("game.port", String.valueOf(port));
    }

    static void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** Waits until the condition holds, at most the given time. */
    static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The condition is checked once more after the deadline, so one that became true during
        // the last sleep still counts.
        return condition.getAsBoolean();
    }
}
