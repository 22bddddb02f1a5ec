/*
 * A static initialiser builds an array indexed by action ordinal, holding 1 for DISMISS, 2 for
 * MUTE and 3 for NO_ACTION. Any other slot stays 0.
 */
package ir.tapsell.mediation.billboard.ad.element;

/**
 * Maps each internal click action to its case index for switch statements.
 * */
public abstract class OnClickActionSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action;

    static {
        // The array is sized from values(), so every ordinal present at run time has a slot.
        int[] is = new int[OnClick.Internal.Action.values().length];
        try {
            is[OnClick.Internal.Action.DISMISS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnClick.Internal.Action.MUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnClick.Internal.Action.NO_ACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action = is;
    }
}
