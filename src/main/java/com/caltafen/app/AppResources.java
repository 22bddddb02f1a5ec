/*
 * Groups integer identifiers into nested holder classes, one per resource kind, so code can name
 * an image, sound, string or theme by field instead of by number. Nothing is computed here: every
 * field is a literal that callers read directly. The fields are public static but not final, so
 * they are not compile-time constants and cannot serve as switch case labels. Within each group
 * the values rise in declaration order, sometimes with gaps, and no two fields in the file share a
 * value.
 */
package com.caltafen.app;

/**
 * The class is final and has no instance members, so only the static nested groups carry data.
 */
public final class AppResources {
  /**
   * The private constructor keeps the outer class from being instantiated; it acts only as a
   * namespace for the nested groups.
   */
  private AppResources() {}

  /**
   * Image identifiers are ordered alphabetically by name, and their values ascend in that same
   * order.
   */
  public static final class drawable {
    /**
     * The five node_modules values run from 2131231171 through 2131231175 without gaps.
     */
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231171;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231172;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231173;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231174;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231175;
    /**
     * This entry sits alone at 2131231197, between the node_modules names and the src_assets names
     * in both name order and value, and 2131231198 is left unused.
     */
    public static int rn_edit_text_material = 2131231197;
    /**
     * From here to the end of the group the values are consecutive: 87 fields run from 2131231199
     * to 2131231285, so a new entry placed between them needs a value that none of these already
     * holds.
     */
    public static int src_assets_image_ads_btn_blu = 2131231199;
    public static int src_assets_image_back = 2131231200;
    public static int src_assets_image_background = 2131231201;
    public static int src_assets_image_border_1 = 2131231202;
    public static int src_assets_image_border_2 = 2131231203;
    public static int src_assets_image_button_1 = 2131231204;
    public static int src_assets_image_button_2 = 2131231205;
    public static int src_assets_image_button_6 = 2131231206;
    public static int src_assets_image_card_1 = 2131231207;
    public static int src_assets_image_card_2 = 2131231208;
    public static int src_assets_image_card_3 = 2131231209;
    public static int src_assets_image_card_package_info = 2131231210;
    public static int src_assets_image_card_package_info_button = 2131231211;
    public static int src_assets_image_circle_blue = 2131231212;
    public static int src_assets_image_circle_button = 2131231213;
    public static int src_assets_image_circle_button2 = 2131231214;
    public static int src_assets_image_circle_red = 2131231215;
    public static int src_assets_image_circle_red_frame = 2131231216;
    public static int src_assets_image_close = 2131231217;
    public static int src_assets_image_close_in_wood = 2131231218;
    public static int src_assets_image_coin = 2131231219;
    public static int src_assets_image_cup = 2131231220;
    public static int src_assets_image_diamond = 2131231221;
    public static int src_assets_image_download = 2131231222;
    public static int src_assets_image_frame_badge = 2131231223;
    public static int src_assets_image_frame_coin = 2131231224;
    public static int src_assets_image_frame_list = 2131231225;
    public static int src_assets_image_frame_rating = 2131231226;
    public static int src_assets_image_frame_stage = 2131231227;
    public static int src_assets_image_frame_stage_blue = 2131231228;
    public static int src_assets_image_frame_stage_button = 2131231229;
    public static int src_assets_image_frame_stage_info = 2131231230;
    public static int src_assets_image_frame_stage_info_blue = 2131231231;
    public static int src_assets_image_frame_stage_title = 2131231232;
    public static int src_assets_image_frame_stages = 2131231233;
    public static int src_assets_image_frame_stages_title = 2131231234;
    public static int src_assets_image_frame_title = 2131231235;
    public static int src_assets_image_free_button = 2131231236;
    public static int src_assets_image_harfakharcard1 = 2131231237;
    public static int src_assets_image_harfakharcard2 = 2131231238;
    public static int src_assets_image_harfakharcard3 = 2131231239;
    public static int src_assets_image_harfakhartitle1 = 2131231240;
    public static int src_assets_image_harfakhartitle2 = 2131231241;
    public static int src_assets_image_harfakhartitle3 = 2131231242;
    public static int src_assets_image_header_title_frame = 2131231243;
    public static int src_assets_image_homeenglishteach = 2131231244;
    public static int src_assets_image_homehafezfal = 2131231245;
    public static int src_assets_image_homeharfakhar = 2131231246;
    public static int src_assets_image_homepackagegame = 2131231247;
    public static int src_assets_image_homestagegame = 2131231248;
    public static int src_assets_image_homewordgame = 2131231249;
    public static int src_assets_image_horizontal_frame = 2131231250;
    public static int src_assets_image_horizontal_frame2 = 2131231251;
    public static int src_assets_image_icon = 2131231252;
    public static int src_assets_image_iconbox = 2131231253;
    public static int src_assets_image_languagecards = 2131231254;
    public static int src_assets_image_lettercard = 2131231255;
    public static int src_assets_image_lock_gold = 2131231256;
    public static int src_assets_image_lock_yellow = 2131231257;
    public static int src_assets_image_lock_yellow_backgrond = 2131231258;
    public static int src_assets_image_menu_frame = 2131231259;
    public static int src_assets_image_menu_frame_full = 2131231260;
    public static int src_assets_image_mypackage = 2131231261;
    public static int src_assets_image_paper = 2131231262;
    public static int src_assets_image_paper_frame = 2131231263;
    public static int src_assets_image_paper_frame_btn_green = 2131231264;
    public static int src_assets_image_paper_frame_long_btn_green = 2131231265;
    public static int src_assets_image_play_red_background = 2131231266;
    public static int src_assets_image_progres_thumb_blue = 2131231267;
    public static int src_assets_image_progres_thumb_red = 2131231268;
    public static int src_assets_image_rtl_thumb_frame = 2131231269;
    public static int src_assets_image_screenpaper = 2131231270;
    public static int src_assets_image_setting = 2131231271;
    public static int src_assets_image_setting_yellow = 2131231272;
    public static int src_assets_image_simple_list_item = 2131231273;
    public static int src_assets_image_square_blue = 2131231274;
    public static int src_assets_image_square_green = 2131231275;
    public static int src_assets_image_square_red = 2131231276;
    public static int src_assets_image_star = 2131231277;
    public static int src_assets_image_storycards = 2131231278;
    public static int src_assets_image_thick_rectangle_card = 2131231279;
    public static int src_assets_image_tick = 2131231280;
    public static int src_assets_image_titleharfakhar = 2131231281;
    public static int src_assets_image_toast_frame = 2131231282;
    public static int src_assets_image_wood_blue_button = 2131231283;
    public static int src_assets_image_wood_progress_bar = 2131231284;
    /**
     * This is the last and highest drawable value, so an image appended after it would need a
     * higher number to keep the ascending order.
     */
    public static int src_assets_image_wordcard = 2131231285;
  }

