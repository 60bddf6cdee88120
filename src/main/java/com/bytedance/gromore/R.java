package com.bytedance.gromore;

public final class R {

  /**
   * Each value is an Android resource ID of the form 0xPPTTEEEE. For example, 0x7f010000 is package
   * 0x7f, type 0x01 (the anim type here) and entry 0x0000. The fields are not final, so they cannot
   * be used as switch case labels.
   */
  public static final class anim {
    /**
     * A value must equal its entry in the packaged resource table. Changing it makes lookups resolve
     * to a different animation or to none.
     */
    public static int abc_fade_in = 0x7f010000;

    public static int abc_fade_out = 0x7f010001;

    public static int abc_grow_fade_in_from_bottom = 0x7f010002;

    public static int abc_popup_enter = 0x7f010003;

    public static int abc_popup_exit = 0x7f010004;

    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

    public static int abc_slide_in_bottom = 0x7f010006;

    public static int abc_slide_in_top = 0x7f010007;

    public static int abc_slide_out_bottom = 0x7f010008;

    public static int abc_slide_out_top = 0x7f010009;

    public static int abc_tooltip_enter = 0x7f01000a;

    public static int abc_tooltip_exit = 0x7f01000b;

    /**
     * The jump from 0x7f01000b to 0x7f010018 must stay. Renumbering to close it would point these
     * names at other entries.
     */
    public static int bullet_bottom_dialog_enter = 0x7f010018;

    public static int bullet_bottom_dialog_exit = 0x7f010019;

    public static int cj_pay_activity_add_in_animation = 0x7f01001a;

    public static int cj_pay_activity_fade_in_animation = 0x7f01001b;

    public static int cj_pay_activity_fade_out_animation = 0x7f01001c;

    public static int cj_pay_activity_remove_out_animation = 0x7f01001d;

    public static int cj_pay_expo_easeout_interpolator = 0x7f01001e;

    public static int cj_pay_fragment_down_out_animation = 0x7f01001f;

    public static int cj_pay_fragment_up_in_animation = 0x7f010020;

    public static int cj_pay_quadratic_easein_interpolator = 0x7f010021;

    public static int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010022;

    public static int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010023;

    public static int cj_pay_slide_right_in = 0x7f010024;

    public static int ec_alpha_in = 0x7f01002b;

    public static int ec_alpha_out = 0x7f01002c;

    public static int ec_base_enter = 0x7f01002d;

    public static int ec_base_exit = 0x7f01002e;

    public static int ec_bottom_in = 0x7f01002f;

    public static int ec_bottom_out = 0x7f010030;

    public static int ec_commerce_activity_in = 0x7f010031;

    public static int ec_commerce_activity_out = 0x7f010032;

    public static int ec_commerce_pre_out = 0x7f010033;

    public static int ec_pop_bottom_in = 0x7f010034;

    public static int ec_pop_bottom_out = 0x7f010035;

    public static int ec_pop_slide_in = 0x7f010036;

    public static int ec_pop_slide_out = 0x7f010037;

    public static int ec_slide_in = 0x7f010038;

    public static int ec_slide_out = 0x7f010039;

    public static int ec_zoom_in = 0x7f01003a;

    public static int ec_zoom_out = 0x7f01003b;

    public static int shopping_popup_fade_in = 0x7f010054;

    public static int shopping_popup_fade_out = 0x7f010055;

    public static int tt_text_animation_x_in = 0x7f01005e;

    public static int tt_text_animation_y_in = 0x7f01005f;

    public static int tt_text_animation_y_out = 0x7f010060;
  }

