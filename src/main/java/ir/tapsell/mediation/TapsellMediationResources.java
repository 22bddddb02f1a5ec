/*
 * Groups integer resource identifiers by kind (drawable, id, layout, string) in nested static
 * classes, so callers refer to them as, for example, TapsellMediationResources.id.tvTitle. The
 * fields are public static but not final, so they are not compile-time constants. A caller
 * therefore reads the current value at run time instead of having it copied into its own bytecode.
 */
package ir.tapsell.mediation;

public final class TapsellMediationResources {
    /**
     * The private constructor blocks instances; only the nested classes' static fields are meant
     * to be read.
     */
    private TapsellMediationResources() {}
    
    public final static class drawable {
        public static int bg_rounded_corners = 0x7f080085;
        public static int bg_rounded_corners_green = 0x7f080086;
        public static int bg_rounded_corners_stroke = 0x7f080087;
        public static int bg_rounded_corners_top = 0x7f080088;
        public static int logo_gdpr_tapsell = 0x7f080128;
    }
    
    /**
     * View identifiers, looked up by these names together with the layouts declared below.
     */
    public final static class id {
        public static int imgLogo = 0x7f0a016d;
        public static int rvContent = 0x7f0a0241;
        public static int rvHeader = 0x7f0a0242;
        public static int tapsell_native_ad_cta = 0x7f0a0298;
        public static int tapsell_native_ad_description = 0x7f0a0299;
        public static int tapsell_native_ad_logo = 0x7f0a029a;
        public static int tapsell_native_ad_media = 0x7f0a029b;
        public static int tapsell_native_ad_sponsored = 0x7f0a029c;
        public static int tapsell_native_ad_title = 0x7f0a029d;
        public static int tvDescription = 0x7f0a02d8;
        public static int tvLink = 0x7f0a02d9;
        public static int tvNo = 0x7f0a02da;
        public static int tvTitle = 0x7f0a02db;
        public static int tvYes = 0x7f0a02dc;
    }
    
    /**
     * Layout identifiers: one for a user consent dialog and one for a native ad template.
     */
    public final static class layout {
        public static int dialog_user_consent = 0x7f0d003e;
        public static int native_ad_template = 0x7f0d0095;
    }
    
    /**
     * String identifiers, several of them prefixed gdpr, which fits the consent dialog layout
     * above.
     */
    public final static class string {
        public static int description_link = 0x7f12006b;
        public static int gdpr_description = 0x7f1200bb;
        public static int gdpr_no_see_ads_that_are_less_relevant = 0x7f1200bc;
        public static int gdpr_see_more = 0x7f1200bd;
        public static int gdpr_title = 0x7f1200be;
        public static int gdpr_yes_continue_to_see_relevant_ads = 0x7f1200bf;
        public static int tapsell_string = 0x7f120195;
    }
}
