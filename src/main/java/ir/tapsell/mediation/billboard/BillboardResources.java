/*
 * Holds billboard resource identifiers, grouped by kind into drawables (icons), view ids for the
 * player frame and shutter, and the player layout. The fields are non-final statics, so their
 * values are read at run time rather than copied into callers as constants.
 */
package ir.tapsell.mediation.billboard;

public final class BillboardResources {
    private BillboardResources() {}
    
    public final static class drawable {
        public static int _tpsl_ic_chevron_left = 0x7f080029;
        public static int _tpsl_ic_circle = 0x7f08002a;
        public static int _tpsl_ic_dismiss = 0x7f08002b;
        public static int _tpsl_ic_drag = 0x7f08002c;
        public static int _tpsl_ic_speaker_off = 0x7f08002d;
        public static int _tpsl_ic_speaker_on = 0x7f08002e;
        public static int _tpsl_ic_star = 0x7f08002f;
    }
    
    public final static class id {
        public static int billboard_player_content_frame = 0x7f0a007b;
        public static int billboard_player_shutter = 0x7f0a007c;
    }
    
    public final static class layout {
        public static int player_view = 0x7f0d00a7;
    }
}
