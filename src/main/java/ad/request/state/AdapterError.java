/*
 * Base for adapter errors. Subclasses pass their message in through the constructor.
 */
package ad.request.state;

public abstract class AdapterError {

    public final String message;

    public AdapterError(String message) {
        this.message = message;
    }
}
