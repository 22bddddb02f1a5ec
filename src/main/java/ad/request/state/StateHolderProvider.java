/*
 * Holds one shared StateHolderFactory, which still creates a new holder on each call.
 */
package ad.request.state;

public abstract class StateHolderProvider {

    public static final StateHolderFactory instance = new StateHolderFactory();
}
