/*
 * Holds a table of named int identifiers with no behaviour beyond the constant initialisers. Other
 * code reads a field and passes its number on. Every member is a public static final int set from
 * an int literal, so each is a compile-time constant, and javac copies its value into every class
 * that reads it. Names are listed in ASCII order, with uppercase letters, digits and underscores
 * sorting before lowercase letters. The numbers rise down the list from 2131296260 at the top to
 * 2131298850 at the bottom, so no two names share a value.
 */
package com.example.libmarketui;

/**
 * The class is final, so nothing can extend it. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Each
 * field is a constant variable, so a switch over an id may use these names as case labels; two
 * labels sharing a value in one switch would not compile. Changing a number here reaches only
 * classes compiled afterwards, because classes compiled earlier already hold the old literal.
 */
public final class R$id {
    /**
     * 2131296260 is the smallest value in the table. The uppercase-initial names open the list
     * because 'B' (66), 'F', 'M', 'N', 'S' and 'T' all sort below any lowercase letter (97 and
     * up).
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * FixedBehind (2131296266) comes before FixedFront (2131296267) only because 'B' sorts before
     * 'F'. The numeric order carries no other meaning.
     */
    public static final int FixedBehind = 2131296266;
    public static final int FixedFront = 2131296267;
    public static final int MatchLayout = 2131296271;
    public static final int NO_DEBUG = 2131296272;
    /**
     * The three SHOW_ names sort before Scale because 'H' (72) is below 'c' (99). So Scale, at
     * 2131296278, follows SHOW_PROGRESS at 2131296276.
     */
    public static final int SHOW_ALL = 2131296274;
    public static final int SHOW_PATH = 2131296275;
    public static final int SHOW_PROGRESS = 2131296276;
    public static final int Scale = 2131296278;
    public static final int Translate = 2131296279;
    /**
     * accelerate, at 2131296280, is one above Translate (2131296279), the last uppercase-initial
     * name. It is where the lowercase run begins.
     */
    public static final int accelerate = 2131296280;
    /**
     * action0 (2131296281) sorts before action_bar because the digit '0' (48) is below '_' (95).
     * The action names then run one apart through actions at 2131296299.
     */
    public static final int action0 = 2131296281;
    public static final int action_bar = 2131296282;
    public static final int action_bar_activity_content = 2131296283;
    public static final int action_bar_container = 2131296284;
    public static final int action_bar_root = 2131296285;
    public static final int action_bar_spinner = 2131296286;
    public static final int action_bar_subtitle = 2131296287;
    public static final int action_bar_title = 2131296288;
    public static final int action_container = 2131296289;
    public static final int action_context_bar = 2131296290;
    public static final int action_divider = 2131296291;
    public static final int action_image = 2131296292;
    public static final int action_menu_divider = 2131296293;
    public static final int action_menu_presenter = 2131296294;
    public static final int action_mode_bar = 2131296295;
    public static final int action_mode_bar_stub = 2131296296;
    public static final int action_mode_close_button = 2131296297;
    public static final int action_text = 2131296298;
    public static final int actions = 2131296299;
    public static final int activity_chooser_view_content = 2131296300;
    public static final int activity_interstitial = 2131296301;
    public static final int ad_action_layout = 2131296302;
    public static final int ad_btn_cancel = 2131296303;
    public static final int ad_btn_download = 2131296304;
    public static final int ad_container = 2131296305;
    public static final int ad_container_native = 2131296306;
    public static final int ad_content = 2131296307;
    /**
     * The spelling ad_custum_content is the identifier itself. A reference spelled any other way
     * names no field and fails to compile rather than falling back to a similar name.
     */
    public static final int ad_custum_content = 2131296308;
    public static final int ad_dialog_ad_container = 2131296309;
    public static final int ad_dialog_cancel = 2131296310;
    public static final int ad_dialog_cancel_count = 2131296311;
    public static final int ad_dialog_root = 2131296312;
    public static final int ad_fl_choices_container = 2131296313;
    public static final int ad_icon_layout = 2131296314;
    public static final int ad_iv_icon = 2131296315;
    public static final int ad_iv_loading = 2131296316;
    public static final int ad_layout_parent = 2131296317;
    public static final int ad_ll_container = 2131296318;
    /**
     * ad_loading (2131296319) and ad_loading2 (2131296320) are separate ids. ad_loading_bottom
     * (2131296321) comes after both because '2' (50) sorts below '_' (95).
     */
    public static final int ad_loading = 2131296319;
    public static final int ad_loading2 = 2131296320;
    public static final int ad_loading_bottom = 2131296321;
    public static final int ad_loading_center = 2131296322;
    public static final int ad_mark = 2131296323;
    public static final int ad_rb = 2131296324;
    public static final int ad_splash_layout = 2131296327;
    public static final int ad_tv_desc = 2131296328;
    public static final int ad_tv_title = 2131296329;
    public static final int add = 2131296330;
    public static final int alertTitle = 2131296331;
    public static final int aligned = 2131296332;
    public static final int always = 2131296334;
    public static final int animateToEnd = 2131296336;
    public static final int animateToStart = 2131296337;
    public static final int app_download_container = 2131296338;
    public static final int app_icon_iv = 2131296339;
    public static final int app_name = 2131296340;
    public static final int app_publisher = 2131296341;
    public static final int app_version = 2131296342;
    public static final int asConfigured = 2131296344;
    public static final int async = 2131296345;
    public static final int auto = 2131296347;
    public static final int autoComplete = 2131296348;
    public static final int autoCompleteToEnd = 2131296349;
    public static final int autoCompleteToStart = 2131296350;
    /**
     * background (2131296351) and background_1 (2131296352) are two distinct ids. Code holding one
     * does not match the other in an equality test or a switch.
     */
    public static final int background = 2131296351;
    public static final int background_1 = 2131296352;
    public static final int baseline = 2131296355;
    public static final int beginning = 2131296357;
    public static final int bg_deep_clean = 2131296362;
    public static final int blocking = 2131296365;
    public static final int blur_background = 2131296366;
    public static final int bold = 2131296367;
    public static final int bottom = 2131296369;
    public static final int bottom_close = 2131296370;
    public static final int bottom_container = 2131296372;
    public static final int bottom_container_adlogo = 2131296373;
    public static final int bottom_first_text = 2131296374;
    public static final int bottom_layout = 2131296375;
    public static final int bottom_second_text = 2131296378;
    public static final int bounce = 2131296379;
    public static final int btn_action = 2131296383;
    public static final int btn_bg = 2131296385;
    public static final int btn_download_click = 2131296390;
    public static final int btn_guide_click = 2131296394;
    public static final int btn_like = 2131296397;
    public static final int btn_lock = 2131296398;
    public static final int btn_preview = 2131296400;
    public static final int btn_preview_set = 2131296401;
    public static final int btn_request = 2131296403;
    public static final int btn_set = 2131296405;
    public static final int btn_set_voice = 2131296406;
    public static final int btn_share = 2131296407;
    public static final int btn_speedup = 2131296408;
    public static final int btn_wallpaper = 2131296410;
    public static final int buttonPanel = 2131296412;
    public static final int call_show_item = 2131296414;
    public static final int cancel_action = 2131296417;
    public static final int cancel_tv = 2131296418;
    public static final int center = 2131296423;
    public static final int chain = 2131296426;
    public static final int checkbox = 2131296429;
    public static final int chronometer = 2131296431;
    public static final int clean_animator_rl = 2131296447;
    public static final int clean_up = 2131296448;
    public static final int collapseActionView = 2131296454;
    public static final int confirm_tv = 2131296457;
    public static final int constraint_menu = 2131296463;
    public static final int container = 2131296467;
    public static final int container_bottom = 2131296471;
    public static final int container_security_privacy = 2131296474;
    public static final int container_top = 2131296475;
    public static final int container_uploading = 2131296476;
    public static final int container_user_privacy = 2131296477;
    public static final int content = 2131296478;
    public static final int contentPanel = 2131296479;
    public static final int content_layout = 2131296480;
    public static final int content_status = 2131296481;
    public static final int content_text = 2131296482;
    public static final int coordinator = 2131296483;
    public static final int cos = 2131296484;
    /**
     * The three ctl_step containers are consecutive, 2131296493 to 2131296495. Step n therefore
     * equals ctl_step1_container + n - 1; for example, step 3 gives 2131296495. Any renumbering
     * that breaks the run would change that arithmetic, while references by name stay correct.
     */
    public static final int ctl_step1_container = 2131296493;
    public static final int ctl_step2_container = 2131296494;
    public static final int ctl_step3_container = 2131296495;
    public static final int custom = 2131296496;
    public static final int customPanel = 2131296497;
    public static final int cv_info = 2131296498;
    public static final int dash_line = 2131296503;
    public static final int decelerate = 2131296504;
    public static final int decelerateAndComplete = 2131296505;
    public static final int decor_content_parent = 2131296506;
    public static final int deep_clean = 2131296507;
    public static final int default_activity_button = 2131296508;
    public static final int deltaRelative = 2131296510;
    public static final int design_bottom_sheet = 2131296512;
    public static final int design_menu_item_action_area = 2131296513;
    public static final int design_menu_item_action_area_stub = 2131296514;
    public static final int design_menu_item_text = 2131296515;
    public static final int design_navigation_view = 2131296516;
    public static final int disableHome = 2131296527;
    public static final int dislike_icon = 2131296531;
    public static final int divider = 2131296532;
    /**
     * The six drag names run 2131296534 to 2131296539 in spelling order: Down, End, Left, Right,
     * Start, Up. Numeric neighbours are not directional opposites in general. dragLeft + 1 is
     * dragRight (2131296537), but dragUp - 1 is dragStart (2131296538), not dragDown.
     */
    public static final int dragDown = 2131296534;
    public static final int dragEnd = 2131296535;
    public static final int dragLeft = 2131296536;
    public static final int dragRight = 2131296537;
    public static final int dragStart = 2131296538;
    public static final int dragUp = 2131296539;
    /**
     * easeIn (2131296541) sorts before easeInOut (2131296542) because a name that is a prefix of
     * another comes first. easeOut follows at 2131296543.
     */
    public static final int easeIn = 2131296541;
    public static final int easeInOut = 2131296542;
    public static final int easeOut = 2131296543;
    public static final int edit_query = 2131296544;
    public static final int end = 2131296546;
    public static final int end_padder = 2131296547;
    public static final int et_target_value = 2131296554;
    public static final int expand_activities_button = 2131296559;
    public static final int expanded_menu = 2131296560;
    public static final int fill = 2131296562;
    public static final int filled = 2131296565;
    public static final int fixed = 2131296567;
    public static final int fl_ad_container = 2131296569;
    public static final int fl_ad_container_bottom = 2131296570;
    public static final int fl_ad_parent = 2131296571;
    public static final int fl_ad_splash = 2131296572;
    public static final int fl_container = 2131296576;
    public static final int fl_cover = 2131296577;
    public static final int fl_dialog_content = 2131296578;
    public static final int fl_fragment = 2131296585;
    public static final int fl_reminder_layout = 2131296588;
    public static final int fl_splash_ad_container = 2131296589;
    public static final int fl_video_parent = 2131296590;
    public static final int flip = 2131296591;
    public static final int forever = 2131296592;
    public static final int ghost_view = 2131296596;
    public static final int glide_custom_view_target_tag = 2131296597;
    public static final int gone = 2131296598;
    public static final int group_call_preview = 2131296601;
    public static final int group_divider = 2131296602;
    public static final int group_video_preview = 2131296603;
    public static final int guide_anim = 2131296606;
    public static final int guide_line = 2131296607;
    public static final int guideline = 2131296608;
    public static final int hierarchy = 2131296624;
    public static final int home = 2131296625;
    public static final int homeAsUp = 2131296626;
    public static final int honorRequest = 2131296627;
    public static final int horizontal = 2131296629;
    public static final int ib_center_location = 2131296633;
    /**
     * ic_hang_up (2131296637) and ic_hang_up2 (2131296638) are separate ids. Matching one against
     * the other never succeeds.
     */
    public static final int ic_answer_phone = 2131296636;
    public static final int ic_hang_up = 2131296637;
    public static final int ic_hang_up2 = 2131296638;
    public static final int ic_launcher = 2131296639;
    public static final int ic_left_flag = 2131296640;
    public static final int icon = 2131296641;
    public static final int icon_group = 2131296642;
    /**
     * ifRoom, at 2131296643, sorts after icon_group because 'f' follows 'c'. Case inside a name
     * affects order only where two names share the letters before it.
     */
    public static final int ifRoom = 2131296643;
    public static final int ignore = 2131296644;
    public static final int ignoreRequest = 2131296645;
    public static final int image = 2131296646;
    public static final int image_big_pic = 2131296651;
    public static final int image_left = 2131296652;
    public static final int image_mid = 2131296653;
    public static final int image_right = 2131296654;
    public static final int img_back = 2131296665;
    public static final int img_bottom = 2131296668;
    public static final int img_bottom_1 = 2131296669;
    public static final int img_charging_reminder_close = 2131296673;
    public static final int img_charging_state = 2131296674;
    public static final int img_close = 2131296676;
    public static final int img_content = 2131296680;
    /**
     * img_icon (2131296690) is followed by img_icon1 to img_icon4 (2131296691 to 2131296694), then
     * img_icon_small (2131296695), because digits sort below '_'. With these numbers, img_icon + n
     * equals img_iconn for n from 1 to 4; for example, img_icon + 3 = 2131296693 = img_icon3.
     */
    public static final int img_icon = 2131296690;
    public static final int img_icon1 = 2131296691;
    public static final int img_icon2 = 2131296692;
    public static final int img_icon3 = 2131296693;
    public static final int img_icon4 = 2131296694;
    public static final int img_icon_small = 2131296695;
    public static final int img_kilometers_edit = 2131296697;
    public static final int img_power_bg = 2131296700;
    public static final int img_rechargeable_anim_close = 2131296705;
    public static final int img_red_progress = 2131296706;
    public static final int img_remind_back = 2131296707;
    public static final int img_saving_reminder_edit = 2131296708;
    public static final int img_time_edit = 2131296720;
    public static final int img_top_bg = 2131296721;
    public static final int immersion_fits_layout_overlap = 2131296731;
    public static final int immersion_navigation_bar_view = 2131296732;
    public static final int immersion_status_bar_view = 2131296733;
    public static final int info = 2131296736;
    public static final int install_dialog_rl = 2131296737;
    public static final int interstitialCancel = 2131296738;
    public static final int interstitialCancel2 = 2131296739;
    public static final int interstitialContainer = 2131296740;
    public static final int interstitialContainer2 = 2131296741;
    public static final int invisible = 2131296742;
    public static final int isexpand = 2131296743;
    public static final int italic = 2131296744;
    public static final int item = 2131296745;
    public static final int item_touch_helper_previous_elevation = 2131296747;
    /**
     * The m and n icon names come before the p series because 'm' and 'n' sort below 'p'. This
     * puts iv_ad_c_m_icon at 2131296756 and iv_ad_c_n_icon at 2131296757.
     */
    public static final int iv_ad_c_m_icon = 2131296756;
    public static final int iv_ad_c_n_icon = 2131296757;
    /**
     * iv_ad_c_p_1 to iv_ad_c_p_6 are consecutive, 2131296758 to 2131296763. iv_ad_c_p_k therefore
     * equals iv_ad_c_p_1 + k - 1 for k from 1 to 6; for example, k = 6 gives 2131296763.
     */
    public static final int iv_ad_c_p_1 = 2131296758;
    public static final int iv_ad_c_p_2 = 2131296759;
    public static final int iv_ad_c_p_3 = 2131296760;
    public static final int iv_ad_c_p_4 = 2131296761;
    public static final int iv_ad_c_p_5 = 2131296762;
    public static final int iv_ad_c_p_6 = 2131296763;
    public static final int iv_answer = 2131296764;
    public static final int iv_app_icon = 2131296766;
    public static final int iv_area = 2131296768;
    public static final int iv_avatar = 2131296770;
    public static final int iv_back = 2131296772;
    public static final int iv_bg = 2131296776;
    public static final int iv_bottom_icon = 2131296780;
    public static final int iv_btn_bg = 2131296783;
    public static final int iv_cache_app_icon = 2131296788;
    public static final int iv_cancel = 2131296789;
    public static final int iv_charge_mount = 2131296797;
    public static final int iv_clean = 2131296801;
    public static final int iv_clean_full = 2131296802;
    public static final int iv_close = 2131296803;
    public static final int iv_close_bottom = 2131296804;
    public static final int iv_close_noti = 2131296806;
    public static final int iv_detail_back = 2131296820;
    public static final int iv_guide = 2131296832;
    public static final int iv_hanging_noti_bg = 2131296833;
    public static final int iv_hanging_noti_wx_icon = 2131296834;
    public static final int iv_hangup = 2131296835;
    public static final int iv_icon = 2131296838;
    public static final int iv_indicator = 2131296842;
    public static final int iv_like = 2131296851;
    public static final int iv_line = 2131296853;
    public static final int iv_logo = 2131296858;
    public static final int iv_logo_dark = 2131296859;
    public static final int iv_marker = 2131296863;
    public static final int iv_mask = 2131296864;
    public static final int iv_mob_adIcon_2x = 2131296865;
    public static final int iv_more = 2131296867;
    public static final int iv_no_net = 2131296876;
    public static final int iv_open = 2131296879;
    public static final int iv_preview_guide = 2131296886;
    public static final int iv_privacy_back = 2131296887;
    public static final int iv_red_appname = 2131296889;
    public static final int iv_red_appname_icon = 2131296890;
    public static final int iv_review = 2131296903;
    public static final int iv_share_tips = 2131296914;
    public static final int iv_spam_btn_bg = 2131296918;
    public static final int iv_special_people_tips_bg = 2131296919;
    public static final int iv_splash_logo = 2131296920;
    /**
     * The six tab icons are consecutive, 2131296932 to 2131296937, as are the rl_tab rows (from
     * 2131298118) and the tv_tab labels (from 2131298697). For tab i, icon = 2131296932 + i - 1,
     * row = 2131298118 + i - 1 and label = 2131298697 + i - 1. For i = 2 these give 2131296933,
     * 2131298119 and 2131298698. The fixed gaps between the three runs are 1186 and 1765.
     */
    public static final int iv_tab1_icon = 2131296932;
    public static final int iv_tab2_icon = 2131296933;
    public static final int iv_tab3_icon = 2131296934;
    public static final int iv_tab4_icon = 2131296935;
    public static final int iv_tab5_icon = 2131296936;
    public static final int iv_tab6_icon = 2131296937;
    public static final int iv_temp = 2131296940;
    public static final int iv_time = 2131296941;
    public static final int iv_top_bg = 2131296947;
    public static final int iv_top_view_bg = 2131296949;
    public static final int iv_upload = 2131296951;
    /**
     * iv_uploading (2131296952) and tv_uploading (2131298744) differ only in prefix and are far
     * apart numerically. Either name compiles wherever an int is expected, so a swap is not caught
     * by the compiler.
     */
    public static final int iv_uploading = 2131296952;
    public static final int iv_user = 2131296953;
    public static final int iv_voice_switch = 2131296955;
    public static final int iv_wifi = 2131296958;
    public static final int iv_wifi_app_icon = 2131296959;
    public static final int iv_wifi_btn_bg = 2131296960;
    public static final int iv_wifi_close = 2131296961;
    public static final int iv_wx = 2131296964;
    public static final int iv_wx_appname = 2131296965;
    public static final int iv_wx_appname_icon = 2131296966;
    public static final int iv_wx_btn_bg = 2131296967;
    public static final int jumpToEnd = 2131296970;
    public static final int jumpToStart = 2131296971;
    /**
     * The twelve key names run 2131296972 to 2131296983 in spelling order: eight, five, four,
     * nine, one, pound, seven, six, star, three, two, zero. The order is not digit order. key_one
     * is 2131296976, and key_one + 1 is 2131296977, which is key_pound, not key_two (2131296982).
     * Turning a digit into its id has to go through the names.
     */
    public static final int key_eight = 2131296972;
    public static final int key_five = 2131296973;
    public static final int key_four = 2131296974;
    public static final int key_nine = 2131296975;
    public static final int key_one = 2131296976;
    public static final int key_pound = 2131296977;
    public static final int key_seven = 2131296978;
    public static final int key_six = 2131296979;
    public static final int key_star = 2131296980;
    public static final int key_three = 2131296981;
    public static final int key_two = 2131296982;
    public static final int key_zero = 2131296983;
    /**
     * The ksad_ names form one run of 585 consecutive values, from 2131296984 here to 2131297568
     * at ksad_web_video_seek_bar. The run starts one above key_zero (2131296983), and
     * kwad_actionbar_des_text continues it at 2131297569.
     */
    public static final int ksad_actionbar_black_style_h5 = 2131296984;
    public static final int ksad_activity_apk_info_area_native = 2131296985;
    public static final int ksad_ad_btn_sub_title = 2131296986;
    public static final int ksad_ad_btn_title = 2131296987;
    public static final int ksad_ad_cover = 2131296988;
    public static final int ksad_ad_desc = 2131296989;
    public static final int ksad_ad_desc_layout = 2131296990;
    public static final int ksad_ad_developer_text = 2131296991;
    public static final int ksad_ad_dislike = 2131296992;
    /**
     * ksad_ad_dislike (2131296992) comes before ksad_ad_dislike_logo (2131296993) because the
     * shorter name is a prefix of the longer.
     */
    public static final int ksad_ad_dislike_logo = 2131296993;
    public static final int ksad_ad_download_container = 2131296994;
    public static final int ksad_ad_endcard_appdesc = 2131296995;
    public static final int ksad_ad_endcard_appname = 2131296996;
    public static final int ksad_ad_endcard_appversion = 2131296997;
    public static final int ksad_ad_endcard_close_root = 2131296998;
    public static final int ksad_ad_endcard_icon = 2131296999;
    public static final int ksad_ad_endcard_line = 2131297000;
    public static final int ksad_ad_endcard_logo = 2131297001;
    public static final int ksad_ad_endcard_second = 2131297002;
    public static final int ksad_ad_h5_container = 2131297003;
    public static final int ksad_ad_image = 2131297004;
    /**
     * ksad_ad_image_left, ksad_ad_image_mid and ksad_ad_image_right (2131297005 to 2131297007) are
     * numbered in spelling order. That happens to match left-to-right, but nothing here enforces
     * it.
     */
    public static final int ksad_ad_image_left = 2131297005;
    public static final int ksad_ad_image_mid = 2131297006;
    public static final int ksad_ad_image_right = 2131297007;
    public static final int ksad_ad_info = 2131297008;
    public static final int ksad_ad_interstitial_logo = 2131297009;
    public static final int ksad_ad_label_play_bar = 2131297010;
    public static final int ksad_ad_land_page_native = 2131297011;
    public static final int ksad_ad_light_convert_btn = 2131297012;
    public static final int ksad_ad_normal_container = 2131297013;
    public static final int ksad_ad_normal_convert_btn = 2131297014;
    public static final int ksad_ad_normal_des = 2131297015;
    public static final int ksad_ad_normal_logo = 2131297016;
    public static final int ksad_ad_normal_title = 2131297017;
    public static final int ksad_ad_permission_text = 2131297018;
    public static final int ksad_ad_privacy_text = 2131297019;
    public static final int ksad_ad_title = 2131297020;
    public static final int ksad_app_ad_desc = 2131297021;
    public static final int ksad_app_container = 2131297022;
    public static final int ksad_app_desc = 2131297023;
    public static final int ksad_app_download = 2131297024;
    public static final int ksad_app_download_btn = 2131297025;
    public static final int ksad_app_download_count = 2131297026;
    public static final int ksad_app_icon = 2131297027;
    public static final int ksad_app_introduce = 2131297028;
    public static final int ksad_app_name = 2131297029;
    public static final int ksad_app_score = 2131297030;
    public static final int ksad_app_title = 2131297031;
    public static final int ksad_author_animator = 2131297032;
    public static final int ksad_author_animator2 = 2131297033;
    public static final int ksad_author_arrow_down = 2131297034;
    public static final int ksad_author_btn_follow = 2131297035;
    public static final int ksad_author_icon = 2131297036;
    public static final int ksad_author_icon_frame = 2131297037;
    public static final int ksad_author_icon_layout = 2131297038;
    public static final int ksad_author_icon_outer = 2131297039;
    public static final int ksad_author_name_txt = 2131297040;
    public static final int ksad_auto_close_btn = 2131297041;
    public static final int ksad_auto_close_text = 2131297042;
    public static final int ksad_back_icon = 2131297043;
    public static final int ksad_blur_end_cover = 2131297044;
    public static final int ksad_blur_video_cover = 2131297045;
    public static final int ksad_card_ad_desc = 2131297046;
    public static final int ksad_card_app_close = 2131297047;
    public static final int ksad_card_app_container = 2131297048;
    public static final int ksad_card_app_desc = 2131297049;
    public static final int ksad_card_app_download_btn = 2131297050;
    public static final int ksad_card_app_download_count = 2131297051;
    public static final int ksad_card_app_icon = 2131297052;
    public static final int ksad_card_app_name = 2131297053;
    public static final int ksad_card_app_score = 2131297054;
    public static final int ksad_card_app_score_container = 2131297055;
    public static final int ksad_card_close = 2131297056;
    public static final int ksad_card_h5_container = 2131297057;
    public static final int ksad_card_h5_open_btn = 2131297058;
    public static final int ksad_card_logo = 2131297059;
    public static final int ksad_card_tips_root = 2131297060;
    public static final int ksad_card_tips_title = 2131297061;
    public static final int ksad_card_tips_view = 2131297062;
    public static final int ksad_center = 2131297063;
    public static final int ksad_click_mask = 2131297064;
    public static final int ksad_close_btn = 2131297065;
    public static final int ksad_compliance_view = 2131297066;
    public static final int ksad_container = 2131297067;
    public static final int ksad_continue_btn = 2131297068;
    public static final int ksad_coupon_dialog_bg = 2131297069;
    public static final int ksad_coupon_dialog_btn_action = 2131297070;
    public static final int ksad_coupon_dialog_card = 2131297071;
    public static final int ksad_coupon_dialog_content = 2131297072;
    public static final int ksad_coupon_dialog_desc = 2131297073;
    public static final int ksad_coupon_dialog_title = 2131297074;
    public static final int ksad_data_flow_container = 2131297075;
    public static final int ksad_data_flow_play_btn = 2131297076;
    public static final int ksad_data_flow_play_tip = 2131297077;
    public static final int ksad_detail_call_btn = 2131297078;
    public static final int ksad_detail_close_btn = 2131297079;
    public static final int ksad_detail_reward_deep_task_view = 2131297080;
    public static final int ksad_detail_reward_deep_task_view_playend = 2131297081;
    public static final int ksad_detail_reward_icon = 2131297082;
    public static final int ksad_download_bar = 2131297083;
    public static final int ksad_download_bar_cover = 2131297084;
    public static final int ksad_download_container = 2131297085;
    public static final int ksad_download_control_bg_image = 2131297086;
    public static final int ksad_download_control_btn = 2131297087;
    public static final int ksad_download_control_view = 2131297088;
    public static final int ksad_download_icon = 2131297089;
    public static final int ksad_download_install = 2131297090;
    public static final int ksad_download_name = 2131297091;
    public static final int ksad_download_percent_num = 2131297092;
    public static final int ksad_download_progress = 2131297093;
    public static final int ksad_download_progress_cover = 2131297094;
    public static final int ksad_download_size = 2131297095;
    public static final int ksad_download_status = 2131297096;
    public static final int ksad_download_tips_web_card_webView = 2131297097;
    public static final int ksad_download_title_view = 2131297098;
    public static final int ksad_draw_h5_logo = 2131297099;
    public static final int ksad_draw_tailframe_logo = 2131297100;
    public static final int ksad_end_close_btn = 2131297101;
    public static final int ksad_end_left_call_btn = 2131297102;
    public static final int ksad_end_reward_icon = 2131297103;
    public static final int ksad_end_reward_icon_layout = 2131297104;
    public static final int ksad_end_right_call_btn = 2131297105;
    public static final int ksad_exit_intercept_content = 2131297106;
    public static final int ksad_exit_intercept_content_layout = 2131297107;
    public static final int ksad_exit_intercept_dialog_layout = 2131297108;
    public static final int ksad_fans_count = 2131297109;
    public static final int ksad_fans_hot_icon = 2131297110;
    public static final int ksad_feed_ad_label = 2131297111;
    public static final int ksad_feed_logo = 2131297112;
    public static final int ksad_feed_shake_bg = 2131297113;
    public static final int ksad_feed_shake_icon = 2131297114;
    public static final int ksad_feed_video_container = 2131297115;
    public static final int ksad_foreground_cover = 2131297116;
    public static final int ksad_h5_ad_desc = 2131297117;
    public static final int ksad_h5_container = 2131297118;
    public static final int ksad_h5_desc = 2131297119;
    public static final int ksad_h5_open = 2131297120;
    public static final int ksad_h5_open_btn = 2131297121;
    public static final int ksad_h5_open_cover = 2131297122;
    public static final int ksad_hand = 2131297123;
    public static final int ksad_image_container = 2131297124;
    public static final int ksad_info_container = 2131297125;
    public static final int ksad_inside_circle = 2131297126;
    public static final int ksad_install_cancel = 2131297127;
    public static final int ksad_install_tips_close = 2131297128;
    public static final int ksad_install_tips_content = 2131297129;
    public static final int ksad_install_tips_icon = 2131297130;
    public static final int ksad_install_tips_install = 2131297131;
    public static final int ksad_install_tv = 2131297132;
    public static final int ksad_interactive_landing_page_container = 2131297133;
    public static final int ksad_interstitial_aggregate_convert = 2131297134;
    public static final int ksad_interstitial_aggregate_cut = 2131297135;
    public static final int ksad_interstitial_aggregate_refresh = 2131297136;
    public static final int ksad_interstitial_auto_close = 2131297137;
    public static final int ksad_interstitial_close_outer = 2131297138;
    public static final int ksad_interstitial_count_down = 2131297139;
    public static final int ksad_interstitial_desc = 2131297140;
    public static final int ksad_interstitial_download_btn = 2131297141;
    public static final int ksad_interstitial_full_bg = 2131297142;
    public static final int ksad_interstitial_intercept_app_icon = 2131297143;
    public static final int ksad_interstitial_intercept_app_title = 2131297144;
    public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131297145;
    public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131297146;
    public static final int ksad_interstitial_intercept_dialog_desc = 2131297147;
    public static final int ksad_interstitial_intercept_dialog_detail = 2131297148;
    public static final int ksad_interstitial_logo = 2131297149;
    public static final int ksad_interstitial_mute = 2131297150;
    public static final int ksad_interstitial_name = 2131297151;
    public static final int ksad_interstitial_native = 2131297152;
    public static final int ksad_interstitial_native_container = 2131297153;
    public static final int ksad_interstitial_native_video_container = 2131297154;
    public static final int ksad_interstitial_play_end = 2131297155;
    public static final int ksad_interstitial_playable_timer = 2131297156;
    public static final int ksad_interstitial_playing = 2131297157;
    public static final int ksad_interstitial_tail_frame = 2131297158;
    public static final int ksad_interstitial_toast_container = 2131297159;
    public static final int ksad_interstitial_video_blur = 2131297160;
    public static final int ksad_js_bottom = 2131297161;
    public static final int ksad_js_full_card = 2131297162;
    public static final int ksad_js_interact = 2131297163;
    public static final int ksad_js_middle = 2131297164;
    public static final int ksad_js_slide_black = 2131297165;
    public static final int ksad_js_task = 2131297166;
    public static final int ksad_js_tk_back_dialog = 2131297167;
    public static final int ksad_js_top = 2131297168;
    public static final int ksad_js_topfloor = 2131297169;
    public static final int ksad_kwad_titlebar = 2131297170;
    public static final int ksad_kwad_titlebar_title = 2131297171;
    public static final int ksad_kwad_web_navi_back = 2131297172;
    public static final int ksad_kwad_web_navi_close = 2131297173;
    public static final int ksad_kwad_web_title_bar = 2131297174;
    public static final int ksad_land_page_logo = 2131297175;
    public static final int ksad_landing_page_container = 2131297176;
    public static final int ksad_landing_page_root = 2131297177;
    public static final int ksad_landing_page_webview = 2131297178;
    public static final int ksad_left_slide = 2131297179;
    public static final int ksad_live_actionbar_btn = 2131297180;
    public static final int ksad_live_author_icon = 2131297181;
    public static final int ksad_live_end_bottom_action_btn = 2131297182;
    public static final int ksad_live_end_bottom_des_btn = 2131297183;
    public static final int ksad_live_end_bottom_divider = 2131297184;
    public static final int ksad_live_end_bottom_title = 2131297185;
    public static final int ksad_live_end_detail_layout = 2131297186;
    public static final int ksad_live_end_detail_like_person_count = 2131297187;
    public static final int ksad_live_end_detail_watch_person_count = 2131297188;
    public static final int ksad_live_end_detail_watch_time = 2131297189;
    public static final int ksad_live_end_page_author_icon = 2131297190;
    public static final int ksad_live_end_page_bg = 2131297191;
    public static final int ksad_live_end_page_close_btn = 2131297192;
    public static final int ksad_live_end_page_layout_root = 2131297193;
    public static final int ksad_live_end_top_divider = 2131297194;
    public static final int ksad_live_end_txt = 2131297195;
    public static final int ksad_live_subscribe_dialog_btn_close = 2131297196;
    public static final int ksad_live_subscribe_dialog_btn_continue = 2131297197;
    public static final int ksad_live_subscribe_dialog_btn_deny = 2131297198;
    public static final int ksad_live_subscribe_dialog_content = 2131297199;
    public static final int ksad_live_subscribe_dialog_content_txt = 2131297200;
    public static final int ksad_live_subscribe_dialog_icon = 2131297201;
    public static final int ksad_live_subscribe_dialog_title = 2131297202;
    /**
     * The spelling ksad_live_subscribe_dialog_vide_detail is the identifier as it stands. A
     * reference must use it exactly.
     */
    public static final int ksad_live_subscribe_dialog_vide_detail = 2131297203;
    public static final int ksad_live_subscribe_end_btn_close = 2131297204;
    public static final int ksad_live_subscribe_end_btn_subscribe = 2131297205;
    public static final int ksad_live_subscribe_end_icon = 2131297206;
    public static final int ksad_live_subscribe_end_root = 2131297207;
    public static final int ksad_live_subscribe_end_start_time = 2131297208;
    public static final int ksad_live_subscribe_end_subscribe_count = 2131297209;
    public static final int ksad_live_subscribe_end_title = 2131297210;
    public static final int ksad_logo_container = 2131297211;
    public static final int ksad_logo_icon = 2131297212;
    public static final int ksad_logo_text = 2131297213;
    public static final int ksad_manual_tips_view = 2131297214;
    public static final int ksad_message_toast_txt = 2131297215;
    public static final int ksad_middle_end_card = 2131297216;
    public static final int ksad_middle_end_card_webview_container = 2131297217;
    public static final int ksad_multi_ad_container = 2131297218;
    public static final int ksad_multi_ad_indicator = 2131297219;
    public static final int ksad_no_title_common_content_layout = 2131297220;
    public static final int ksad_no_title_common_content_text = 2131297221;
    public static final int ksad_no_title_common_dialog_layout = 2131297222;
    public static final int ksad_no_title_common_negative_btn = 2131297223;
    public static final int ksad_no_title_common_positive_btn = 2131297224;
    public static final int ksad_normal_text = 2131297225;
    public static final int ksad_origin_live_bottom_layout = 2131297226;
    public static final int ksad_origin_live_bottom_text = 2131297227;
    public static final int ksad_outside_circle = 2131297228;
    public static final int ksad_play_again_btn_action = 2131297229;
    public static final int ksad_play_again_btn_exit = 2131297230;
    public static final int ksad_play_again_card = 2131297231;
    public static final int ksad_play_again_content = 2131297232;
    public static final int ksad_play_again_end_btn_action = 2131297233;
    public static final int ksad_play_again_end_btn_download = 2131297234;
    public static final int ksad_play_again_end_card = 2131297235;
    public static final int ksad_play_again_end_count = 2131297236;
    public static final int ksad_play_again_end_desc = 2131297237;
    public static final int ksad_play_again_end_icon = 2131297238;
    public static final int ksad_play_again_end_logo = 2131297239;
    public static final int ksad_play_again_end_root = 2131297240;
    public static final int ksad_play_again_end_score = 2131297241;
    public static final int ksad_play_again_end_title = 2131297242;
    public static final int ksad_play_again_web_card_container = 2131297243;
    public static final int ksad_play_detail_top_toolbar = 2131297244;
    public static final int ksad_play_end_top_toolbar = 2131297245;
    public static final int ksad_play_end_web_card_container = 2131297246;
    public static final int ksad_play_right_area = 2131297247;
    public static final int ksad_play_right_area_bg_img = 2131297248;
    public static final int ksad_play_right_area_container = 2131297249;
    public static final int ksad_play_web_card_webView = 2131297250;
    /**
     * Three spellings sit side by side and each is a distinct set of ids: ksad_playabale_,
     * ksad_playabel_ and ksad_playable_. They sort in that order because 'a' < 'e' at the seventh
     * letter and 'e' < 'l' at the eighth. A reference using one spelling never reaches a field
     * named with another.
     */
    public static final int ksad_playabale_end_blur_img = 2131297251;
    public static final int ksad_playabale_end_btn_action = 2131297252;
    public static final int ksad_playabale_end_btn_container = 2131297253;
    public static final int ksad_playabale_end_card = 2131297254;
    public static final int ksad_playabale_end_content = 2131297255;
    public static final int ksad_playabale_end_desc = 2131297256;
    public static final int ksad_playabale_end_icon = 2131297257;
    public static final int ksad_playabale_end_title = 2131297258;
    public static final int ksad_playabale_logo = 2131297259;
    public static final int ksad_playabale_middle_divider = 2131297260;
    public static final int ksad_playabale_try = 2131297261;
    public static final int ksad_playabel_pre_tips_icon = 2131297262;
    public static final int ksad_playabel_pre_tips_text = 2131297263;
    public static final int ksad_playable_activity_root = 2131297264;
    public static final int ksad_playable_end_stub = 2131297265;
    public static final int ksad_playable_end_tags = 2131297266;
    public static final int ksad_playable_pre_tips_root = 2131297267;
    public static final int ksad_playable_pre_tips_stub = 2131297268;
    public static final int ksad_playable_webview = 2131297269;
    public static final int ksad_playend_native_container = 2131297270;
    public static final int ksad_playend_native_jinniu = 2131297271;
    public static final int ksad_playend_native_play_again = 2131297272;
    public static final int ksad_preload_container = 2131297273;
    public static final int ksad_product_price = 2131297274;
    public static final int ksad_progress_bar = 2131297275;
    public static final int ksad_progress_bg = 2131297276;
    public static final int ksad_recycler_container = 2131297277;
    public static final int ksad_recycler_view = 2131297278;
    public static final int ksad_reflux_app_desc = 2131297279;
    public static final int ksad_reflux_app_download_btn = 2131297280;
    public static final int ksad_reflux_app_icon = 2131297281;
    public static final int ksad_reflux_app_name = 2131297282;
    public static final int ksad_reflux_back = 2131297283;
    public static final int ksad_reflux_card_blur = 2131297284;
    public static final int ksad_reflux_card_divider = 2131297285;
    public static final int ksad_reflux_card_img = 2131297286;
    public static final int ksad_reflux_card_logo = 2131297287;
    public static final int ksad_reflux_card_title = 2131297288;
    public static final int ksad_reflux_card_title_compliance = 2131297289;
    public static final int ksad_reflux_close = 2131297290;
    public static final int ksad_reflux_content = 2131297291;
    public static final int ksad_reflux_native = 2131297292;
    public static final int ksad_reflux_native_list = 2131297293;
    public static final int ksad_reflux_recommend = 2131297294;
    public static final int ksad_reflux_title = 2131297295;
    public static final int ksad_reflux_title_bar = 2131297296;
    public static final int ksad_reflux_webview = 2131297297;
    public static final int ksad_reward_apk_info_card_h5 = 2131297298;
    public static final int ksad_reward_apk_info_card_native_container = 2131297299;
    public static final int ksad_reward_apk_info_card_root = 2131297300;
    public static final int ksad_reward_apk_info_desc = 2131297301;
    public static final int ksad_reward_apk_info_desc_2 = 2131297302;
    public static final int ksad_reward_apk_info_icon = 2131297303;
    public static final int ksad_reward_apk_info_install_action = 2131297304;
    public static final int ksad_reward_apk_info_install_container = 2131297305;
    public static final int ksad_reward_apk_info_install_start = 2131297306;
    public static final int ksad_reward_apk_info_name = 2131297307;
    public static final int ksad_reward_apk_info_score = 2131297308;
    public static final int ksad_reward_apk_info_stub = 2131297309;
    public static final int ksad_reward_apk_info_tags = 2131297310;
    public static final int ksad_reward_app_download_btn = 2131297311;
    public static final int ksad_reward_btn_for_live_cover = 2131297312;
    public static final int ksad_reward_close_extend_dialog_btn_continue = 2131297313;
    public static final int ksad_reward_close_extend_dialog_btn_deny = 2131297314;
    public static final int ksad_reward_close_extend_dialog_gift = 2131297315;
    public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131297316;
    public static final int ksad_reward_deep_task_count_down = 2131297317;
    public static final int ksad_reward_deep_task_count_down_playend = 2131297318;
    public static final int ksad_reward_deep_task_sound_switch = 2131297319;
    public static final int ksad_reward_jinniu_btn_buy = 2131297320;
    public static final int ksad_reward_jinniu_card = 2131297321;
    public static final int ksad_reward_jinniu_coupon = 2131297322;
    public static final int ksad_reward_jinniu_coupon_layout = 2131297323;
    public static final int ksad_reward_jinniu_coupon_prefix = 2131297324;
    public static final int ksad_reward_jinniu_desc = 2131297325;
    public static final int ksad_reward_jinniu_dialog_btn_close = 2131297326;
    public static final int ksad_reward_jinniu_dialog_btn_continue = 2131297327;
    public static final int ksad_reward_jinniu_dialog_btn_deny = 2131297328;
    public static final int ksad_reward_jinniu_dialog_desc = 2131297329;
    public static final int ksad_reward_jinniu_dialog_detail = 2131297330;
    public static final int ksad_reward_jinniu_dialog_icon = 2131297331;
    public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131297332;
    public static final int ksad_reward_jinniu_dialog_title = 2131297333;
    public static final int ksad_reward_jinniu_end_btn_buy = 2131297334;
    public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131297335;
    public static final int ksad_reward_jinniu_end_card = 2131297336;
    public static final int ksad_reward_jinniu_end_card_root = 2131297337;
    public static final int ksad_reward_jinniu_end_desc = 2131297338;
    public static final int ksad_reward_jinniu_end_icon = 2131297339;
    public static final int ksad_reward_jinniu_end_price = 2131297340;
    public static final int ksad_reward_jinniu_end_title = 2131297341;
    public static final int ksad_reward_jinniu_icon = 2131297342;
    public static final int ksad_reward_jinniu_light_sweep = 2131297343;
    public static final int ksad_reward_jinniu_price = 2131297344;
    public static final int ksad_reward_jinniu_price_layout = 2131297345;
    public static final int ksad_reward_jinniu_right_label = 2131297346;
    public static final int ksad_reward_jinniu_root = 2131297347;
    public static final int ksad_reward_jinniu_text_area = 2131297348;
    public static final int ksad_reward_jinniu_title = 2131297349;
    public static final int ksad_reward_land_page_open_colon = 2131297350;
    public static final int ksad_reward_land_page_open_desc = 2131297351;
    public static final int ksad_reward_land_page_open_minute = 2131297352;
    public static final int ksad_reward_land_page_open_second = 2131297353;
    public static final int ksad_reward_land_page_open_tip = 2131297354;
    public static final int ksad_reward_live_kwai_logo = 2131297355;
    public static final int ksad_reward_live_subscribe_badge = 2131297356;
    public static final int ksad_reward_live_subscribe_btn_follow = 2131297357;
    public static final int ksad_reward_live_subscribe_count = 2131297358;
    public static final int ksad_reward_live_subscribe_desc = 2131297359;
    public static final int ksad_reward_live_subscribe_follower_area = 2131297360;
    public static final int ksad_reward_live_subscribe_follower_icon1 = 2131297361;
    public static final int ksad_reward_live_subscribe_follower_icon2 = 2131297362;
    public static final int ksad_reward_live_subscribe_follower_icon3 = 2131297363;
    public static final int ksad_reward_live_subscribe_icon = 2131297364;
    public static final int ksad_reward_live_subscribe_kwai_logo = 2131297365;
    public static final int ksad_reward_live_subscribe_name = 2131297366;
    public static final int ksad_reward_live_subscribe_right = 2131297367;
    public static final int ksad_reward_live_subscribe_root = 2131297368;
    public static final int ksad_reward_live_subscribe_stub = 2131297369;
    public static final int ksad_reward_mini_card_close = 2131297370;
    public static final int ksad_reward_order_btn_buy = 2131297371;
    public static final int ksad_reward_order_card = 2131297372;
    public static final int ksad_reward_order_coupon = 2131297373;
    public static final int ksad_reward_order_coupon_list = 2131297374;
    public static final int ksad_reward_order_dialog_btn_close = 2131297375;
    public static final int ksad_reward_order_dialog_btn_deny = 2131297376;
    public static final int ksad_reward_order_dialog_btn_view_detail = 2131297377;
    public static final int ksad_reward_order_dialog_desc = 2131297378;
    public static final int ksad_reward_order_dialog_icon = 2131297379;
    public static final int ksad_reward_order_end_btn_buy = 2131297380;
    public static final int ksad_reward_order_end_btn_close = 2131297381;
    public static final int ksad_reward_order_end_card = 2131297382;
    public static final int ksad_reward_order_end_card_root = 2131297383;
    public static final int ksad_reward_order_end_desc = 2131297384;
    public static final int ksad_reward_order_end_icon = 2131297385;
    public static final int ksad_reward_order_end_price = 2131297386;
    public static final int ksad_reward_order_end_title = 2131297387;
    public static final int ksad_reward_order_icon = 2131297388;
    public static final int ksad_reward_order_kwai_logo = 2131297389;
    public static final int ksad_reward_order_price = 2131297390;
    public static final int ksad_reward_order_root = 2131297391;
    public static final int ksad_reward_order_text_area = 2131297392;
    public static final int ksad_reward_order_title = 2131297393;
    public static final int ksad_reward_origin_live_base_stub = 2131297394;
    public static final int ksad_reward_origin_live_end_page_stub = 2131297395;
    public static final int ksad_reward_origin_live_root = 2131297396;
    public static final int ksad_reward_origin_live_shop_stub = 2131297397;
    public static final int ksad_reward_play_layout = 2131297398;
    public static final int ksad_reward_playable_action = 2131297399;
    public static final int ksad_reward_playable_card_root = 2131297400;
    public static final int ksad_reward_playable_card_stub = 2131297401;
    public static final int ksad_reward_playable_desc = 2131297402;
    public static final int ksad_reward_playable_desc2 = 2131297403;
    public static final int ksad_reward_playable_icon = 2131297404;
    public static final int ksad_reward_playable_install_container = 2131297405;
    public static final int ksad_reward_playable_install_try = 2131297406;
    public static final int ksad_reward_playable_logo = 2131297407;
    public static final int ksad_reward_playable_middle_divider = 2131297408;
    public static final int ksad_reward_playable_name = 2131297409;
    public static final int ksad_reward_playable_tags = 2131297410;
    public static final int ksad_reward_preview_logo = 2131297411;
    public static final int ksad_reward_preview_skip_btn = 2131297412;
    public static final int ksad_reward_preview_skip_div = 2131297413;
    public static final int ksad_reward_preview_skip_layout = 2131297414;
    public static final int ksad_reward_preview_skip_time = 2131297415;
    public static final int ksad_reward_reflux = 2131297416;
    public static final int ksad_reward_right_arrow = 2131297417;
    public static final int ksad_reward_task_dialog_abandon = 2131297418;
    public static final int ksad_reward_task_dialog_continue = 2131297419;
    public static final int ksad_reward_task_dialog_icon = 2131297420;
    public static final int ksad_reward_task_dialog_steps = 2131297421;
    public static final int ksad_reward_task_dialog_title = 2131297422;
    public static final int ksad_reward_task_step_item_icon = 2131297423;
    public static final int ksad_reward_task_step_item_icon_text = 2131297424;
    public static final int ksad_reward_task_step_item_text = 2131297425;
    /**
     * The spelling ksad_reward_text_aera is the identifier as it stands. It is distinct from every
     * other reward text id.
     */
    public static final int ksad_reward_text_aera = 2131297426;
    public static final int ksad_reward_time_close_dialog_btn_continue = 2131297427;
    public static final int ksad_reward_time_close_dialog_btn_deny = 2131297428;
    public static final int ksad_reward_time_close_dialog_desc = 2131297429;
    public static final int ksad_reward_time_close_dialog_detail = 2131297430;
    public static final int ksad_reward_time_close_dialog_icon = 2131297431;
    public static final int ksad_reward_time_close_dialog_play_time_tips = 2131297432;
    public static final int ksad_reward_time_close_dialog_title = 2131297433;
    public static final int ksad_right_area_webview = 2131297434;
    public static final int ksad_right_area_webview_container = 2131297435;
    public static final int ksad_right_close = 2131297436;
    public static final int ksad_right_slide = 2131297437;
    public static final int ksad_root_container = 2131297438;
    public static final int ksad_rotate_action = 2131297439;
    public static final int ksad_rotate_layout = 2131297440;
    public static final int ksad_rotate_text = 2131297441;
    public static final int ksad_rotate_view = 2131297442;
    /**
     * ksad_score_fifth (2131297443) precedes ksad_score_fourth (2131297444) because "fi" sorts
     * before "fo". Here numeric order is alphabetical, not ordinal.
     */
    public static final int ksad_score_fifth = 2131297443;
    public static final int ksad_score_fourth = 2131297444;
    public static final int ksad_shake_action = 2131297445;
    public static final int ksad_shake_center_circle_area = 2131297446;
    public static final int ksad_shake_center_circle_area_bg = 2131297447;
    public static final int ksad_shake_center_icon = 2131297448;
    public static final int ksad_shake_center_root = 2131297449;
    public static final int ksad_shake_center_sub_title = 2131297450;
    public static final int ksad_shake_center_title = 2131297451;
    public static final int ksad_shake_layout = 2131297452;
    public static final int ksad_shake_root = 2131297453;
    public static final int ksad_shake_text = 2131297454;
    public static final int ksad_shake_tips_label = 2131297455;
    public static final int ksad_shake_view = 2131297456;
    public static final int ksad_skip_icon = 2131297457;
    public static final int ksad_skip_view_area = 2131297458;
    public static final int ksad_skip_view_divider = 2131297459;
    public static final int ksad_skip_view_skip = 2131297460;
    public static final int ksad_skip_view_timer = 2131297461;
    public static final int ksad_slide_layout = 2131297462;
    public static final int ksad_space = 2131297463;
    public static final int ksad_splash_actionbar_full_screen = 2131297464;
    public static final int ksad_splash_actionbar_native = 2131297465;
    public static final int ksad_splash_actionbar_native_root = 2131297466;
    public static final int ksad_splash_actionbar_native_stub = 2131297467;
    public static final int ksad_splash_actionbar_text = 2131297468;
    public static final int ksad_splash_background = 2131297469;
    public static final int ksad_splash_circle_skip_view = 2131297470;
    public static final int ksad_splash_close_btn = 2131297471;
    public static final int ksad_splash_end_card_giftbox_view = 2131297472;
    public static final int ksad_splash_end_card_native_bg = 2131297473;
    public static final int ksad_splash_end_card_native_dialog_root = 2131297474;
    public static final int ksad_splash_end_card_native_root = 2131297475;
    public static final int ksad_splash_end_card_native_view = 2131297476;
    public static final int ksad_splash_endcard_actionbar = 2131297477;
    public static final int ksad_splash_endcard_close_img = 2131297478;
    public static final int ksad_splash_endcard_view_stub = 2131297479;
    public static final int ksad_splash_foreground = 2131297480;
    public static final int ksad_splash_frame = 2131297481;
    public static final int ksad_splash_logo_container = 2131297482;
    public static final int ksad_splash_preload_tips = 2131297483;
    public static final int ksad_splash_root_container = 2131297484;
    public static final int ksad_splash_skip_view = 2131297485;
    public static final int ksad_splash_slideTouchView = 2131297486;
    public static final int ksad_splash_slideView = 2131297487;
    public static final int ksad_splash_slide_actiontext = 2131297488;
    public static final int ksad_splash_slide_title = 2131297489;
    public static final int ksad_splash_sound = 2131297490;
    public static final int ksad_splash_texture = 2131297491;
    public static final int ksad_splash_v_plus = 2131297492;
    public static final int ksad_splash_video_player = 2131297493;
    public static final int ksad_splash_web_card_webView = 2131297494;
    public static final int ksad_split_land_ad_feed_video = 2131297495;
    public static final int ksad_split_mini_close_btn = 2131297496;
    public static final int ksad_split_texture = 2131297497;
    public static final int ksad_status_tv = 2131297498;
    public static final int ksad_tf_h5_ad_desc = 2131297499;
    public static final int ksad_tf_h5_open_btn = 2131297500;
    public static final int ksad_title = 2131297501;
    public static final int ksad_tk_bg_view = 2131297502;
    public static final int ksad_tk_dialog_container = 2131297503;
    public static final int ksad_tk_view = 2131297504;
    public static final int ksad_toast_view = 2131297505;
    public static final int ksad_top_flag_layout = 2131297506;
    public static final int ksad_top_layout = 2131297507;
    public static final int ksad_top_left = 2131297508;
    public static final int ksad_top_toolbar_close_tip = 2131297509;
    public static final int ksad_total_count_down_text = 2131297510;
    public static final int ksad_video_app_tail_frame = 2131297511;
    public static final int ksad_video_blur_bg = 2131297512;
    public static final int ksad_video_complete_app_container = 2131297513;
    public static final int ksad_video_complete_app_icon = 2131297514;
    public static final int ksad_video_complete_h5_container = 2131297515;
    public static final int ksad_video_container = 2131297516;
    public static final int ksad_video_control_button = 2131297517;
    public static final int ksad_video_control_container = 2131297518;
    public static final int ksad_video_control_fullscreen = 2131297519;
    public static final int ksad_video_control_fullscreen_container = 2131297520;
    public static final int ksad_video_control_fullscreen_title = 2131297521;
    public static final int ksad_video_control_play_button = 2131297522;
    public static final int ksad_video_control_play_duration = 2131297523;
    public static final int ksad_video_control_play_status = 2131297524;
    public static final int ksad_video_control_play_total = 2131297525;
    public static final int ksad_video_count_down = 2131297526;
    public static final int ksad_video_cover = 2131297527;
    public static final int ksad_video_cover_image = 2131297528;
    public static final int ksad_video_error_container = 2131297529;
    public static final int ksad_video_fail_tip = 2131297530;
    public static final int ksad_video_first_frame = 2131297531;
    public static final int ksad_video_first_frame_container = 2131297532;
    public static final int ksad_video_h5_tail_frame = 2131297533;
    public static final int ksad_video_network_unavailable = 2131297534;
    public static final int ksad_video_play_bar_app_landscape = 2131297535;
    public static final int ksad_video_play_bar_app_portrait = 2131297536;
    public static final int ksad_video_play_bar_app_portrait_for_live = 2131297537;
    public static final int ksad_video_play_bar_h5 = 2131297538;
    public static final int ksad_video_player = 2131297539;
    public static final int ksad_video_progress = 2131297540;
    public static final int ksad_video_root_container = 2131297541;
    public static final int ksad_video_sound_switch = 2131297542;
    public static final int ksad_video_tail_frame = 2131297543;
    public static final int ksad_video_tail_frame_container = 2131297544;
    public static final int ksad_video_text_below = 2131297545;
    public static final int ksad_video_tf_logo = 2131297546;
    public static final int ksad_video_thumb_container = 2131297547;
    public static final int ksad_video_thumb_image = 2131297548;
    public static final int ksad_video_thumb_img = 2131297549;
    /**
     * The three thumbnail positions are consecutive, 2131297550 to 2131297552, in the order left,
     * mid, right by spelling.
     */
    public static final int ksad_video_thumb_left = 2131297550;
    public static final int ksad_video_thumb_mid = 2131297551;
    public static final int ksad_video_thumb_right = 2131297552;
    /**
     * ksad_video_webView (2131297553) and ksad_video_webview (2131297554) differ only in the case
     * of one letter. 'V' (86) sorts before 'v' (118), which sets their order. Writing the wrong
     * case still compiles and silently yields the other number.
     */
    public static final int ksad_video_webView = 2131297553;
    public static final int ksad_video_webview = 2131297554;
    public static final int ksad_web_card_container = 2131297555;
    public static final int ksad_web_card_frame = 2131297556;
    public static final int ksad_web_card_webView = 2131297557;
    public static final int ksad_web_close_btn = 2131297558;
    public static final int ksad_web_download_container = 2131297559;
    public static final int ksad_web_download_progress = 2131297560;
    public static final int ksad_web_exit_intercept_negative_btn = 2131297561;
    public static final int ksad_web_exit_intercept_positive_btn = 2131297562;
    public static final int ksad_web_reward_task_layout = 2131297563;
    public static final int ksad_web_reward_task_text = 2131297564;
    public static final int ksad_web_tip_bar = 2131297565;
    public static final int ksad_web_tip_bar_textview = 2131297566;
    public static final int ksad_web_tip_close_btn = 2131297567;
    public static final int ksad_web_video_seek_bar = 2131297568;
    /**
     * The two kwad_ names (2131297569 and 2131297570) continue directly after the ksad_ run. They
     * are separate names despite the similar prefix.
     */
    public static final int kwad_actionbar_des_text = 2131297569;
    public static final int kwad_actionbar_title = 2131297570;
    public static final int labeled = 2131297572;
    public static final int largeLabel = 2131297573;
    public static final int layout = 2131297576;
    public static final int layout_ad_content = 2131297577;
    public static final int layout_bottom = 2131297578;
    public static final int layout_bottom_1 = 2131297579;
    public static final int layout_empty = 2131297582;
    public static final int layout_root = 2131297583;
    public static final int layout_screen_lock = 2131297584;
    public static final int layout_screen_lock_baidu = 2131297585;
    public static final int layout_screen_lock_native = 2131297586;
    public static final int layout_upload = 2131297587;
    public static final int left = 2131297588;
    public static final int left_icon = 2131297589;
    /**
     * line (2131297591) is followed by line1 to line3 (2131297592 to 2131297594). So line + n
     * equals linen for n from 1 to 3.
     */
    public static final int line = 2131297591;
    public static final int line1 = 2131297592;
    public static final int line2 = 2131297593;
    public static final int line3 = 2131297594;
    public static final int linear = 2131297597;
    public static final int linescroll = 2131297601;
    public static final int listMode = 2131297602;
    public static final int list_item = 2131297603;
    /**
     * llBanners (2131297604) and llContent (2131297605) come before every ll_ name because 'B'
     * (66) and 'C' (67) sort below '_' (95).
     */
    public static final int llBanners = 2131297604;
    public static final int llContent = 2131297605;
    public static final int ll_answer_phone = 2131297611;
    public static final int ll_applied_toast = 2131297612;
    public static final int ll_btn_layout = 2131297615;
    public static final int ll_charging_layout_off = 2131297622;
    public static final int ll_charging_layout_on = 2131297623;
    public static final int ll_cleaning = 2131297624;
    public static final int ll_container = 2131297625;
    public static final int ll_content = 2131297626;
    public static final int ll_current_charging_layout = 2131297630;
    public static final int ll_double_the_red_envelope_text = 2131297633;
    public static final int ll_download = 2131297634;
    public static final int ll_edit_layout = 2131297635;
    public static final int ll_fast_menu = 2131297638;
    public static final int ll_hang_up = 2131297642;
    public static final int ll_hanging_noti_red_text = 2131297643;
    public static final int ll_hanging_noti_sign_text = 2131297644;
    public static final int ll_hanging_noti_step_text = 2131297645;
    public static final int ll_info = 2131297646;
    public static final int ll_item_current_charging = 2131297647;
    public static final int ll_item_forget_remind = 2131297648;
    public static final int ll_item_money_saving_reminder = 2131297649;
    public static final int ll_money_layout = 2131297655;
    public static final int ll_new_user_tips = 2131297657;
    public static final int ll_price = 2131297661;
    public static final int ll_reminder_layout = 2131297665;
    public static final int ll_set_anim_layout = 2131297667;
    public static final int ll_sign_text = 2131297669;
    public static final int ll_spam_info = 2131297670;
    public static final int ll_step_text = 2131297674;
    public static final int ll_time_layout = 2131297677;
    public static final int ll_time_layout_1 = 2131297678;
    public static final int ll_title_container = 2131297681;
    public static final int ll_title_layout = 2131297682;
    public static final int ll_toast_ui = 2131297683;
    public static final int ll_user_time_layout = 2131297689;
    public static final int load_more_load_end_view = 2131297695;
    public static final int load_more_load_fail_view = 2131297696;
    public static final int load_more_loading_view = 2131297697;
    public static final int loading_animation_view = 2131297699;
    public static final int loading_progress = 2131297700;
    public static final int loading_text = 2131297701;
    public static final int loading_view = 2131297702;
    public static final int lottie_anim = 2131297705;
    public static final int lottie_guide = 2131297711;
    public static final int lottie_layer_name = 2131297715;
    public static final int lottie_miss = 2131297717;
    public static final int lottie_speedup = 2131297720;
    public static final int lt_img_set_after_click = 2131297721;
    public static final int map_containerView = 2131297725;
    public static final int masked = 2131297727;
    /**
     * The mbridge_ names form one run of 186 consecutive values, from 2131297728 here to
     * 2131297913 at mbridge_windwv_content_rl. masked (2131297727) sits just below the run and
     * media_actions (2131297914) just above it.
     */
    public static final int mbridge_animation_click_view = 2131297728;
    public static final int mbridge_bottom_finger_bg = 2131297729;
    public static final int mbridge_bottom_icon_iv = 2131297730;
    public static final int mbridge_bottom_item_rl = 2131297731;
    public static final int mbridge_bottom_iv = 2131297732;
    public static final int mbridge_bottom_play_bg = 2131297733;
    public static final int mbridge_bottom_ration = 2131297734;
    public static final int mbridge_bottom_title_tv = 2131297735;
    public static final int mbridge_bt_container = 2131297736;
    public static final int mbridge_bt_container_root = 2131297737;
    public static final int mbridge_center_view = 2131297738;
    public static final int mbridge_choice_frl = 2131297739;
    public static final int mbridge_choice_one_countdown_tv = 2131297740;
    public static final int mbridge_cta_layout = 2131297741;
    public static final int mbridge_download_notify_continue = 2131297742;
    public static final int mbridge_download_notify_download_icon = 2131297743;
    public static final int mbridge_download_notify_parent_view = 2131297744;
    public static final int mbridge_download_notify_pause = 2131297745;
    public static final int mbridge_download_notify_progress = 2131297746;
    /**
     * The spelling mbridge_download_notify_progress_progess is the identifier as it stands. It is
     * distinct from mbridge_download_notify_progress (2131297746), one below it.
     */
    public static final int mbridge_download_notify_progress_progess = 2131297747;
    public static final int mbridge_download_notify_progress_status = 2131297748;
    public static final int mbridge_download_notify_target_icon = 2131297749;
    public static final int mbridge_download_notify_target_name = 2131297750;
    public static final int mbridge_ec_layout_center = 2131297751;
    public static final int mbridge_ec_layout_top = 2131297752;
    public static final int mbridge_fb_mediaview_layout = 2131297753;
    public static final int mbridge_full_animation_content = 2131297754;
    public static final int mbridge_full_animation_player = 2131297755;
    public static final int mbridge_full_iv_close = 2131297756;
    public static final int mbridge_full_pb_loading = 2131297757;
    public static final int mbridge_full_player_parent = 2131297758;
    public static final int mbridge_full_rl_close = 2131297759;
    public static final int mbridge_full_rl_playcontainer = 2131297760;
    public static final int mbridge_full_tv_display_content = 2131297761;
    public static final int mbridge_full_tv_display_description = 2131297762;
    public static final int mbridge_full_tv_display_icon = 2131297763;
    public static final int mbridge_full_tv_display_title = 2131297764;
    public static final int mbridge_full_tv_feeds_star = 2131297765;
    public static final int mbridge_full_tv_install = 2131297766;
    public static final int mbridge_interstitial_iv_close = 2131297767;
    public static final int mbridge_interstitial_pb = 2131297768;
    public static final int mbridge_interstitial_wv = 2131297769;
    public static final int mbridge_iv_adbanner = 2131297770;
    public static final int mbridge_iv_adbanner_bg = 2131297771;
    public static final int mbridge_iv_appicon = 2131297772;
    public static final int mbridge_iv_close = 2131297773;
    public static final int mbridge_iv_flag = 2131297774;
    public static final int mbridge_iv_icon = 2131297775;
    public static final int mbridge_iv_iconbg = 2131297776;
    public static final int mbridge_iv_link = 2131297777;
    public static final int mbridge_iv_logo = 2131297778;
    public static final int mbridge_iv_pause = 2131297779;
    public static final int mbridge_iv_play = 2131297780;
    public static final int mbridge_iv_playend_pic = 2131297781;
    public static final int mbridge_iv_sound = 2131297782;
    public static final int mbridge_iv_sound_animation = 2131297783;
    public static final int mbridge_iv_vastclose = 2131297784;
    public static final int mbridge_iv_vastok = 2131297785;
    public static final int mbridge_jscommon_checkBox = 2131297786;
    public static final int mbridge_jscommon_okbutton = 2131297787;
    public static final int mbridge_jscommon_webcontent = 2131297788;
    public static final int mbridge_layout_bottomLayout = 2131297789;
    public static final int mbridge_ll_loading = 2131297790;
    public static final int mbridge_ll_playerview_container = 2131297791;
    public static final int mbridge_lv_desc_tv = 2131297792;
    public static final int mbridge_lv_icon_iv = 2131297793;
    public static final int mbridge_lv_item_rl = 2131297794;
    public static final int mbridge_lv_iv = 2131297795;
    public static final int mbridge_lv_iv_bg = 2131297796;
    public static final int mbridge_lv_iv_burl = 2131297797;
    public static final int mbridge_lv_iv_cover = 2131297798;
    public static final int mbridge_lv_sv_starlevel = 2131297799;
    public static final int mbridge_lv_title_tv = 2131297800;
    public static final int mbridge_lv_tv_install = 2131297801;
    public static final int mbridge_more_offer_ll_item = 2131297802;
    public static final int mbridge_my_big_img = 2131297803;
    public static final int mbridge_native_ec_controller = 2131297804;
    public static final int mbridge_native_ec_layout = 2131297805;
    public static final int mbridge_native_endcard_feed_btn = 2131297806;
    public static final int mbridge_native_order_camp_controller = 2131297807;
    public static final int mbridge_native_order_camp_feed_btn = 2131297808;
    public static final int mbridge_native_pb = 2131297809;
    public static final int mbridge_native_rl_root = 2131297810;
    public static final int mbridge_nativex_webview_layout = 2131297811;
    public static final int mbridge_nativex_webview_layout_webview = 2131297812;
    public static final int mbridge_order_view_h_lv = 2131297813;
    public static final int mbridge_order_view_iv_close = 2131297814;
    public static final int mbridge_order_view_lv = 2131297815;
    public static final int mbridge_order_viewed_tv = 2131297816;
    public static final int mbridge_playercommon_ll_loading = 2131297817;
    public static final int mbridge_playercommon_ll_sur_container = 2131297818;
    public static final int mbridge_playercommon_rl_root = 2131297819;
    public static final int mbridge_progress = 2131297820;
    public static final int mbridge_reward_bottom_widget = 2131297821;
    public static final int mbridge_reward_choice_one_like_iv = 2131297822;
    public static final int mbridge_reward_click_tv = 2131297823;
    public static final int mbridge_reward_cta_layout = 2131297824;
    public static final int mbridge_reward_desc_tv = 2131297825;
    public static final int mbridge_reward_end_card_item_iv = 2131297826;
    public static final int mbridge_reward_end_card_item_title_tv = 2131297827;
    public static final int mbridge_reward_end_card_like_tv = 2131297828;
    public static final int mbridge_reward_end_card_list_rlv = 2131297829;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131297830;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131297831;
    public static final int mbridge_reward_icon_riv = 2131297832;
    public static final int mbridge_reward_logo_iv = 2131297833;
    public static final int mbridge_reward_root_container = 2131297834;
    public static final int mbridge_reward_segment_progressbar = 2131297835;
    public static final int mbridge_reward_stars_mllv = 2131297836;
    public static final int mbridge_reward_title_tv = 2131297837;
    public static final int mbridge_rl_content = 2131297838;
    public static final int mbridge_rl_mediaview_root = 2131297839;
    public static final int mbridge_rl_playing_close = 2131297840;
    public static final int mbridge_same_download_mbprogress_progress = 2131297841;
    public static final int mbridge_same_download_mbprogress_status_desc = 2131297842;
    public static final int mbridge_same_download_mbprogress_status_icon = 2131297843;
    public static final int mbridge_same_download_mbprogress_status_layout = 2131297844;
    public static final int mbridge_sound_switch = 2131297845;
    public static final int mbridge_splash_feedback = 2131297846;
    public static final int mbridge_splash_iv_foregroundimage = 2131297847;
    public static final int mbridge_splash_iv_icon = 2131297848;
    public static final int mbridge_splash_iv_image = 2131297849;
    public static final int mbridge_splash_iv_image_bg = 2131297850;
    public static final int mbridge_splash_iv_link = 2131297851;
    public static final int mbridge_splash_landscape_foreground = 2131297852;
    public static final int mbridge_splash_layout_appinfo = 2131297853;
    public static final int mbridge_splash_layout_foreground = 2131297854;
    public static final int mbridge_splash_topcontroller = 2131297855;
    public static final int mbridge_splash_tv_adcircle = 2131297856;
    public static final int mbridge_splash_tv_adrect = 2131297857;
    public static final int mbridge_splash_tv_appinfo = 2131297858;
    public static final int mbridge_splash_tv_click = 2131297859;
    public static final int mbridge_splash_tv_permission = 2131297860;
    public static final int mbridge_splash_tv_privacy = 2131297861;
    public static final int mbridge_splash_tv_skip = 2131297862;
    public static final int mbridge_splash_tv_title = 2131297863;
    public static final int mbridge_sv_starlevel = 2131297864;
    public static final int mbridge_tag_icon = 2131297865;
    public static final int mbridge_tag_title = 2131297866;
    public static final int mbridge_temp_container = 2131297867;
    public static final int mbridge_text_layout = 2131297868;
    public static final int mbridge_textureview = 2131297869;
    public static final int mbridge_title_layout = 2131297870;
    public static final int mbridge_top_control = 2131297871;
    public static final int mbridge_top_finger_bg = 2131297872;
    public static final int mbridge_top_icon_iv = 2131297873;
    public static final int mbridge_top_item_rl = 2131297874;
    public static final int mbridge_top_iv = 2131297875;
    public static final int mbridge_top_play_bg = 2131297876;
    public static final int mbridge_top_ration = 2131297877;
    public static final int mbridge_top_title_tv = 2131297878;
    public static final int mbridge_tv_appdesc = 2131297879;
    public static final int mbridge_tv_apptitle = 2131297880;
    public static final int mbridge_tv_count = 2131297881;
    public static final int mbridge_tv_cta = 2131297882;
    public static final int mbridge_tv_desc = 2131297883;
    public static final int mbridge_tv_install = 2131297884;
    public static final int mbridge_tv_number = 2131297885;
    public static final int mbridge_tv_number_layout = 2131297886;
    public static final int mbridge_tv_reward_status = 2131297887;
    public static final int mbridge_tv_title = 2131297888;
    public static final int mbridge_tv_vasttag = 2131297889;
    public static final int mbridge_tv_vasttitle = 2131297890;
    public static final int mbridge_vec_btn = 2131297891;
    public static final int mbridge_vec_iv_close = 2131297892;
    public static final int mbridge_vec_iv_icon = 2131297893;
    public static final int mbridge_vec_tv_desc = 2131297894;
    public static final int mbridge_vec_tv_title = 2131297895;
    public static final int mbridge_vfpv = 2131297896;
    public static final int mbridge_vfpv_fl = 2131297897;
    /**
     * The six alertview names run 2131297898 to 2131297903 in spelling order. cancel_button comes
     * before confirm_button, and contentview before contentview_scrollview.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131297898;
    public static final int mbridge_video_common_alertview_confirm_button = 2131297899;
    public static final int mbridge_video_common_alertview_contentview = 2131297900;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131297901;
    public static final int mbridge_video_common_alertview_line = 2131297902;
    public static final int mbridge_video_common_alertview_titleview = 2131297903;
    public static final int mbridge_video_progress_bar = 2131297904;
    public static final int mbridge_video_templete_container = 2131297905;
    public static final int mbridge_video_templete_progressbar = 2131297906;
    public static final int mbridge_video_templete_videoview = 2131297907;
    public static final int mbridge_video_templete_webview_parent = 2131297908;
    public static final int mbridge_videoview_bg = 2131297909;
    public static final int mbridge_view_cover = 2131297910;
    public static final int mbridge_viewgroup_ctaroot = 2131297911;
    public static final int mbridge_windwv_close = 2131297912;
    public static final int mbridge_windwv_content_rl = 2131297913;
    public static final int media_actions = 2131297914;
    public static final int message = 2131297915;
    public static final int message_tv = 2131297916;
    public static final int middle = 2131297917;
    public static final int mini = 2131297918;
    public static final int monospace = 2131297924;
    public static final int motion_base = 2131297925;
    public static final int mtrl_child_content_container = 2131297926;
    public static final int mtrl_internal_children_alpha_tag = 2131297927;
    public static final int multiply = 2131297929;
    public static final int my_tablayout = 2131297930;
    public static final int navigation_header_container = 2131297933;
    public static final int never = 2131297935;
    public static final int none = 2131297938;
    public static final int normal = 2131297940;
    public static final int notification_background = 2131297941;
    public static final int notification_bar_image = 2131297942;
    public static final int notification_container = 2131297943;
    public static final int notification_large_icon = 2131297944;
    public static final int notification_large_icon1 = 2131297945;
    public static final int notification_large_icon2 = 2131297946;
    public static final int notification_main_column = 2131297947;
    public static final int notification_main_column_container = 2131297948;
    public static final int notification_small_icon = 2131297949;
    public static final int notification_text = 2131297950;
    public static final int notification_title = 2131297951;
    public static final int outline = 2131297957;
    public static final int packed = 2131297958;
    public static final int pager = 2131297959;
    public static final int parallax = 2131297960;
    public static final int parent = 2131297961;
    public static final int parentPanel = 2131297962;
    public static final int parentRelative = 2131297963;
    public static final int parent_matrix = 2131297964;
    public static final int path = 2131297965;
    public static final int pathRelative = 2131297966;
    public static final int percent = 2131297971;
    public static final int permission_link = 2131297972;
    public static final int permission_list = 2131297973;
    public static final int pin = 2131297974;
    public static final int position = 2131297976;
    public static final int postLayout = 2131297977;
    public static final int privacy_link = 2131297980;
    public static final int privacy_webview = 2131297981;
    public static final int pro_char = 2131297982;
    /**
     * progressBar (2131297983), progressBar1 (2131297984) and progress_bar (2131297985) are three
     * distinct ids. The camel-case names come first because 'B' (66) sorts below '_' (95).
     */
    public static final int progressBar = 2131297983;
    public static final int progressBar1 = 2131297984;
    public static final int progress_bar = 2131297985;
    public static final int progress_circular = 2131297986;
    public static final int progress_horizontal = 2131297987;
    public static final int radio = 2131297988;
    public static final int rectangles = 2131297991;
    public static final int refreshLayout = 2131297997;
    public static final int restart = 2131297998;
    public static final int reverse = 2131297999;
    public static final int reverseSawtooth = 2131298000;
    public static final int right = 2131298001;
    public static final int right_icon = 2131298002;
    public static final int right_side = 2131298003;
    public static final int rl_charge_info = 2131298018;
    public static final int rl_charge_left_time = 2131298019;
    public static final int rl_charge_temp = 2131298020;
    public static final int rl_clean = 2131298024;
    public static final int rl_content = 2131298029;
    public static final int rl_content_container = 2131298030;
    public static final int rl_content_spam = 2131298032;
    public static final int rl_guide_set = 2131298048;
    public static final int rl_guide_up = 2131298050;
    public static final int rl_more = 2131298069;
    public static final int rl_set_after_click = 2131298103;
    public static final int rl_spam_bottom = 2131298109;
    public static final int rl_spam_clean = 2131298110;
    public static final int rl_speedup_confirm = 2131298111;
    /**
     * rl_tab1 to rl_tab6 run 2131298118 to 2131298123. Tab i is at 2131298118 + i - 1, which is
     * 1186 above the matching iv_tab icon.
     */
    public static final int rl_tab1 = 2131298118;
    public static final int rl_tab2 = 2131298119;
    public static final int rl_tab3 = 2131298120;
    public static final int rl_tab4 = 2131298121;
    public static final int rl_tab5 = 2131298122;
    public static final int rl_tab6 = 2131298123;
    public static final int rl_timing_out = 2131298125;
    public static final int rl_title = 2131298127;
    public static final int rl_top = 2131298130;
    public static final int rl_unlock_ad_view = 2131298133;
    public static final int rl_wifi = 2131298141;
    public static final int rl_wifi_ac = 2131298142;
    public static final int rl_wx = 2131298143;
    public static final int rl_wx_clean = 2131298144;
    public static final int rly_main = 2131298146;
    public static final int root = 2131298147;
    public static final int root_noti = 2131298148;
    public static final int root_red = 2131298149;
    public static final int rv_call_show = 2131298152;
    public static final int rv_review = 2131298158;
    public static final int rv_tab = 2131298161;
    public static final int sans = 2131298162;
    public static final int save_image_matrix = 2131298164;
    public static final int save_non_transition_alpha = 2131298165;
    public static final int save_scale_type = 2131298166;
    public static final int sawtooth = 2131298167;
    public static final int screen = 2131298168;
    public static final int scroll = 2131298169;
    public static final int scrollIndicatorDown = 2131298170;
    public static final int scrollIndicatorUp = 2131298171;
    public static final int scrollView = 2131298172;
    public static final int scrollable = 2131298173;
    public static final int search_badge = 2131298175;
    public static final int search_bar = 2131298176;
    public static final int search_button = 2131298177;
    public static final int search_close_btn = 2131298178;
    public static final int search_edit_frame = 2131298179;
    public static final int search_go_btn = 2131298180;
    public static final int search_mag_icon = 2131298181;
    public static final int search_plate = 2131298182;
    public static final int search_src_text = 2131298183;
    public static final int search_voice_btn = 2131298184;
    public static final int select_dialog_listview = 2131298186;
    public static final int selected = 2131298187;
    public static final int serif = 2131298188;
    public static final int shortcut = 2131298189;
    public static final int showCustom = 2131298190;
    public static final int showHome = 2131298191;
    public static final int showTitle = 2131298192;
    /**
     * The sig_ names form one run of 37 consecutive values, from 2131298194 here to 2131298230 at
     * sig_why_watch_rl.
     */
    public static final int sig_app_cta = 2131298194;
    public static final int sig_app_icon = 2131298195;
    public static final int sig_app_info_dev = 2131298196;
    public static final int sig_app_info_permissions = 2131298197;
    public static final int sig_app_info_privacy = 2131298198;
    public static final int sig_app_info_ver = 2131298199;
    public static final int sig_app_info_ver_rl = 2131298200;
    public static final int sig_app_name = 2131298201;
    public static final int sig_commit_sl = 2131298202;
    public static final int sig_dislike_tv = 2131298203;
    public static final int sig_flow_sl = 2131298204;
    public static final int sig_native_video_app_container = 2131298205;
    public static final int sig_native_video_back = 2131298206;
    public static final int sig_native_video_back_rl = 2131298207;
    public static final int sig_native_video_big_replay = 2131298208;
    public static final int sig_native_video_blurImageView = 2131298209;
    public static final int sig_native_video_bottom_progress = 2131298210;
    public static final int sig_native_video_fullscreen_btn = 2131298211;
    public static final int sig_native_video_fullscreen_rl = 2131298212;
    public static final int sig_native_video_layout_bottom = 2131298213;
    public static final int sig_native_video_layout_top = 2131298214;
    public static final int sig_native_video_replay_btn = 2131298215;
    public static final int sig_native_video_replay_rl = 2131298216;
    public static final int sig_native_video_sound_btn = 2131298217;
    public static final int sig_native_video_sound_rl = 2131298218;
    public static final int sig_native_video_start_btn = 2131298219;
    public static final int sig_native_video_start_rl = 2131298220;
    public static final int sig_native_video_surface_container = 2131298221;
    public static final int sig_native_video_thumb = 2131298222;
    public static final int sig_not_close_tv = 2131298223;
    public static final int sig_not_show_tv = 2131298224;
    /**
     * sig_shakeDescView, sig_shakeImageView and sig_shakeTitleView (2131298225 to 2131298227) sort
     * before sig_shake_view (2131298228) because uppercase letters are below '_'.
     */
    public static final int sig_shakeDescView = 2131298225;
    public static final int sig_shakeImageView = 2131298226;
    public static final int sig_shakeTitleView = 2131298227;
    public static final int sig_shake_view = 2131298228;
    public static final int sig_suggest_et = 2131298229;
    public static final int sig_why_watch_rl = 2131298230;
    public static final int sin = 2131298231;
    public static final int smallLabel = 2131298233;
    public static final int snackbar_action = 2131298234;
    public static final int snackbar_text = 2131298235;
    public static final int space1 = 2131298238;
    public static final int spacer = 2131298239;
    public static final int speedup_img = 2131298240;
    public static final int splash_end_card_view = 2131298241;
    public static final int splash_play_card_view = 2131298242;
    public static final int splash_tk_play_card_view = 2131298243;
    public static final int spline = 2131298244;
    public static final int split_action_bar = 2131298245;
    public static final int spread = 2131298246;
    public static final int spread_inside = 2131298247;
    public static final int square = 2131298248;
    public static final int src_atop = 2131298250;
    public static final int src_in = 2131298251;
    public static final int src_over = 2131298252;
    public static final int srl_classics_arrow = 2131298253;
    public static final int srl_classics_center = 2131298254;
    public static final int srl_classics_progress = 2131298255;
    public static final int srl_classics_title = 2131298256;
    public static final int srl_classics_update = 2131298257;
    public static final int standard = 2131298258;
    public static final int start = 2131298259;
    public static final int startHorizontal = 2131298260;
    public static final int startVertical = 2131298261;
    public static final int staticLayout = 2131298263;
    public static final int staticPostLayout = 2131298264;
    public static final int status_bar_latest_event_content = 2131298265;
    public static final int status_bar_view = 2131298266;
    public static final int stop = 2131298268;
    public static final int stretch = 2131298269;
    public static final int submenuarrow = 2131298271;
    public static final int submit_area = 2131298272;
    public static final int tabMode = 2131298280;
    public static final int tag_transition_group = 2131298281;
    public static final int tag_unhandled_key_event_manager = 2131298282;
    public static final int tag_unhandled_key_listeners = 2131298283;
    /**
     * temp_1 to temp_8 are consecutive, 2131298285 to 2131298292. temp_k therefore equals temp_1 +
     * k - 1 for k from 1 to 8; for example, k = 8 gives 2131298292. k = 9 would give temp_left
     * (2131298293), not another numbered entry.
     */
    public static final int temp_1 = 2131298285;
    public static final int temp_2 = 2131298286;
    public static final int temp_3 = 2131298287;
    public static final int temp_4 = 2131298288;
    public static final int temp_5 = 2131298289;
    public static final int temp_6 = 2131298290;
    public static final int temp_7 = 2131298291;
    public static final int temp_8 = 2131298292;
    public static final int temp_left = 2131298293;
    /**
     * The text names show the full ASCII ordering: text (2131298294), text2, textSpacerNoButtons,
     * textSpacerNoTitle, textView (2131298299), text_input_password_toggle (2131298304), text_tip,
     * then textinput_counter (2131298306). This follows '2' < 'S' < 'V' < '_' < 'i'.
     */
    public static final int text = 2131298294;
    public static final int text2 = 2131298295;
    public static final int textSpacerNoButtons = 2131298296;
    public static final int textSpacerNoTitle = 2131298297;
    public static final int textView = 2131298299;
    public static final int text_input_password_toggle = 2131298304;
    public static final int text_tip = 2131298305;
    public static final int textinput_counter = 2131298306;
    public static final int textinput_error = 2131298307;
    public static final int textinput_helper_text = 2131298308;
    public static final int time = 2131298310;
    public static final int title = 2131298311;
    public static final int titleDividerNoCustom = 2131298312;
    public static final int title_bar = 2131298313;
    public static final int title_template = 2131298314;
    public static final int top = 2131298316;
    public static final int topPanel = 2131298317;
    public static final int top_help = 2131298318;
    public static final int top_help2 = 2131298319;
    public static final int top_icon_iv = 2131298320;
    public static final int top_layout = 2131298321;
    public static final int top_text_view = 2131298322;
    public static final int touch_outside = 2131298323;
    public static final int transition_current_scene = 2131298326;
    public static final int transition_layout_save = 2131298327;
    public static final int transition_position = 2131298328;
    public static final int transition_scene_layoutid_cache = 2131298329;
    public static final int transition_transform = 2131298330;
    public static final int triangle = 2131298331;
    /**
     * The tt_ names form one run of 18 consecutive values, from 2131298333 here to 2131298350 at
     * tt_mediation_mtg_ad_choice.
     */
    public static final int tt_appdownloader_action = 2131298333;
    public static final int tt_appdownloader_desc = 2131298334;
    public static final int tt_appdownloader_download_progress = 2131298335;
    public static final int tt_appdownloader_download_progress_new = 2131298336;
    public static final int tt_appdownloader_download_size = 2131298337;
    public static final int tt_appdownloader_download_status = 2131298338;
    public static final int tt_appdownloader_download_success = 2131298339;
    public static final int tt_appdownloader_download_success_size = 2131298340;
    public static final int tt_appdownloader_download_success_status = 2131298341;
    public static final int tt_appdownloader_download_text = 2131298342;
    public static final int tt_appdownloader_icon = 2131298343;
    public static final int tt_appdownloader_root = 2131298344;
    public static final int tt_mediation_admob_developer_view_root_tag_key = 2131298345;
    public static final int tt_mediation_admob_developer_view_tag_key = 2131298346;
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131298347;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131298348;
    public static final int tt_mediation_gdt_developer_view_tag_key = 2131298349;
    public static final int tt_mediation_mtg_ad_choice = 2131298350;
    /**
     * tv (2131298352) sorts before every tv_ name because the shorter prefix comes first. The tv_
     * names begin at 2131298373 with tv_addr.
     */
    public static final int tv = 2131298352;
    public static final int tv_addr = 2131298373;
    public static final int tv_address = 2131298374;
    public static final int tv_already_repaid = 2131298375;
    public static final int tv_app_detail = 2131298378;
    public static final int tv_app_developer = 2131298379;
    public static final int tv_app_name = 2131298380;
    public static final int tv_app_privacy = 2131298381;
    public static final int tv_app_version = 2131298382;
    public static final int tv_author = 2131298383;
    public static final int tv_back = 2131298384;
    public static final int tv_bottom_clean = 2131298397;
    public static final int tv_bottom_content = 2131298398;
    public static final int tv_bottom_title = 2131298399;
    public static final int tv_calendar_alarm = 2131298406;
    public static final int tv_cancel = 2131298409;
    public static final int tv_charge_level = 2131298424;
    public static final int tv_charge_mount = 2131298425;
    public static final int tv_charge_mount_name = 2131298426;
    public static final int tv_charge_time = 2131298429;
    public static final int tv_chose = 2131298432;
    public static final int tv_clean = 2131298434;
    public static final int tv_clean_bg = 2131298435;
    public static final int tv_click = 2131298436;
    public static final int tv_come_try = 2131298444;
    public static final int tv_connect_device = 2131298448;
    public static final int tv_content = 2131298450;
    public static final int tv_content_tip = 2131298452;
    public static final int tv_countdown = 2131298460;
    public static final int tv_countdown_bottom = 2131298461;
    public static final int tv_countdown_first_red_envelope = 2131298462;
    public static final int tv_delete_msg = 2131298474;
    public static final int tv_desc = 2131298477;
    public static final int tv_determine = 2131298480;
    public static final int tv_device_num = 2131298481;
    public static final int tv_discence = 2131298485;
    public static final int tv_empty = 2131298489;
    public static final int tv_expected_availability_min = 2131298493;
    public static final int tv_expected_availability_time = 2131298494;
    public static final int tv_forgot_return_kilometers = 2131298499;
    public static final int tv_forgot_return_time = 2131298500;
    public static final int tv_give_up = 2131298513;
    public static final int tv_guide_set = 2131298518;
    public static final int tv_hanging_noti_sign = 2131298519;
    public static final int tv_hanging_noti_step = 2131298520;
    public static final int tv_hanging_red_sign = 2131298521;
    public static final int tv_like_count = 2131298536;
    public static final int tv_lock_bottom_tip = 2131298541;
    public static final int tv_lock_bottom_tip_1 = 2131298542;
    public static final int tv_lock_date = 2131298543;
    public static final int tv_lock_date_1 = 2131298544;
    public static final int tv_lock_date_lunar_1 = 2131298545;
    public static final int tv_lock_time = 2131298546;
    public static final int tv_lock_time_1 = 2131298547;
    public static final int tv_message = 2131298555;
    public static final int tv_money_saving_reminder_time = 2131298558;
    public static final int tv_more = 2131298561;
    public static final int tv_msg = 2131298562;
    public static final int tv_name = 2131298572;
    public static final int tv_net = 2131298574;
    public static final int tv_net_speed = 2131298575;
    public static final int tv_net_state = 2131298576;
    public static final int tv_net_state_value = 2131298577;
    public static final int tv_next_step = 2131298580;
    public static final int tv_num = 2131298583;
    public static final int tv_optimize = 2131298594;
    public static final int tv_permission_description = 2131298595;
    public static final int tv_permission_title = 2131298596;
    public static final int tv_phone_number = 2131298598;
    public static final int tv_phone_number2 = 2131298599;
    public static final int tv_phone_tips2 = 2131298600;
    public static final int tv_power = 2131298602;
    public static final int tv_power_value = 2131298605;
    public static final int tv_preview_guide = 2131298606;
    public static final int tv_progress_power_value = 2131298611;
    public static final int tv_prompt = 2131298613;
    public static final int tv_quit_tip = 2131298615;
    public static final int tv_red_countdown_first_red_envelope = 2131298623;
    public static final int tv_red_title = 2131298631;
    public static final int tv_remind = 2131298639;
    public static final int tv_remind_tip = 2131298640;
    public static final int tv_result_click = 2131298642;
    public static final int tv_review_name = 2131298644;
    public static final int tv_setting_anim = 2131298661;
    public static final int tv_sign_countdown_first_red_envelope = 2131298664;
    public static final int tv_sign_title = 2131298672;
    public static final int tv_spam_clean = 2131298673;
    public static final int tv_spam_clean_bg = 2131298674;
    public static final int tv_spam_title = 2131298675;
    public static final int tv_special_people_tips = 2131298676;
    public static final int tv_speedup_title = 2131298677;
    public static final int tv_start_time = 2131298681;
    public static final int tv_step_title = 2131298690;
    public static final int tv_system_accept = 2131298694;
    public static final int tv_system_refuse = 2131298695;
    public static final int tv_system_text = 2131298696;
    /**
     * tv_tab1_text to tv_tab6_text run 2131298697 to 2131298702. Tab i is at 2131298697 + i - 1,
     * which is 1765 above the matching iv_tab icon.
     */
    public static final int tv_tab1_text = 2131298697;
    public static final int tv_tab2_text = 2131298698;
    public static final int tv_tab3_text = 2131298699;
    public static final int tv_tab4_text = 2131298700;
    public static final int tv_tab5_text = 2131298701;
    public static final int tv_tab6_text = 2131298702;
    public static final int tv_target_unit = 2131298703;
    public static final int tv_temp = 2131298708;
    public static final int tv_tick_time = 2131298709;
    public static final int tv_time = 2131298710;
    public static final int tv_tips = 2131298719;
    public static final int tv_title = 2131298722;
    public static final int tv_title_name = 2131298727;
    public static final int tv_unlock = 2131298740;
    public static final int tv_upload = 2131298743;
    public static final int tv_uploading = 2131298744;
    public static final int tv_version = 2131298762;
    public static final int tv_wifi_ac = 2131298778;
    public static final int tv_wifi_ac_bg = 2131298779;
    public static final int tv_wifi_desc = 2131298780;
    public static final int tv_wifi_name = 2131298781;
    public static final int tv_wifi_status = 2131298782;
    public static final int tv_wifi_title = 2131298783;
    public static final int tv_wx_clean = 2131298789;
    public static final int tv_wx_clean_bg = 2131298790;
    public static final int tv_wx_desc = 2131298791;
    public static final int tv_wx_name = 2131298792;
    public static final int twowayview_item_click_support = 2131298796;
    public static final int twowayview_item_selection_support = 2131298797;
    public static final int txt_after_click_bottom = 2131298798;
    public static final int txt_after_click_context = 2131298799;
    public static final int uniform = 2131298800;
    public static final int uninstall_dialog_rl = 2131298801;
    public static final int uninstall_size = 2131298802;
    public static final int unlabeled = 2131298803;
    public static final int up = 2131298804;
    /**
     * upush_notification1 (2131298805) and upush_notification2 (2131298806) are adjacent, separate
     * ids.
     */
    public static final int upush_notification1 = 2131298805;
    public static final int upush_notification2 = 2131298806;
    public static final int useLogo = 2131298807;
    public static final int v_bottom_navigation = 2131298812;
    public static final int v_line = 2131298814;
    public static final int v_pager = 2131298815;
    public static final int v_status = 2131298816;
    public static final int v_target1 = 2131298817;
    public static final int vertical = 2131298819;
    public static final int video_cover = 2131298822;
    public static final int video_play = 2131298823;
    public static final int view_center = 2131298829;
    public static final int view_help_left = 2131298831;
    public static final int view_help_right = 2131298832;
    public static final int view_helper = 2131298833;
    public static final int view_offset_helper = 2131298836;
    public static final int view_stub_action_bar = 2131298838;
    public static final int view_stub_action_bar_for_live = 2131298839;
    public static final int view_stub_action_bar_landscape = 2131298840;
    public static final int visible = 2131298841;
    public static final int withText = 2131298848;
    public static final int wrap = 2131298849;
    /**
     * wrap_content, at 2131298850, is the largest value here. It sits 16184797 below
     * Integer.MAX_VALUE (2147483647), so adding more than that to any id in this table overflows
     * to a negative int.
     */
    public static final int wrap_content = 2131298850;
}
