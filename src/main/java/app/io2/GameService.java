package app.io2;

/**
 * The name the story quest gives the request sender.
 */
final class GameService {
    static Service getInstance() {
        return Service.getInstance();
    }
}
