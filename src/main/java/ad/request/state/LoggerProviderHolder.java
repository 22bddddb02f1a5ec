/*
 * Keeps one shared ErrorHandlerFactory, which builds RequestStateHolder instances.
 */
package ad.request.state;

public abstract class LoggerProviderHolder {

    public static final ErrorHandlerFactory provider = new ErrorHandlerFactory();
}
