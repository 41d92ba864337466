package c;

/**
 * The name AutoSmash gives the request sender.
 */
final class Service {
    static app.io2.Service getInstance() {
        return app.io2.Service.getInstance();
    }
}
