package c;

import app.io2.AutoTask;

/**
 * An auto whose tick is run().
 */
public abstract class BaseTask extends AutoTask {
}
