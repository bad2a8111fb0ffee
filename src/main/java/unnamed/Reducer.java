/*
 * Route handler that computes a result from a route and a request.
 */
package unnamed;

public interface Reducer extends RouteHandler {
    Object reduce(Route route, Object request);
}