  /**
   * Table of int IDs for string resources, one field per entry, to be passed to calls such as
   * Context.getString(int). The fields are static but not final, so they are not compile-time
   * constants and cannot be used as switch case labels. Any code can reassign them, and a reassigned
   * field makes every later lookup resolve a different string, or fail with
   * Resources.NotFoundException if no entry has that ID.
   */
  public static final class string {
    /**
     * Each ID follows the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Here 0x7f100000 splits into package 0x7f, type 0x10 and entry 0x0000. Every field in
     * this class must keep the same 0x7f10 prefix, because a different type byte would point into
     * another resource table.
     */
    public static int abc_action_bar_home_description=0x7f100000;
    public static int abc_action_bar_up_description=0x7f100001;
    public static int abc_action_menu_overflow_description=0x7f100002;
    public static int abc_action_mode_done=0x7f100003;
    public static int abc_activity_chooser_view_see_all=0x7f100004;
    public static int abc_activitychooserview_choose_application=0x7f100005;
    public static int abc_capital_off=0x7f100006;
    public static int abc_capital_on=0x7f100007;
    public static int abc_menu_alt_shortcut_label=0x7f100008;
    public static int abc_menu_ctrl_shortcut_label=0x7f100009;
    public static int abc_menu_delete_shortcut_label=0x7f10000a;
    public static int abc_menu_enter_shortcut_label=0x7f10000b;
    public static int abc_menu_function_shortcut_label=0x7f10000c;
    public static int abc_menu_meta_shortcut_label=0x7f10000d;
    public static int abc_menu_shift_shortcut_label=0x7f10000e;
    public static int abc_menu_space_shortcut_label=0x7f10000f;
    public static int abc_menu_sym_shortcut_label=0x7f100010;
    public static int abc_prepend_shortcut_label=0x7f100011;
    public static int abc_search_hint=0x7f100012;
    public static int abc_searchview_description_clear=0x7f100013;
    public static int abc_searchview_description_query=0x7f100014;
    public static int abc_searchview_description_search=0x7f100015;
    public static int abc_searchview_description_submit=0x7f100016;
    public static int abc_searchview_description_voice=0x7f100017;
    public static int abc_shareactionprovider_share_with=0x7f100018;
    public static int abc_shareactionprovider_share_with_application=0x7f100019;
    public static int abc_toolbar_collapse_description=0x7f10001a;
    /**
     * The entry indices are not contiguous. 0x7f10001a is followed here by 0x7f10001c, skipping
     * 0x1b. So an ID cannot be derived from a neighbour by adding one, and a count of fields does
     * not give the highest index.
     */
    public static int app_name=0x7f10001c;
    /**
     * Fields are ordered by name, and the IDs rise with that order. Adding or renaming an entry
     * can shift the indices of every entry after it. Use the field rather than storing the number
     * itself, for example in saved state or in another module.
     */
    public static int live_in_loading=0x7f10005a;
    public static int live_in_loading_failed=0x7f10005b;
    /**
     * Another jump follows, from 0x5b to 0xc9. The ordering holds, but any arithmetic over index
     * ranges would be wrong.
     */
    public static int search_menu_title=0x7f1000c9;
    public static int status_bar_notification_info_overflow=0x7f1000cf;
    /**
     * From here on, consecutive names take consecutive indices without gaps up to 0x7f10017f. The
     * last index uses 0x017f of the 16-bit entry space, which tops out at 0xffff.
     */
    public static int tt_00_00=0x7f1000d5;
    public static int tt_ad=0x7f1000d6;
    public static int tt_ad_logo_txt=0x7f1000d7;
    public static int tt_agg_page_close=0x7f1000d8;
    public static int tt_app_name=0x7f1000d9;
    public static int tt_app_privacy_dialog_title=0x7f1000da;
    public static int tt_appdownloader_button_cancel_download=0x7f1000db;
    public static int tt_appdownloader_button_queue_for_wifi=0x7f1000dc;
    public static int tt_appdownloader_button_start_now=0x7f1000dd;
    public static int tt_appdownloader_download_percent=0x7f1000de;
    public static int tt_appdownloader_download_remaining=0x7f1000df;
    public static int tt_appdownloader_download_unknown_title=0x7f1000e0;
    public static int tt_appdownloader_duration_hours=0x7f1000e1;
    public static int tt_appdownloader_duration_minutes=0x7f1000e2;
    public static int tt_appdownloader_duration_seconds=0x7f1000e3;
    public static int tt_appdownloader_jump_unknown_source=0x7f1000e4;
    public static int tt_appdownloader_label_cancel=0x7f1000e5;
    public static int tt_appdownloader_label_cancel_directly=0x7f1000e6;
    public static int tt_appdownloader_label_ok=0x7f1000e7;
    public static int tt_appdownloader_label_reserve_wifi=0x7f1000e8;
    public static int tt_appdownloader_notification_download=0x7f1000e9;
    public static int tt_appdownloader_notification_download_complete_open=0x7f1000ea;
    public static int tt_appdownloader_notification_download_complete_with_install=0x7f1000eb;
    public static int tt_appdownloader_notification_download_complete_without_install=0x7f1000ec;
    public static int tt_appdownloader_notification_download_continue=0x7f1000ed;
    public static int tt_appdownloader_notification_download_delete=0x7f1000ee;
    public static int tt_appdownloader_notification_download_failed=0x7f1000ef;
    public static int tt_appdownloader_notification_download_install=0x7f1000f0;
    public static int tt_appdownloader_notification_download_open=0x7f1000f1;
    public static int tt_appdownloader_notification_download_pause=0x7f1000f2;
    public static int tt_appdownloader_notification_download_restart=0x7f1000f3;
    public static int tt_appdownloader_notification_download_resume=0x7f1000f4;
    public static int tt_appdownloader_notification_download_space_failed=0x7f1000f5;
    public static int tt_appdownloader_notification_download_waiting_net=0x7f1000f6;
    public static int tt_appdownloader_notification_download_waiting_wifi=0x7f1000f7;
    public static int tt_appdownloader_notification_downloading=0x7f1000f8;
    public static int tt_appdownloader_notification_install_finished_open=0x7f1000f9;
    public static int tt_appdownloader_notification_insufficient_space_error=0x7f1000fa;
    public static int tt_appdownloader_notification_need_wifi_for_size=0x7f1000fb;
    public static int tt_appdownloader_notification_no_internet_error=0x7f1000fc;
    public static int tt_appdownloader_notification_no_wifi_and_in_net=0x7f1000fd;
    public static int tt_appdownloader_notification_paused_in_background=0x7f1000fe;
    public static int tt_appdownloader_notification_pausing=0x7f1000ff;
    public static int tt_appdownloader_notification_prepare=0x7f100100;
    public static int tt_appdownloader_notification_request_btn_no=0x7f100101;
    public static int tt_appdownloader_notification_request_btn_yes=0x7f100102;
    public static int tt_appdownloader_notification_request_message=0x7f100103;
    public static int tt_appdownloader_notification_request_title=0x7f100104;
    public static int tt_appdownloader_notification_waiting_download_complete_handler=0x7f100105;
    public static int tt_appdownloader_resume_in_wifi=0x7f100106;
    public static int tt_appdownloader_tip=0x7f100107;
    public static int tt_appdownloader_wifi_recommended_body=0x7f100108;
    public static int tt_appdownloader_wifi_recommended_title=0x7f100109;
    public static int tt_appdownloader_wifi_required_body=0x7f10010a;
    public static int tt_appdownloader_wifi_required_title=0x7f10010b;
    public static int tt_application_detail=0x7f10010c;
    public static int tt_auto_play_cancel_text=0x7f10010d;
    public static int tt_cancel=0x7f10010e;
    public static int tt_change_other=0x7f10010f;
    public static int tt_click_replay=0x7f100110;
    public static int tt_comment_num=0x7f100111;
    public static int tt_comment_num_backup=0x7f100112;
    public static int tt_comment_score=0x7f100113;
    public static int tt_common_download_app_detail=0x7f100114;
    public static int tt_common_download_app_privacy=0x7f100115;
    public static int tt_common_download_cancel=0x7f100116;
    public static int tt_confirm_download=0x7f100117;
    public static int tt_confirm_download_have_app_name=0x7f100118;
    public static int tt_dislike_comment_hint=0x7f100119;
    public static int tt_dislike_feedback_repeat=0x7f10011a;
    public static int tt_dislike_feedback_success=0x7f10011b;
    public static int tt_dislike_header_tv_back=0x7f10011c;
    public static int tt_dislike_header_tv_title=0x7f10011d;
    public static int tt_dislike_other_suggest=0x7f10011e;
    public static int tt_dislike_other_suggest_out=0x7f10011f;
    public static int tt_dislike_submit=0x7f100120;
    public static int tt_download=0x7f100121;
    public static int tt_download_finish=0x7f100122;
    public static int tt_ecomm_page_reward_acquire=0x7f100123;
    public static int tt_ecomm_page_reward_slide_tip=0x7f100124;
    public static int tt_ecomm_page_reward_tip=0x7f100125;
    public static int tt_ensure_exit=0x7f100126;
    public static int tt_feedback=0x7f100127;
    public static int tt_full_screen_skip_tx=0x7f100128;
    public static int tt_image_download_apk=0x7f100129;
    public static int tt_install=0x7f10012a;
    public static int tt_label_cancel=0x7f10012b;
    public static int tt_label_ok=0x7f10012c;
    public static int tt_live_back_btn=0x7f10012d;
    public static int tt_live_fans_text=0x7f10012e;
    public static int tt_live_feed_btn=0x7f10012f;
    public static int tt_live_feed_logo=0x7f100130;
    public static int tt_live_finish=0x7f100131;
    public static int tt_live_full_reward_btn=0x7f100132;
    public static int tt_live_loading_btn=0x7f100133;
    public static int tt_live_loading_text=0x7f100134;
    public static int tt_live_watch_text=0x7f100135;
    public static int tt_logo_cn=0x7f100136;
    public static int tt_logo_en=0x7f100137;
    public static int tt_mediation_format_adapter_name=0x7f100138;
    public static int tt_mediation_format_error_msg=0x7f100139;
    public static int tt_mediation_format_no_ad_error_msg=0x7f10013a;
    public static int tt_mediation_format_setting_error_msg=0x7f10013b;
    public static int tt_mediation_format_show_success_msg=0x7f10013c;
    public static int tt_mediation_format_success_msg=0x7f10013d;
    public static int tt_mediation_label_cancel=0x7f10013e;
    public static int tt_mediation_label_ok=0x7f10013f;
    public static int tt_mediation_permission_denied=0x7f100140;
    public static int tt_mediation_request_permission_descript_external_storage=0x7f100141;
    public static int tt_mediation_request_permission_descript_location=0x7f100142;
    public static int tt_mediation_request_permission_descript_read_phone_state=0x7f100143;
    public static int tt_no_network=0x7f100144;
    public static int tt_open_app_detail_developer=0x7f100145;
    public static int tt_open_app_detail_privacy=0x7f100146;
    public static int tt_open_app_detail_privacy_list=0x7f100147;
    public static int tt_open_app_name=0x7f100148;
    public static int tt_open_app_version=0x7f100149;
    public static int tt_open_landing_page_app_name=0x7f10014a;
    public static int tt_permission_denied=0x7f10014b;
    public static int tt_permission_list=0x7f10014c;
    public static int tt_privacy_back=0x7f10014d;
    public static int tt_privacy_policy=0x7f10014e;
    public static int tt_privacy_start_download=0x7f10014f;
    public static int tt_quit=0x7f100150;
    public static int tt_request_permission_descript_external_storage=0x7f100151;
    public static int tt_request_permission_descript_location=0x7f100152;
    public static int tt_request_permission_descript_read_phone_state=0x7f100153;
    public static int tt_retain_tips_message=0x7f100154;
    public static int tt_reward_auto_jump_live=0x7f100155;
    public static int tt_reward_empty=0x7f100156;
    public static int tt_reward_feedback=0x7f100157;
    public static int tt_reward_full_skip_count_down=0x7f100158;
    public static int tt_reward_live_dialog_btn_text=0x7f100159;
    public static int tt_reward_live_dialog_cancel_count_down_text=0x7f10015a;
    public static int tt_reward_live_dialog_cancel_text=0x7f10015b;
    public static int tt_reward_live_grant=0x7f10015c;
    public static int tt_reward_screen_skip_tx=0x7f10015d;
    public static int tt_reward_slip_up_lp_tip=0x7f10015e;
    public static int tt_reward_slip_up_tip=0x7f10015f;
    public static int tt_reward_slip_up_tip2=0x7f100160;
    public static int tt_slide_up_3d=0x7f100161;
    public static int tt_splash_backup_ad_btn=0x7f100162;
    public static int tt_splash_backup_ad_title=0x7f100163;
    public static int tt_splash_brush_mask_hint=0x7f100164;
    public static int tt_splash_brush_mask_title=0x7f100165;
    public static int tt_splash_click_bar_text=0x7f100166;
    public static int tt_splash_default_click_shake=0x7f100167;
    public static int tt_splash_rock_desc=0x7f100168;
    public static int tt_splash_rock_text=0x7f100169;
    public static int tt_splash_rock_top=0x7f10016a;
    public static int tt_splash_rock_top_text=0x7f10016b;
    public static int tt_splash_skip_tv_text=0x7f10016c;
    public static int tt_splash_wriggle_text=0x7f10016d;
    public static int tt_splash_wriggle_top_text=0x7f10016e;
    public static int tt_splash_wriggle_top_text_style_17=0x7f10016f;
    public static int tt_text_privacy_app_version=0x7f100170;
    public static int tt_text_privacy_development=0x7f100171;
    public static int tt_tip=0x7f100172;
    public static int tt_unlike=0x7f100173;
    /**
     * These three names differ only in their suffix and in letter case. Lookup is by exact field
     * name, so tt_video_bytesize_M and tt_video_bytesize_MB are separate entries with their own
     * IDs, 0x7f100175 and 0x7f100176.
     */
    public static int tt_video_bytesize=0x7f100174;
    public static int tt_video_bytesize_M=0x7f100175;
    public static int tt_video_bytesize_MB=0x7f100176;
    public static int tt_video_continue_play=0x7f100177;
    public static int tt_video_dial_phone=0x7f100178;
    public static int tt_video_dial_replay=0x7f100179;
    public static int tt_video_download_apk=0x7f10017a;
    public static int tt_video_mobile_go_detail=0x7f10017b;
    public static int tt_video_retry_des_txt=0x7f10017c;
    public static int tt_video_without_wifi_tips=0x7f10017d;
    public static int tt_web_title_default=0x7f10017e;
    public static int tt_will_play=0x7f10017f;
  }
}
