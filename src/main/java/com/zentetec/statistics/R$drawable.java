/*
 * Gives each drawable resource of this app package a fixed int identifier, so other code can name
 * a drawable through a field instead of looking it up by string. The class has no methods and no
 * mutable state: it has 462 fields, each a public static final int set to a literal, so each is a
 * compile-time constant. All values share the high half 0x7f08 and rise strictly in the same order
 * as the field names (compared character by character, with '_' sorting before letters), so no two
 * fields share a value. Callers treat a field only as an opaque handle handed to resource-loading
 * code, never as a quantity to compute with.
 */
package com.zentetec.statistics;

/**
 * The dollar sign is a legal Java identifier character, and this is a top-level class in its own
 * right, so other code must import or qualify it by exactly this name. Being final, it cannot be
 * subclassed, so no subclass can shadow its fields. Every value follows the Android resource
 * identifier layout 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. All fields
 * here carry package byte 0x7f and type byte 0x08, so only the low four hex digits differ from one
 * field to the next.
 */
public final class R$drawable {
    /**
     * Because each field is a compile-time constant, javac copies its number into every class that
     * reads it. Changing a value here therefore reaches only classes compiled again afterwards,
     * and already-compiled callers keep the old number. Worked split: 0x7f080006 gives package
     * 0x7f, type 0x08 and entry 0x0006, which is 6. This is the lowest value in the table.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The numeric suffixes belong to the names and do not track the values. Here _000 maps to
     * entry 0x0a (10) and the next line's _015 maps to 0x0b (11), simply the next index in name
     * order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The same holds for these two switch fields: _00001 is entry 0x11 (17) and _00012 is 0x12
     * (18). Their values differ by one, not by the eleven that the suffixes might suggest.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    /**
     * The six star fields from here down occupy consecutive entries 0x25 through 0x2a (37 to 42).
     * Sizes such as 16dp, 36dp and 48dp are only parts of the names; no arithmetic links a size to
     * its identifier.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * This closes the first unbroken run: 84 fields with entries 0x06 through 0x59 (6 to 89), one
     * per line, since 0x59 - 0x06 + 1 = 84. After it the next value is 0x8f (143), so 53 entry
     * indices lie between two neighbouring fields without belonging to any field in this class.
     */
    public static final int abc_vector_test = 0x7f080059;
    /**
     * From this point the values are no longer consecutive. The four fields here and below take
     * 0x8f, 0x97, 0x9e and 0xa1, so an identifier can never be derived from a neighbour by adding
     * one. Always reference the field by name.
     */
    public static final int ad_gift_icon_bg = 0x7f08008f;
    public static final int ad_ic_close_white = 0x7f080097;
    public static final int ad_ic_lock_button = 0x7f08009e;
    public static final int ad_ic_unlock_close = 0x7f0800a1;
    /**
     * Name order still fixes value order inside this run. ad_loading_black_bg_1 to _3 take 0xa3 to
     * 0xa5, and ad_loading_white takes 0xa6. It sorts before ad_loading_white_bg_1 (0xa7) because
     * it is a prefix of that name.
     */
    public static final int ad_loading_black_bg_1 = 0x7f0800a3;
    public static final int ad_loading_black_bg_2 = 0x7f0800a4;
    public static final int ad_loading_black_bg_3 = 0x7f0800a5;
    public static final int ad_loading_white = 0x7f0800a6;
    public static final int ad_loading_white_bg_1 = 0x7f0800a7;
    public static final int ad_loading_white_bg_2 = 0x7f0800a8;
    public static final int ad_loading_white_bg_3 = 0x7f0800a9;
    /**
     * These six fields take 0xb3, 0xb5, 0xb6, 0xbb, 0xbc and 0xc0. Each gap between them is
     * skipped, which keeps both lists in the same ascending order.
     */
    public static final int app_test_icon = 0x7f0800b3;
    public static final int avd_hide_password = 0x7f0800b5;
    public static final int avd_show_password = 0x7f0800b6;
    public static final int bd_bg_square_round_corner_blue = 0x7f0800bb;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800bc;
    public static final int bg_ad_loading = 0x7f0800c0;
    /**
     * The next value jumps from 0xc0 (192) to 0x1a3 (419), a gap of 226 indices. The
     * commercialize_ fields then take 0x1a3 and 0x1a4, then 0x1ac and 0x1ae to 0x1b1, then 0x1b4
     * to 0x1b7.
     */
    public static final int commercialize_ad_adtag = 0x7f0801a3;
    public static final int commercialize_ad_btn_bg_blue = 0x7f0801a4;
    public static final int commercialize_ad_cover_shadow = 0x7f0801ac;
    public static final int commercialize_ad_icon = 0x7f0801ae;
    public static final int commercialize_ad_icon_default = 0x7f0801af;
    public static final int commercialize_ad_lock_bg = 0x7f0801b0;
    public static final int commercialize_ad_star = 0x7f0801b1;
    public static final int commercialize_interstitial_bg = 0x7f0801b4;
    public static final int commercialize_interstitial_cancel = 0x7f0801b5;
    public static final int commercialize_star_blank = 0x7f0801b6;
    public static final int commercialize_star_half = 0x7f0801b7;
    /**
     * default_image (0x1bb) is directly followed by the six design_ fields at 0x1bc through 0x1c1.
     * These seven lines form an unbroken run.
     */
    public static final int default_image = 0x7f0801bb;
    public static final int design_bottom_navigation_item_background = 0x7f0801bc;
    public static final int design_fab_background = 0x7f0801bd;
    public static final int design_ic_visibility = 0x7f0801be;
    public static final int design_ic_visibility_off = 0x7f0801bf;
    public static final int design_password_eye = 0x7f0801c0;
    public static final int design_snackbar_background = 0x7f0801c1;
    /**
     * The gdt_ fields form a second fully contiguous block of 25 values, 0x1e4 to 0x1fc (484 to
     * 508). The line count and the value span agree: 508 - 484 + 1 = 25.
     */
    public static final int gdt_ic_back = 0x7f0801e4;
    public static final int gdt_ic_browse = 0x7f0801e5;
    public static final int gdt_ic_download = 0x7f0801e6;
    public static final int gdt_ic_enter_fullscreen = 0x7f0801e7;
    public static final int gdt_ic_exit_fullscreen = 0x7f0801e8;
    public static final int gdt_ic_express_back_to_port = 0x7f0801e9;
    public static final int gdt_ic_express_close = 0x7f0801ea;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0801eb;
    public static final int gdt_ic_express_pause = 0x7f0801ec;
    public static final int gdt_ic_express_play = 0x7f0801ed;
    public static final int gdt_ic_express_volume_off = 0x7f0801ee;
    public static final int gdt_ic_express_volume_on = 0x7f0801ef;
    public static final int gdt_ic_native_back = 0x7f0801f0;
    public static final int gdt_ic_native_download = 0x7f0801f1;
    public static final int gdt_ic_native_volume_off = 0x7f0801f2;
    public static final int gdt_ic_native_volume_on = 0x7f0801f3;
    public static final int gdt_ic_pause = 0x7f0801f4;
    public static final int gdt_ic_play = 0x7f0801f5;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0801f6;
    public static final int gdt_ic_replay = 0x7f0801f7;
    public static final int gdt_ic_seekbar_background = 0x7f0801f8;
    public static final int gdt_ic_seekbar_progress = 0x7f0801f9;
    public static final int gdt_ic_video_detail_close = 0x7f0801fa;
    public static final int gdt_ic_volume_off = 0x7f0801fb;
    public static final int gdt_ic_volume_on = 0x7f0801fc;
    /**
     * The ic_ fields are spread out: 0x2bc (700), then four consecutive values 0x2f5 to 0x2f8 for
     * the shortcut names, then 0x302 (770). A shared name prefix does not mean adjacent numbers.
     */
    public static final int ic_notification_starter = 0x7f0802bc;
    public static final int ic_shortcut_battery = 0x7f0802f5;
    public static final int ic_shortcut_cooling = 0x7f0802f6;
    public static final int ic_shortcut_img_clean = 0x7f0802f7;
    public static final int ic_shortcut_uninstall = 0x7f0802f8;
    public static final int ic_stat_bd_notif_download = 0x7f080302;
    /**
     * The ksad_ group starts here at 0x45a (1114) and ends at 0x52d (1325), covering 155 fields.
     * That range spans 212 indices, so 57 of them fall between fields of this group without
     * belonging to any field here.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f08045a;
    public static final int ksad_ad_dislike_gray = 0x7f08045b;
    public static final int ksad_ad_dislike_white = 0x7f08045c;
    public static final int ksad_ad_hand = 0x7f08045d;
    public static final int ksad_arrow_left = 0x7f08045f;
    public static final int ksad_author_icon_bg = 0x7f080460;
    public static final int ksad_click_wave_bg = 0x7f080463;
    public static final int ksad_compliance_view_bg = 0x7f080464;
    /**
     * Small skips continue inside the group. 0x464 is followed by 0x466, and 0x474 by 0x476, then
     * 0x480. Code that walks identifiers numerically would land on values with no field in this
     * class.
     */
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080466;
    public static final int ksad_coupon_dialog_bg = 0x7f080467;
    public static final int ksad_default_app_icon = 0x7f080468;
    public static final int ksad_download_progress_mask_bg = 0x7f080469;
    public static final int ksad_draw_bottom_bg = 0x7f08046a;
    public static final int ksad_draw_card_close = 0x7f08046b;
    public static final int ksad_draw_card_white_bg = 0x7f08046c;
    public static final int ksad_draw_concert_light_bg = 0x7f08046d;
    public static final int ksad_draw_convert_light_press = 0x7f08046e;
    public static final int ksad_draw_convert_light_unpress = 0x7f08046f;
    public static final int ksad_draw_convert_normal_bg = 0x7f080470;
    public static final int ksad_draw_download_progress = 0x7f080471;
    public static final int ksad_feed_app_download_before_bg = 0x7f080472;
    public static final int ksad_feed_download_progress = 0x7f080473;
    public static final int ksad_feed_immerse_image_bg = 0x7f080474;
    public static final int ksad_ic_arrow_right = 0x7f080476;
    public static final int ksad_ic_fire = 0x7f080480;
    public static final int ksad_ic_reflux_recommend = 0x7f080482;
    public static final int ksad_ic_rotate_line = 0x7f080483;
    public static final int ksad_ic_rotate_phone = 0x7f080484;
    public static final int ksad_ic_shake_hand = 0x7f080485;
    public static final int ksad_ic_shake_phone = 0x7f080486;
    /**
     * These four lines take 0x488, 0x48b, 0x48d and 0x48f. Every value is odd or even with no
     * pattern tied to the name, so parity carries no meaning.
     */
    public static final int ksad_icon_auto_close = 0x7f080488;
    public static final int ksad_install_tips_bg = 0x7f08048b;
    public static final int ksad_install_tips_btn_install_bg = 0x7f08048d;
    public static final int ksad_install_tips_ic_close = 0x7f08048f;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f080490;
    public static final int ksad_interstitial_btn_bg = 0x7f080491;
    public static final int ksad_interstitial_btn_voice = 0x7f080492;
    public static final int ksad_interstitial_close = 0x7f080494;
    public static final int ksad_interstitial_mute = 0x7f080498;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f080499;
    public static final int ksad_interstitial_toast_bg = 0x7f08049c;
    public static final int ksad_interstitial_toast_logo = 0x7f08049d;
    public static final int ksad_interstitial_unmute = 0x7f08049e;
    public static final int ksad_interstitial_video_play = 0x7f08049f;
    public static final int ksad_jinniu_light_sweep = 0x7f0804a0;
    /**
     * The doubled prefix is part of the field name as declared, and references must spell it
     * exactly this way. The three fields with this prefix take 0x4a1 to 0x4a3.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0804a1;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0804a2;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0804a3;
    public static final int ksad_live_top_back = 0x7f0804a5;
    public static final int ksad_logo_gray = 0x7f0804a8;
    public static final int ksad_logo_white = 0x7f0804a9;
    public static final int ksad_message_toast_2_bg = 0x7f0804ab;
    public static final int ksad_message_toast_bg = 0x7f0804ac;
    public static final int ksad_native_video_duration_bg = 0x7f0804ad;
    public static final int ksad_navi_back_selector = 0x7f0804ae;
    public static final int ksad_navi_close_selector = 0x7f0804af;
    public static final int ksad_navigation_back = 0x7f0804b0;
    public static final int ksad_navigation_back_pressed = 0x7f0804b1;
    public static final int ksad_navigation_close = 0x7f0804b2;
    public static final int ksad_navigation_close_pressed = 0x7f0804b3;
    /**
     * The six notification fields of this group are consecutive, 0x4b4 to 0x4b9. They keep the
     * name ordering: the _checked field sorts before _unchecked and has the lower value.
     */
    public static final int ksad_notification_control_btn_bg_checked = 0x7f0804b4;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0804b5;
    public static final int ksad_notification_default_icon = 0x7f0804b6;
    public static final int ksad_notification_install_bg = 0x7f0804b7;
    public static final int ksad_notification_progress = 0x7f0804b8;
    public static final int ksad_notification_small_icon = 0x7f0804b9;
    public static final int ksad_page_close = 0x7f0804ba;
    public static final int ksad_photo_video_play_icon_2 = 0x7f0804bb;
    public static final int ksad_play_again_dialog_img = 0x7f0804bc;
    public static final int ksad_play_again_dialog_img_bg = 0x7f0804bd;
    public static final int ksad_playable_pre_tips_bg = 0x7f0804be;
    public static final int ksad_reflux_card_cover = 0x7f0804bf;
    public static final int ksad_reflux_card_divider = 0x7f0804c0;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f0804c1;
    public static final int ksad_reflux_left_download_progress = 0x7f0804c2;
    public static final int ksad_reflux_title_bg = 0x7f0804c3;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f0804c4;
    public static final int ksad_reflux_top_download_progress = 0x7f0804c5;
    public static final int ksad_reward_apk_stars_divider = 0x7f0804c6;
    public static final int ksad_reward_apk_tags_divider = 0x7f0804c7;
    public static final int ksad_reward_call_bg = 0x7f0804c8;
    public static final int ksad_reward_card_bg = 0x7f0804c9;
    public static final int ksad_reward_card_close = 0x7f0804ca;
    public static final int ksad_reward_card_tag_bg = 0x7f0804cb;
    public static final int ksad_reward_card_tag_white_bg = 0x7f0804cc;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f0804cd;
    public static final int ksad_reward_deep_task_view_bg = 0x7f0804ce;
    public static final int ksad_reward_follow_add = 0x7f0804cf;
    public static final int ksad_reward_follow_arrow_down = 0x7f0804d0;
    public static final int ksad_reward_install_btn_bg = 0x7f0804d2;
    public static final int ksad_reward_jinniu_close = 0x7f0804d3;
    public static final int ksad_reward_live_app_download_bg = 0x7f0804d5;
    public static final int ksad_reward_live_download_progress = 0x7f0804d6;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f0804da;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f0804db;
    /**
     * Field names are matched exactly by the compiler. This one and others such as the _forground
     * field below must be written as spelled here, or a reference will not compile.
     */
    public static final int ksad_reward_reflux_recommand = 0x7f0804e2;
    public static final int ksad_reward_reflux_title_close = 0x7f0804e3;
    public static final int ksad_reward_step_big_icon_forground = 0x7f0804e4;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0804e5;
    public static final int ksad_reward_step_icon_checked = 0x7f0804e6;
    public static final int ksad_reward_task_dialog_bg = 0x7f0804e7;
    public static final int ksad_sdk_logo = 0x7f0804e8;
    public static final int ksad_seekbar_btn_slider = 0x7f0804e9;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f0804ea;
    public static final int ksad_shake_layout_bg = 0x7f0804ec;
    public static final int ksad_skip_view_bg = 0x7f0804ef;
    public static final int ksad_splash_actionbar_bg = 0x7f0804f0;
    public static final int ksad_splash_bg_slide = 0x7f0804f1;
    public static final int ksad_splash_float_white_bg = 0x7f0804f7;
    /**
     * The hand fields take 0x4f8 to 0x4fc. The one without a suffix comes first, then the _lb,
     * _lt, _rb and _rt suffixes in alphabetical order.
     */
    public static final int ksad_splash_hand = 0x7f0804f8;
    public static final int ksad_splash_hand_lb = 0x7f0804f9;
    public static final int ksad_splash_hand_lt = 0x7f0804fa;
    public static final int ksad_splash_hand_rb = 0x7f0804fb;
    public static final int ksad_splash_hand_rt = 0x7f0804fc;
    public static final int ksad_splash_logo = 0x7f0804fd;
    public static final int ksad_splash_logo_bg = 0x7f0804fe;
    public static final int ksad_splash_mute = 0x7f0804ff;
    public static final int ksad_splash_mute_pressed = 0x7f080500;
    public static final int ksad_splash_side_bg = 0x7f080501;
    public static final int ksad_splash_sound_selector = 0x7f080502;
    public static final int ksad_splash_unmute = 0x7f080503;
    public static final int ksad_splash_unmute_pressed = 0x7f080504;
    public static final int ksad_splash_vplus_close = 0x7f080505;
    public static final int ksad_star_checked = 0x7f080507;
    public static final int ksad_star_unchecked = 0x7f080509;
    public static final int ksad_toast_text = 0x7f08050c;
    public static final int ksad_video_actionbar_app_progress = 0x7f08050d;
    public static final int ksad_video_actionbar_cover_bg = 0x7f08050e;
    public static final int ksad_video_actionbar_cover_normal = 0x7f08050f;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080510;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080511;
    /**
     * The numbers 12, 16 and 20 in these names map to 0x512, 0x513 and 0x514. The resemblance
     * between suffix and entry digits is only a consequence of their place in sorted order, and
     * nothing relies on it.
     */
    public static final int ksad_video_app_12_bg = 0x7f080512;
    public static final int ksad_video_app_16_bg = 0x7f080513;
    public static final int ksad_video_app_20_bg = 0x7f080514;
    public static final int ksad_video_btn_bg = 0x7f080515;
    public static final int ksad_video_closedialog_bg = 0x7f080516;
    public static final int ksad_video_install_bg = 0x7f080517;
    public static final int ksad_video_player_back_btn = 0x7f08051a;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08051b;
    public static final int ksad_video_player_fullscreen_btn = 0x7f08051c;
    public static final int ksad_video_player_pause_btn = 0x7f08051d;
    public static final int ksad_video_player_pause_center = 0x7f08051e;
    public static final int ksad_video_player_play_btn = 0x7f08051f;
    public static final int ksad_video_progress = 0x7f080520;
    public static final int ksad_video_progress_normal = 0x7f080521;
    public static final int ksad_video_reward_deep_task_icon = 0x7f080522;
    public static final int ksad_video_reward_icon = 0x7f080523;
    public static final int ksad_video_skip_icon = 0x7f080524;
    public static final int ksad_video_sound_close = 0x7f080525;
    public static final int ksad_video_sound_open = 0x7f080526;
    public static final int ksad_video_sound_selector = 0x7f080527;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080528;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080529;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08052a;
    /**
     * This is the last ksad_ field at 0x52d (1325). The next field's value jumps to 0x540 (1344),
     * leaving 18 indices that no field in this class uses.
     */
    public static final int ksad_web_tip_bar_close_button = 0x7f08052d;
    /**
     * The mbridge_ group runs from 0x540 (1344) to 0x5db (1499), covering 107 fields across a span
     * of 156 indices. Its values begin with 0x540 and then 0x542, skipping 0x541.
     */
    public static final int mbridge_banner_close = 0x7f080540;
    public static final int mbridge_cm_alertview_bg = 0x7f080542;
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f080543;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080544;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080545;
    public static final int mbridge_cm_alertview_confirm_bg = 0x7f080546;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080547;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080548;
    public static final int mbridge_cm_backward = 0x7f080549;
    public static final int mbridge_cm_backward_disabled = 0x7f08054a;
    public static final int mbridge_cm_backward_nor = 0x7f08054b;
    public static final int mbridge_cm_backward_selected = 0x7f08054c;
    public static final int mbridge_cm_circle_50black = 0x7f08054d;
    public static final int mbridge_cm_end_animation = 0x7f08054e;
    public static final int mbridge_cm_exits = 0x7f08054f;
    public static final int mbridge_cm_exits_nor = 0x7f080550;
    public static final int mbridge_cm_exits_selected = 0x7f080551;
    public static final int mbridge_cm_feedback_btn_bg = 0x7f080552;
    public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080553;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080554;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080555;
    public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080556;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080557;
    public static final int mbridge_cm_forward = 0x7f080558;
    public static final int mbridge_cm_forward_disabled = 0x7f080559;
    public static final int mbridge_cm_forward_nor = 0x7f08055a;
    public static final int mbridge_cm_forward_selected = 0x7f08055b;
    public static final int mbridge_cm_head = 0x7f08055c;
    public static final int mbridge_cm_highlight = 0x7f08055d;
    public static final int mbridge_cm_progress = 0x7f08055e;
    public static final int mbridge_cm_progress_drawable = 0x7f08055f;
    public static final int mbridge_cm_progress_icon = 0x7f080560;
    public static final int mbridge_cm_refresh = 0x7f080561;
    public static final int mbridge_cm_refresh_nor = 0x7f080562;
    public static final int mbridge_cm_refresh_selected = 0x7f080563;
    public static final int mbridge_cm_tail = 0x7f080564;
    public static final int mbridge_cpb_background = 0x7f080565;
    public static final int mbridge_demo_star_nor = 0x7f080566;
    public static final int mbridge_demo_star_sel = 0x7f080567;
    public static final int mbridge_download_message_dialog_button_shape = 0x7f080568;
    public static final int mbridge_download_message_dialog_close = 0x7f080569;
    public static final int mbridge_download_message_dialog_expand = 0x7f08056a;
    public static final int mbridge_download_message_dialog_hide = 0x7f08056b;
    public static final int mbridge_download_message_dialog_line_shape = 0x7f08056c;
    public static final int mbridge_download_message_dialog_star_sel = 0x7f08056d;
    /**
     * Like the other fields, this name and the next few are referenced exactly as declared, letter
     * for letter. This one takes 0x56e, and the group then continues to 0x571 before skipping to
     * 0x573.
     */
    public static final int mbridge_download_message_dilaog_star_nor = 0x7f08056e;
    public static final int mbridge_download_notice_content_icon_download = 0x7f08056f;
    public static final int mbridge_download_progress_drawable = 0x7f080570;
    public static final int mbridge_downlod_diaolog_background = 0x7f080571;
    public static final int mbridge_ic_action_accept = 0x7f080573;
    public static final int mbridge_ic_action_cancel = 0x7f080574;
    public static final int mbridge_interstitial_close = 0x7f080578;
    public static final int mbridge_interstitial_over = 0x7f080579;
    public static final int mbridge_native_advanced_close_icon = 0x7f08057a;
    public static final int mbridge_native_bg_loading_camera = 0x7f08057b;
    public static final int mbridge_nativex_close = 0x7f08057c;
    public static final int mbridge_nativex_cta_land_nor = 0x7f08057d;
    public static final int mbridge_nativex_cta_land_pre = 0x7f08057e;
    public static final int mbridge_nativex_cta_por_nor = 0x7f08057f;
    public static final int mbridge_nativex_cta_por_pre = 0x7f080580;
    public static final int mbridge_nativex_full_land_close = 0x7f080581;
    public static final int mbridge_nativex_full_protial_close = 0x7f080582;
    public static final int mbridge_nativex_fullview_background = 0x7f080583;
    public static final int mbridge_nativex_pause = 0x7f080584;
    public static final int mbridge_nativex_play = 0x7f080585;
    public static final int mbridge_nativex_play_bg = 0x7f080586;
    public static final int mbridge_nativex_play_progress = 0x7f080587;
    /**
     * Within these eight lines, soundN equals 0x7f080587 + N; for example, sound5 gives 0x587 + 5
     * = 0x58c. The relation holds only for this run, and code should use the field rather than
     * compute the number.
     */
    public static final int mbridge_nativex_sound1 = 0x7f080588;
    public static final int mbridge_nativex_sound2 = 0x7f080589;
    public static final int mbridge_nativex_sound3 = 0x7f08058a;
    public static final int mbridge_nativex_sound4 = 0x7f08058b;
    public static final int mbridge_nativex_sound5 = 0x7f08058c;
    public static final int mbridge_nativex_sound6 = 0x7f08058d;
    public static final int mbridge_nativex_sound7 = 0x7f08058e;
    public static final int mbridge_nativex_sound8 = 0x7f08058f;
    public static final int mbridge_nativex_sound_animation = 0x7f080590;
    public static final int mbridge_nativex_sound_bg = 0x7f080591;
    public static final int mbridge_nativex_sound_close = 0x7f080592;
    public static final int mbridge_nativex_sound_open = 0x7f080593;
    /**
     * The reward fields here are sparse: 0x595 to 0x59e are consecutive, then 0x5a1, 0x5a7, 0x5a9,
     * 0x5aa and 0x5bb. The largest internal step is 0x5bb - 0x5aa = 17.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080595;
    public static final int mbridge_reward_close = 0x7f080596;
    public static final int mbridge_reward_close_ec = 0x7f080597;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f080598;
    public static final int mbridge_reward_end_land_shape = 0x7f080599;
    public static final int mbridge_reward_end_pager_logo = 0x7f08059a;
    public static final int mbridge_reward_end_shape_oval = 0x7f08059b;
    public static final int mbridge_reward_flag_cn = 0x7f08059c;
    public static final int mbridge_reward_flag_en = 0x7f08059d;
    public static final int mbridge_reward_notice = 0x7f08059e;
    public static final int mbridge_reward_shape_end_pager = 0x7f0805a1;
    public static final int mbridge_reward_shape_progress = 0x7f0805a7;
    public static final int mbridge_reward_sound_close = 0x7f0805a9;
    public static final int mbridge_reward_sound_open = 0x7f0805aa;
    public static final int mbridge_reward_user = 0x7f0805bb;
    public static final int mbridge_reward_vast_end_close = 0x7f0805bc;
    public static final int mbridge_reward_vast_end_ok = 0x7f0805bd;
    public static final int mbridge_reward_video_progressbar_bg = 0x7f0805c0;
    public static final int mbridge_reward_video_time_count_num_bg = 0x7f0805c1;
    public static final int mbridge_shape_btn = 0x7f0805c2;
    public static final int mbridge_shape_corners_bg = 0x7f0805c3;
    public static final int mbridge_shape_line = 0x7f0805c4;
    public static final int mbridge_splash_close_bg = 0x7f0805d4;
    public static final int mbridge_splash_popview_close = 0x7f0805d7;
    public static final int mbridge_splash_popview_default = 0x7f0805d8;
    public static final int mbridge_video_common_full_star = 0x7f0805d9;
    public static final int mbridge_video_common_full_while_star = 0x7f0805da;
    public static final int mbridge_video_common_half_star = 0x7f0805db;
    /**
     * navigation_empty_icon takes 0x5e4. The notification_ fields that follow take 0x5ed to 0x5f3,
     * then 0x5f5 to 0x5f8, and notify_panel_ ends the run at 0x5f9 (1529).
     */
    public static final int navigation_empty_icon = 0x7f0805e4;
    public static final int notification_action_background = 0x7f0805ed;
    public static final int notification_bg = 0x7f0805ee;
    public static final int notification_bg_low = 0x7f0805ef;
    public static final int notification_bg_low_normal = 0x7f0805f0;
    public static final int notification_bg_low_pressed = 0x7f0805f1;
    public static final int notification_bg_normal = 0x7f0805f2;
    public static final int notification_bg_normal_pressed = 0x7f0805f3;
    public static final int notification_icon_background = 0x7f0805f5;
    public static final int notification_template_icon_bg = 0x7f0805f6;
    public static final int notification_template_icon_low_bg = 0x7f0805f7;
    public static final int notification_tile_bg = 0x7f0805f8;
    public static final int notify_panel_notification_icon_bg = 0x7f0805f9;
    /**
     * After 0x5f9 (1529) the next value is 0x6cd (1741), a gap of 211 indices. The sig_ fields are
     * fully contiguous, 17 values from 0x6cd to 0x6dd, matching the 17 lines.
     */
    public static final int sig_cta_bg = 0x7f0806cd;
    public static final int sig_dislike_layout_background = 0x7f0806ce;
    public static final int sig_dislike_suggest_ev = 0x7f0806cf;
    public static final int sig_image_shake = 0x7f0806d0;
    public static final int sig_image_video_back_left = 0x7f0806d1;
    public static final int sig_image_video_back_left_black = 0x7f0806d2;
    public static final int sig_image_video_back_right = 0x7f0806d3;
    public static final int sig_image_video_background_block = 0x7f0806d4;
    public static final int sig_image_video_background_white = 0x7f0806d5;
    public static final int sig_image_video_fullscreen = 0x7f0806d6;
    public static final int sig_image_video_mute = 0x7f0806d7;
    public static final int sig_image_video_play = 0x7f0806d8;
    public static final int sig_image_video_replay = 0x7f0806d9;
    public static final int sig_image_video_small = 0x7f0806da;
    public static final int sig_image_video_unmute = 0x7f0806db;
    public static final int sig_shake_layout_background = 0x7f0806dc;
    public static final int sig_video_bottom_progress = 0x7f0806dd;
    /**
     * The two tooltip fields take 0x715 and 0x716. They are the only fields between the sig_ block
     * and the download-related block that starts at 0x720.
     */
    public static final int tooltip_frame_dark = 0x7f080715;
    public static final int tooltip_frame_light = 0x7f080716;
    /**
     * The final 18 lines form one unbroken block from 0x720 to 0x731. The tt_appdownloader_ names
     * come first because '_' sorts before 'd', which puts them ahead of the ttdownloader_ names in
     * both name and value order.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080720;
    public static final int tt_appdownloader_action_new_bg = 0x7f080721;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080722;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080723;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080724;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080725;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080726;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080727;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080728;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080729;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f08072a;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f08072b;
    public static final int ttdownloader_bg_transparent = 0x7f08072c;
    public static final int ttdownloader_bg_white_corner = 0x7f08072d;
    public static final int ttdownloader_dash_line = 0x7f08072e;
    public static final int ttdownloader_icon_back_arrow = 0x7f08072f;
    public static final int ttdownloader_icon_download = 0x7f080730;
    /**
     * This is the highest value in the table, entry 0x731 (1841), well below the 16-bit entry
     * limit of 0xFFFF. Every value has its top bit clear, so each is a positive int and no field
     * equals 0.
     */
    public static final int ttdownloader_icon_yes = 0x7f080731;
}
