/*
 * Maps names to fixed int ids inside the nested StringIds holder, which callers read as static
 * fields without creating any object. Fields whose value is written on the declaration line are
 * compile-time constants, so the compiler copies their numbers into any class that references
 * them. The sixteen blank finals get their numbers in the static initializer instead and are read
 * from this class at run time. Names are listed in ascending code-point order and the ids rise
 * strictly along that order, blank finals included, so no two fields share a value.
 */
package com.tortario.boomerang.common;

/**
 * Outer holder with no fields or methods of its own; being final, it cannot be subclassed, and all
 * of its content sits in StringIds.
 */
public final class ResourceIds {
  /**
   * Every field here is public static final int, so callers reach it as
   * ResourceIds.StringIds.name. Ids increase with name order, though not always by one: a jump
   * such as 2131886124 to 2131886136 leaves values unused between two neighbours.
   */
  public static final class StringIds {
    /**
     * The run from here down to abc_toolbar_collapse_description climbs by exactly one per name,
     * from 2131886080 to 2131886118 across 39 fields.
     */
    public static final int abc_action_bar_home_description = 2131886080;
    public static final int abc_action_bar_up_description = 2131886081;
    public static final int abc_action_menu_overflow_description = 2131886082;
    public static final int abc_action_mode_done = 2131886083;
    public static final int abc_activity_chooser_view_see_all = 2131886084;
    public static final int abc_activitychooserview_choose_application = 2131886085;
    public static final int abc_capital_off = 2131886086;
    public static final int abc_capital_on = 2131886087;
    public static final int abc_font_family_body_1_material = 2131886088;
    public static final int abc_font_family_body_2_material = 2131886089;
    public static final int abc_font_family_button_material = 2131886090;
    public static final int abc_font_family_caption_material = 2131886091;
    public static final int abc_font_family_display_1_material = 2131886092;
    public static final int abc_font_family_display_2_material = 2131886093;
    public static final int abc_font_family_display_3_material = 2131886094;
    public static final int abc_font_family_display_4_material = 2131886095;
    public static final int abc_font_family_headline_material = 2131886096;
    public static final int abc_font_family_menu_material = 2131886097;
    public static final int abc_font_family_subhead_material = 2131886098;
    public static final int abc_font_family_title_material = 2131886099;
    public static final int abc_menu_alt_shortcut_label = 2131886100;
    public static final int abc_menu_ctrl_shortcut_label = 2131886101;
    public static final int abc_menu_delete_shortcut_label = 2131886102;
    public static final int abc_menu_enter_shortcut_label = 2131886103;
    public static final int abc_menu_function_shortcut_label = 2131886104;
    public static final int abc_menu_meta_shortcut_label = 2131886105;
    public static final int abc_menu_shift_shortcut_label = 2131886106;
    public static final int abc_menu_space_shortcut_label = 2131886107;
    public static final int abc_menu_sym_shortcut_label = 2131886108;
    public static final int abc_prepend_shortcut_label = 2131886109;
    public static final int abc_search_hint = 2131886110;
    public static final int abc_searchview_description_clear = 2131886111;
    public static final int abc_searchview_description_query = 2131886112;
    public static final int abc_searchview_description_search = 2131886113;
    public static final int abc_searchview_description_submit = 2131886114;
    public static final int abc_searchview_description_voice = 2131886115;
    public static final int abc_shareactionprovider_share_with = 2131886116;
    public static final int abc_shareactionprovider_share_with_application = 2131886117;
    public static final int abc_toolbar_collapse_description = 2131886118;
    /**
     * The sequence resumes at 2131886122 after 2131886118, so 2131886119 through 2131886121 belong
     * to no field in this class.
     */
    public static final int ad_amount = 2131886122;
    public static final int ad_section_value = 2131886123;
    public static final int ad_size = 2131886124;
    /**
     * Blank final: it is declared with no value and gets 2131886133 in the static block. That
     * number fits between ad_size (2131886124) and app_name (2131886136), matching where the name
     * sorts.
     */
    public static final int amazon_subscription;
    /**
     * Written inline, so this is a compile-time constant: changing the number needs every class
     * that uses it recompiled, because each keeps its own copied value.
     */
    public static final int app_name = 2131886136;
    public static final int appbar_scrolling_view_behavior = 2131886137;
    /**
     * Gets 2131886138 in the static block, exactly between appbar_scrolling_view_behavior
     * (2131886137) and audio (2131886139), with no room left on either side.
     */
    public static final int apple_subscription;
    public static final int audio = 2131886139;
    public static final int audio_tracks = 2131886140;
    public static final int back_button = 2131886142;
    public static final int background = 2131886143;
    public static final int border = 2131886147;
    public static final int bottom_sheet_behavior = 2131886148;
    public static final int btn_get_support = 2131886149;
    public static final int btn_try_again = 2131886150;
    public static final int cancel = 2131886153;
    public static final int caption_item_preview = 2131886154;
    public static final int captions = 2131886155;
    public static final int ccpa_you_can_only_change_in_privacy_center = 2131886159;
    public static final int change_log = 2131886160;
    public static final int character_counter_content_description = 2131886161;
    public static final int character_counter_pattern = 2131886162;
    public static final int close_button = 2131886169;
    public static final int color_options = 2131886170;
    /**
     * The double underscore still sorts first because '_' precedes 'g'. This run then climbs by
     * one over 19 names, from 2131886172 to 2131886190.
     */
    public static final int common__missing_video_title = 2131886172;
    public static final int common_google_play_services_enable_button = 2131886173;
    public static final int common_google_play_services_enable_text = 2131886174;
    public static final int common_google_play_services_enable_title = 2131886175;
    public static final int common_google_play_services_install_button = 2131886176;
    public static final int common_google_play_services_install_text = 2131886177;
    public static final int common_google_play_services_install_title = 2131886178;
    public static final int common_google_play_services_notification_channel_name = 2131886179;
    public static final int common_google_play_services_notification_ticker = 2131886180;
    public static final int common_google_play_services_unknown_issue = 2131886181;
    public static final int common_google_play_services_unsupported_text = 2131886182;
    public static final int common_google_play_services_update_button = 2131886183;
    public static final int common_google_play_services_update_text = 2131886184;
    public static final int common_google_play_services_update_title = 2131886185;
    public static final int common_google_play_services_updating_text = 2131886186;
    public static final int common_google_play_services_wear_update_text = 2131886187;
    public static final int common_open_on_phone = 2131886188;
    public static final int common_signin_button_text = 2131886189;
    public static final int common_signin_button_text_long = 2131886190;
    public static final int done = 2131886195;
    public static final int drm_not_supported = 2131886196;
    public static final int edit = 2131886197;
    public static final int episode_countdown = 2131886205;
    public static final int episode_image = 2131886206;
    public static final int episode_number = 2131886207;
    public static final int error = 2131886209;
    public static final int error_message_video_player = 2131886217;
    public static final int error_occurred = 2131886218;
    /**
     * Longest unbroken run in the class: 41 names from 2131886221 to 2131886261. It continues
     * without a gap through the two fab_ entries and female, up to 2131886264.
     */
    public static final int exo_controls_fastforward_description = 2131886221;
    public static final int exo_controls_fullscreen_description = 2131886222;
    public static final int exo_controls_next_description = 2131886223;
    public static final int exo_controls_pause_description = 2131886224;
    public static final int exo_controls_play_description = 2131886225;
    public static final int exo_controls_previous_description = 2131886226;
    public static final int exo_controls_repeat_all_description = 2131886227;
    public static final int exo_controls_repeat_off_description = 2131886228;
    public static final int exo_controls_repeat_one_description = 2131886229;
    public static final int exo_controls_rewind_description = 2131886230;
    public static final int exo_controls_shuffle_off_description = 2131886231;
    public static final int exo_controls_shuffle_on_description = 2131886232;
    public static final int exo_controls_stop_description = 2131886233;
    public static final int exo_controls_vr_description = 2131886234;
    public static final int exo_download_completed = 2131886235;
    public static final int exo_download_description = 2131886236;
    public static final int exo_download_downloading = 2131886237;
    public static final int exo_download_failed = 2131886238;
    public static final int exo_download_notification_channel_name = 2131886239;
    public static final int exo_download_removing = 2131886240;
    public static final int exo_item_list = 2131886241;
    public static final int exo_media_action_repeat_all_description = 2131886242;
    public static final int exo_media_action_repeat_off_description = 2131886243;
    public static final int exo_media_action_repeat_one_description = 2131886244;
    public static final int exo_track_bitrate = 2131886245;
    public static final int exo_track_mono = 2131886246;
    public static final int exo_track_resolution = 2131886247;
    public static final int exo_track_role_alternate = 2131886248;
    public static final int exo_track_role_closed_captions = 2131886249;
    public static final int exo_track_role_commentary = 2131886250;
    public static final int exo_track_role_supplementary = 2131886251;
    public static final int exo_track_selection_auto = 2131886252;
    public static final int exo_track_selection_none = 2131886253;
    public static final int exo_track_selection_title_audio = 2131886254;
    public static final int exo_track_selection_title_text = 2131886255;
    public static final int exo_track_selection_title_video = 2131886256;
    public static final int exo_track_stereo = 2131886257;
    public static final int exo_track_surround = 2131886258;
    public static final int exo_track_surround_5_point_1 = 2131886259;
    public static final int exo_track_surround_7_point_1 = 2131886260;
    public static final int exo_track_unknown = 2131886261;
    public static final int fab_transformation_scrim_behavior = 2131886262;
    public static final int fab_transformation_sheet_behavior = 2131886263;
    public static final int female = 2131886264;
    /**
     * The bare name font sorts ahead of every font_ name because it is their prefix. The twelve
     * font fields then climb by one from 2131886267 to 2131886278.
     */
    public static final int font = 2131886267;
    public static final int font_droidsans_bold = 2131886268;
    public static final int font_name_droid_sans = 2131886269;
    public static final int font_name_opensans = 2131886270;
    public static final int font_name_roboto = 2131886271;
    public static final int font_opensans_bold = 2131886272;
    public static final int font_opensans_regular = 2131886273;
    public static final int font_raleway_bold = 2131886274;
    public static final int font_raleway_medium = 2131886275;
    public static final int font_raleway_regular = 2131886276;
    public static final int font_roboto_black = 2131886277;
    public static final int font_style = 2131886278;
    public static final int ga_trackingId = 2131886286;
    public static final int gcm_defaultSenderId = 2131886290;
    /**
     * Receives 2131886297 in the static block, between gcm_defaultSenderId (2131886290) and
     * hide_bottom_view_on_scroll_behavior (2131886303).
     */
    public static final int google_play_subscription;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886303;
    public static final int hide_controls_button = 2131886304;
    public static final int hours_abbreviation = 2131886306;
    public static final int learn_more = 2131886353;
    public static final int male = 2131886360;
    /**
     * Its static-block value 2131886361 sits right between male (2131886360) and
     * message_content_geo_wall (2131886362), so the ids stay strictly rising.
     */
    public static final int manage_subscription;
    public static final int message_content_geo_wall = 2131886362;
    public static final int message_content_requires_premium = 2131886363;
    public static final int message_content_requires_registration = 2131886364;
    public static final int minutes_abbreviation = 2131886365;
    public static final int mtrl_chip_close_icon_content_description = 2131886371;
    public static final int offline_failed_to_start = 2131886391;
    public static final int offline_license_expired = 2131886392;
    public static final int ok = 2131886393;
    public static final int password_toggle_content_description = 2131886397;
    public static final int path_password_eye = 2131886399;
    public static final int path_password_eye_mask_strike_through = 2131886400;
    public static final int path_password_eye_mask_visible = 2131886401;
    public static final int path_password_strike_through = 2131886402;
    /**
     * This field and plan_type_monthly take 2131886403 and 2131886404. Those follow
     * path_password_strike_through (2131886402) directly, and "plan" sorts before "play" because
     * 'n' precedes 'y'.
     */
    public static final int plan_type_annual;
    public static final int plan_type_monthly;
    public static final int play_next_episode = 2131886406;
    /**
     * Ten rating_dialog names climb by one from 2131886421 to 2131886430.
     */
    public static final int rating_dialog_contact_us = 2131886421;
    public static final int rating_dialog_how_can_we_help_message = 2131886422;
    public static final int rating_dialog_message = 2131886423;
    public static final int rating_dialog_negative_button_text = 2131886424;
    public static final int rating_dialog_positive_button_text = 2131886425;
    public static final int rating_dialog_rate_us_negative_button_text = 2131886426;
    public static final int rating_dialog_rate_us_neutral_button_text = 2131886427;
    public static final int rating_dialog_rate_us_positive_button_text = 2131886428;
    public static final int rating_dialog_rate_us_request_message = 2131886429;
    public static final int rating_dialog_see_faqs = 2131886430;
    public static final int retry = 2131886435;
    /**
     * Assigned 2131886436 later, between retry (2131886435) and the next listed value 2131886438.
     */
    public static final int roku_subscription;
    public static final int s1 = 2131886438;
    public static final int s2 = 2131886439;
    public static final int s3 = 2131886440;
    public static final int s4 = 2131886441;
    public static final int s5 = 2131886442;
    public static final int s6 = 2131886443;
    public static final int s7 = 2131886444;
    public static final int save = 2131886445;
    public static final int search_menu_title = 2131886449;
    public static final int search_title = 2131886450;
    public static final int seconds_abbreviation = 2131886452;
    public static final int select_caption_style = 2131886454;
    public static final int select_profile_image = 2131886455;
    public static final int series_sub_header = 2131886457;
    public static final int series_with_episode = 2131886458;
    public static final int series_with_episode_title = 2131886459;
    public static final int size = 2131886465;
    public static final int status_bar_notification_info_overflow = 2131886473;
    public static final int styles = 2131886474;
    /**
     * Eight blank finals start here, all assigned in the static block: 2131886477 for this one,
     * then 2131886481 through 2131886487 for the other seven. Every "subscription" name sorts
     * before "subtitle" because 's' precedes 't' at the fourth character.
     */
    public static final int subscription_active;
    public static final int subscription_comped_user;
    public static final int subscription_info;
    public static final int subscription_info_unavailable;
    /**
     * "merchant" sorts before "next", which sorts before "not" ('e' precedes 'o'), so 2131886484,
     * 2131886485 and 2131886486 follow in that order.
     */
    public static final int subscription_merchant_next_pay_date;
    public static final int subscription_next_pay_date;
    public static final int subscription_not_active;
    public static final int subscription_plan_unavailable;
    /**
     * The six subtitle fields from here climb by one, from 2131886489 to 2131886494.
     */
    public static final int subtitle_background_color = 2131886489;
    public static final int subtitle_border_color = 2131886490;
    public static final int subtitle_color_option = 2131886491;
    public static final int subtitle_preview_text = 2131886492;
    public static final int subtitle_text_color = 2131886493;
    /**
     * Lands after subtitle_text_color because '_' precedes 's' in the comparison of subtitle_
     * against subtitles.
     */
    public static final int subtitles = 2131886494;
    public static final int text = 2131886497;
    public static final int text_tracks = 2131886498;
    public static final int too_many_streams = 2131886502;
    public static final int unspecified = 2131886505;
    public static final int video_change_ratio_button = 2131886507;
    public static final int video_error_image = 2131886508;
    public static final int video_error_message_no_code = 2131886509;
    public static final int video_error_sub_header = 2131886510;
    public static final int video_pause_button = 2131886511;
    /**
     * video_play_button sorts before video_player since '_' precedes 'e'. The value 2131886513
     * between them is unused, and the next run climbs from 2131886514 to 2131886521.
     */
    public static final int video_play_button = 2131886512;
    public static final int video_player = 2131886514;
    public static final int video_player_now_playing = 2131886515;
    public static final int video_replay_episode = 2131886516;
    public static final int video_rewind_button = 2131886517;
    public static final int video_skip_intro_cta = 2131886518;
    public static final int video_skip_intro_recap_cta = 2131886519;
    public static final int video_skip_recap_cta = 2131886520;
    public static final int video_tracks = 2131886521;
    public static final int watch_similar_series = 2131886525;
    /**
     * Last blank final in the list. Its static-block value 2131886527 lies between
     * watch_similar_series (2131886525) and you_are_watching (2131886531).
     */
    public static final int web_subscription;
    public static final int you_are_watching = 2131886531;
    /**
     * Highest id in the class at 2131886532, which leaves 15597115 below Integer.MAX_VALUE
     * (2147483647). Each value here stays a positive int.
     */
    public static final int you_may_also_like = 2131886532;

