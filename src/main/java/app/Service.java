package app;

/**
 * The name this package gives the request sender.
 */
final class Service {
    static app.io2.Service getInstance() {
        return app.io2.Service.getInstance();
    }
}
