package ad.request.state;

import common.StateSlot;

/**
 * The mediator's lifecycle latches, created afresh with each holder. Ad requests wait in
 * actionQueue until the mediator is ready; consent work waits for its initialization.
 */
public final class StateHolder {

    public final StateSlot adaptersInitializedState = new StateSlot();
    public final StateSlot enabledAdNetworksState = new StateSlot();
    public final StateSlot actionQueue = new StateSlot();
    public final StateSlot initialization = new StateSlot();
}
