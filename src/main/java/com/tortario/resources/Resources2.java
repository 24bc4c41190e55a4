/*
 * Holds int constants, one per name, in the nested Strings class. The values rise with the names
 * in alphabetical order and no two are equal, though gaps separate many of them. Every constant
 * except billing_error is a compile-time constant, which lets Java copy its value into any class
 * that reads it. billing_error alone gets its value when Strings is initialized.
 */
package com.tortario.resources;

public final class Resources2 {
    /**
     * Most fields here are constant expressions, so a class compiled against an older value keeps
     * that older number until it is recompiled too.
     */
    public static final class Strings {
        /**
         * The abc_ run rises by one per name, with no gaps, from here to
         * abc_toolbar_collapse_description.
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
         * A gap follows the abc_ run: this value is eighteen higher than the one for
         * abc_toolbar_collapse_description.
         */
        public static final int app_name = 2131886136;
        public static final int appbar_scrolling_view_behavior = 2131886137;
        /**
         * Declared without a value, so this is a blank final, and the static block below must
         * assign it exactly once while Strings initializes. It is not a constant expression, so
         * unlike its neighbours it cannot label a switch case or fill an annotation element.
         */
        public static final int billing_error;
        /**
         * The ascending order resumes here: this value is three above the one billing_error
         * receives in the static block.
         */
        public static final int bottom_sheet_behavior = 2131886148;
        public static final int cancel = 2131886153;
        public static final int character_counter_content_description = 2131886161;
        public static final int character_counter_pattern = 2131886162;
        public static final int common__missing_video_title = 2131886172;
        public static final int common_google_play_services_unknown_issue = 2131886181;
        public static final int episode_number = 2131886207;
        public static final int error = 2131886209;
        public static final int error_occurred = 2131886218;
        public static final int fab_transformation_scrim_behavior = 2131886262;
        public static final int fab_transformation_sheet_behavior = 2131886263;
        public static final int female = 2131886264;
        /**
         * The four font_ constants are consecutive, from font_opensans_regular through
         * font_raleway_regular.
         */
        public static final int font_opensans_regular = 2131886273;
        public static final int font_raleway_bold = 2131886274;
        public static final int font_raleway_medium = 2131886275;
        public static final int font_raleway_regular = 2131886276;
        public static final int ga_trackingId = 2131886286;
        public static final int gcm_defaultSenderId = 2131886290;
        public static final int hide_bottom_view_on_scroll_behavior = 2131886303;
        public static final int hours_abbreviation = 2131886306;
        public static final int male = 2131886360;
        public static final int minutes_abbreviation = 2131886365;
        public static final int mtrl_chip_close_icon_content_description = 2131886371;
        public static final int ok = 2131886393;
        public static final int password_toggle_content_description = 2131886397;
        /**
         * The four path_ constants form another unbroken run of consecutive values.
         */
        public static final int path_password_eye = 2131886399;
        public static final int path_password_eye_mask_strike_through = 2131886400;
        public static final int path_password_eye_mask_visible = 2131886401;
        public static final int path_password_strike_through = 2131886402;
        /**
         * The ten rating_dialog_ constants run without a gap from here to rating_dialog_see_faqs.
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
         * s1 through s7 hold seven consecutive values, rising by one from this one up to s7.
         */
        public static final int s1 = 2131886438;
        public static final int s2 = 2131886439;
        public static final int s3 = 2131886440;
        public static final int s4 = 2131886441;
        public static final int s5 = 2131886442;
        public static final int s6 = 2131886443;
        public static final int s7 = 2131886444;
        public static final int search_menu_title = 2131886449;
        public static final int search_title = 2131886450;
        public static final int seconds_abbreviation = 2131886452;
        public static final int select_profile_image = 2131886455;
        public static final int status_bar_notification_info_overflow = 2131886473;
        /**
         * This is the largest value in the class, and no name sorts after it.
         */
        public static final int unspecified = 2131886505;

        static {
            // This is the only assignment to billing_error, and it runs once, when Strings is
            // first initialized. Its value lies between those of appbar_scrolling_view_behavior
            // and bottom_sheet_behavior, matching the alphabetical order of the declarations.
            billing_error = 2131886145;
        }
    }
}
