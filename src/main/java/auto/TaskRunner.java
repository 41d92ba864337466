package auto;

import app.io2.AutoConfig;

/**
 * The name AutoTask10 gives the auto manager.
 */
final class TaskRunner {
    static void finish() {
        AutoConfig.stop();
    }
}