    // Assigned at class initialization so that these ids are not inlined as compile-time constants.
    static {
      // Each blank final above must be assigned exactly once in this block. Leaving one out or
      // assigning it twice is a compile error, so adding a blank final means adding its line here
      // too. The block runs once, when StringIds is first initialized, before any of these fields
      // can be read.
      amazon_subscription = 2131886133;
      apple_subscription = 2131886138;
      google_play_subscription = 2131886297;
      manage_subscription = 2131886361;
      // plan_type_annual and plan_type_monthly take neighbouring values, matching their adjacent
      // names. Swapping them would break the rule that ids rise along the name order.
      plan_type_annual = 2131886403;
      plan_type_monthly = 2131886404;
      roku_subscription = 2131886436;
      // These are not constant expressions, so unlike the inline fields they cannot serve as
      // switch case labels or annotation values. Code that needs that must use a field with its
      // value written on the declaration line.
      subscription_active = 2131886477;
      subscription_comped_user = 2131886481;
      subscription_info = 2131886482;
      subscription_info_unavailable = 2131886483;
      subscription_merchant_next_pay_date = 2131886484;
      subscription_next_pay_date = 2131886485;
      subscription_not_active = 2131886486;
      subscription_plan_unavailable = 2131886487;
      // Last assignment in the block. The sixteen assignments here match the sixteen fields
      // declared without a value, one line each.
      web_subscription = 2131886527;
    }
  }
}