  /**
   * The field holds only the identifier of the development server port setting, not the port
   * itself; 2131427411 is far outside the 0 to 65535 port range.
   */
  public static final class integer {
    public static int react_native_dev_server_port = 2131427411;
  }

  /**
   * Reading google_api_key or project_id yields an int key, and the text itself only comes from
   * resolving that key through the platform's resource lookup.
   */
  public static final class string {
    public static int app_name = 2131886114;
    /**
     * Values here are not contiguous: after 2131886114 comes 2131886266, then 2131886275 through
     * 2131886278, and project_id sits apart at 2131886450.
     */
    public static int gcm_defaultSenderId = 2131886266;
    public static int google_api_key = 2131886275;
    public static int google_app_id = 2131886276;
    public static int google_crash_reporting_api_key = 2131886277;
    public static int google_storage_bucket = 2131886278;
    public static int project_id = 2131886450;
  }

  /**
   * This single theme identifier is read the same way as the fields in the other groups.
   */
  public static final class style {
    public static int AppTheme = 2131951629;
  }

  /**
   * This field names an XML resource, and like every other field here it is a plain int.
   */
  public static final class xml {
    public static int network_security_config = 2132082691;
  }

  /**
   * Raw entries mix sound-named and font-named resources under one numbering, and the values skip
   * 2131820550 and 2131820552 through 2131820554.
   */
  public static final class raw {
    /**
     * The first entries start at 2131820544 and run consecutively through denied at 2131820549.
     */
    public static int clock_tick = 2131820544;
    public static int coin = 2131820545;
    public static int coin_reward = 2131820546;
    public static int connected_1 = 2131820547;
    public static int connected_2 = 2131820548;
    public static int denied = 2131820549;
    public static int level_up = 2131820551;
    public static int music_connecting_letter = 2131820555;
    public static int music_harf_ahkar_info = 2131820556;
    public static int music_harf_ahkar_list = 2131820557;
    public static int music_season_list = 2131820558;
    public static int music_stage_list = 2131820559;
    public static int music_word_to_slot = 2131820560;
    public static int notification = 2131820561;
    public static int pop = 2131820562;
    public static int snap = 2131820563;
    public static int soft_whoosh = 2131820564;
    /**
     * The four font-named entries sit alphabetically among the sounds, between soft_whoosh and
     * success, and run consecutively from 2131820565 to 2131820568.
     */
    public static int src_assets_fonts_yekanbakhfanumblack = 2131820565;
    public static int src_assets_fonts_yekanbakhfanumbold = 2131820566;
    public static int src_assets_fonts_yekanbakhfanumextrablack = 2131820567;
    public static int src_assets_fonts_yekanbakhfanumextrabold = 2131820568;
    public static int success = 2131820569;
    public static int tab = 2131820570;
    public static int whoop = 2131820571;
  }

  /**
   * The launcher icon identifiers come as a plain and a round variant, with consecutive values
   * 2131689472 and 2131689473.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_round = 2131689473;
  }
}
