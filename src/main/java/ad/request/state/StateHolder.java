package ad.request.state;

import common.StateSlot;

/**
 * Holds two independent StateSlot instances, created afresh with each holder.
 */
public final class StateHolder {

    public final StateSlot primary = new StateSlot();
    public final StateSlot secondary = new StateSlot();
}
