public final class MessageDispatcher
        extends BaseDispatcher
        implements MessageListener {

    @Override
    public final void onMessage(int code, Object payload) {
        switch (code) {
            case 1000:
                refresh();
                break;
            case 1001:
                Registry registry = Registry.getInstance();
                Notifier.broadcast();
                registry.update();
                // Settings are saved only after the broadcast and the registry update.
                Settings.current.save();
                break;
            // Codes other than 1000 and 1001 are ignored, and the payload is never read.
            default:
                break;
        }
    }
}
