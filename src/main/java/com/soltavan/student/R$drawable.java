/*
 * Maps each drawable name to a fixed int number, held as public static final fields on a final
 * class that has no state and no methods. Callers read a field to get its number, and nothing here
 * is worked out at run time. The 267 values form one unbroken run from 2130837504 to 2130837770
 * with no repeats, and they rise with the text order of the names, although two fields are
 * declared out of that order. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled.
 */
package com.soltavan.student;

/**
 * The class is final and declares no constructor, so javac supplies a public no-argument one, but
 * an instance carries nothing. This is a top-level class whose name contains a dollar sign, not a
 * nested type, so source refers to it as R$drawable.
 */
public final class R$drawable {
    /**
     * The abc_ block takes the values 2130837506 through 2130837556 in declaration order, one step
     * per field. The first, abc_ab_share_pack_holo_dark, is 2130837506 and the fifty-first,
     * abc_textfield_search_material, is 2130837556. A field added here must not reuse a number
     * already given further down.
     */
    public static final int abc_ab_share_pack_holo_dark = 2130837506;
    public static final int abc_ab_share_pack_holo_light = 2130837507;
    public static final int abc_btn_check_material = 2130837508;
    /**
     * Suffixes such as _000 and _015 belong to the name only. The two values are simply
     * consecutive, 2130837509 and 2130837510, so no step or frame count can be read from the
     * suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
    public static final int abc_btn_radio_material = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837513;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837515;
    public static final int abc_cab_background_internal_bg = 2130837516;
    public static final int abc_cab_background_top_material = 2130837517;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837518;
    public static final int abc_edit_text_material = 2130837519;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837520;
    public static final int abc_ic_clear_mtrl_alpha = 2130837521;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837522;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837523;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837524;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837525;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837529;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837530;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837531;
    public static final int abc_item_background_holo_dark = 2130837532;
    public static final int abc_item_background_holo_light = 2130837533;
    public static final int abc_list_divider_mtrl_alpha = 2130837534;
    public static final int abc_list_focused_holo = 2130837535;
    public static final int abc_list_longpressed_holo = 2130837536;
    public static final int abc_list_pressed_holo_dark = 2130837537;
    public static final int abc_list_pressed_holo_light = 2130837538;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837539;
    public static final int abc_list_selector_background_transition_holo_light = 2130837540;
    public static final int abc_list_selector_disabled_holo_dark = 2130837541;
    public static final int abc_list_selector_disabled_holo_light = 2130837542;
    public static final int abc_list_selector_holo_dark = 2130837543;
    public static final int abc_list_selector_holo_light = 2130837544;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837545;
    public static final int abc_popup_background_mtrl_mult = 2130837546;
    public static final int abc_spinner_mtrl_am_alpha = 2130837547;
    public static final int abc_switch_thumb_material = 2130837548;
    public static final int abc_switch_track_mtrl_alpha = 2130837549;
    public static final int abc_tab_indicator_material = 2130837550;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837551;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837552;
    public static final int abc_textfield_default_mtrl_alpha = 2130837553;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837554;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837555;
    public static final int abc_textfield_search_material = 2130837556;
    /**
     * aa_dialog_bg sorts before every abc_ name as text and holds 2130837505, just below the abc_
     * run, yet it is declared after them. Code that walks these fields by reflection cannot rely
     * on declaration order matching numeric order and must sort by value itself when order
     * matters.
     */
    public static final int aa_dialog_bg = 2130837505;
    /**
     * From about_bg on, the values resume at 2130837557, one past the last abc_ value, and rise by
     * one per line up to yes_no_bg at 2130837770. So a field's value here is 2130837557 plus its
     * distance from about_bg: back_btn_bg_normal, eleven lines later, is 2130837568.
     */
    public static final int about_bg = 2130837557;
    public static final int actionsheet_bottom_normal = 2130837558;
    public static final int actionsheet_bottom_pressed = 2130837559;
    public static final int actionsheet_cancel_bt_bg = 2130837560;
    public static final int actionsheet_middle_normal = 2130837561;
    public static final int actionsheet_middle_pressed = 2130837562;
    public static final int actionsheet_other_bt_bg = 2130837563;
    public static final int actionsheet_single_normal = 2130837564;
    public static final int actionsheet_single_pressed = 2130837565;
    public static final int actionsheet_top_normal = 2130837566;
    public static final int actionsheet_top_pressed = 2130837567;
    public static final int back_btn_bg_normal = 2130837568;
    public static final int back_btn_bg_pressed = 2130837569;
    public static final int back_btn_bg_selector = 2130837570;
    public static final int back_button = 2130837571;
    public static final int background_tab = 2130837572;
    public static final int bg_dialogue_all = 2130837573;
    public static final int bg_dialogue_btn_pressed = 2130837574;
    public static final int bomb_other = 2130837575;
    public static final int bomb_user = 2130837576;
    public static final int btn_call = 2130837577;
    public static final int btn_consult = 2130837578;
    public static final int btn_enroll = 2130837579;
    public static final int btn_match_parent = 2130837580;
    public static final int btn_radio_checked = 2130837581;
    public static final int btn_radio_unchecked = 2130837582;
    public static final int cancel_bt = 2130837583;
    public static final int cb_off = 2130837584;
    public static final int cb_off_pressed = 2130837585;
    public static final int cb_on = 2130837586;
    public static final int cb_on_pressed = 2130837587;
    public static final int certificate_btn_bg_selector = 2130837588;
    public static final int chat_list_item_background = 2130837589;
    /**
     * The trailing underscore is part of this identifier, and references must spell it exactly.
     * Its selector neighbour holds the next value, 2130837591.
     */
    public static final int chat_send_message_btn_bg_pressed_ = 2130837590;
    public static final int chat_send_message_btn_bg_selector = 2130837591;
    public static final int chat_send_message_edt_shape = 2130837592;
    public static final int checkbox_selector = 2130837593;
    public static final int clear_edittext_delete_btn_bg = 2130837594;
    public static final int clear_edittext_delete_btn_normal = 2130837595;
    public static final int clear_edittext_delete_btn_pressed = 2130837596;
    public static final int collect_radio_btn = 2130837597;
    public static final int color_cursor = 2130837598;
    public static final int countdown_btn_bg_selector = 2130837599;
    public static final int custom_dialog_background = 2130837600;
    public static final int custom_dialog_btn_cancle = 2130837601;
    public static final int custom_dialog_btn_comfirm = 2130837602;
    public static final int custom_dialog_single_btn = 2130837603;
    public static final int default_ptr_flip = 2130837604;
    public static final int default_ptr_rotate = 2130837605;
    public static final int dialog_background_shape = 2130837606;
    public static final int dialog_btn_bg_pressed = 2130837607;
    public static final int dialog_btn_bg_selector = 2130837608;
    public static final int dot = 2130837609;
    public static final int find = 2130837610;
    public static final int forword_botton = 2130837611;
    public static final int get_code_btn_bg_selector = 2130837612;
    /**
     * These three follow text order, not page order, so guide_page_two (2130837615) has a higher
     * value than guide_page_three (2130837614). Code that steps through pages by adding one to
     * guide_page_one would reach three before two.
     */
    public static final int guide_page_one = 2130837613;
    public static final int guide_page_three = 2130837614;
    public static final int guide_page_two = 2130837615;
    public static final int guide_start_btn = 2130837616;
    public static final int guide_start_btn_normal = 2130837617;
    public static final int guide_start_btn_pressed = 2130837618;
    public static final int home_min_first = 2130837619;
    public static final int home_min_second2 = 2130837620;
    public static final int home_min_third = 2130837621;
    public static final int home_page_recommend_btn_bg_selector = 2130837622;
    public static final int home_taiangle = 2130837623;
    /**
     * The ic_ group runs from ic_about at 2130837624 to ic_working at 2130837686, which is 63
     * consecutive values in text order. It ends just before the icon_ names because the underscore
     * sorts before the letter o.
     */
    public static final int ic_about = 2130837624;
    public static final int ic_account = 2130837625;
    public static final int ic_add = 2130837626;
    public static final int ic_birth = 2130837627;
    public static final int ic_certificate = 2130837628;
    public static final int ic_certify = 2130837629;
    public static final int ic_champion = 2130837630;
    public static final int ic_change_password = 2130837631;
    public static final int ic_check_new_version = 2130837632;
    public static final int ic_collect_disabled = 2130837633;
    public static final int ic_collect_enabled = 2130837634;
    public static final int ic_complain = 2130837635;
    public static final int ic_completed = 2130837636;
    public static final int ic_copper = 2130837637;
    public static final int ic_countdown = 2130837638;
    public static final int ic_email = 2130837639;
    public static final int ic_emploied = 2130837640;
    public static final int ic_enroll_full_gray = 2130837641;
    public static final int ic_enroll_full_red = 2130837642;
    public static final int ic_entrance = 2130837643;
    public static final int ic_experience = 2130837644;
    public static final int ic_favorite = 2130837645;
    public static final int ic_feedback = 2130837646;
    public static final int ic_find = 2130837647;
    public static final int ic_gender = 2130837648;
    public static final int ic_height = 2130837649;
    public static final int ic_interest = 2130837650;
    public static final int ic_introduce = 2130837651;
    /**
     * ic_launcher_16 follows ic_launcher because a name that is a prefix of another sorts first,
     * which gives 2130837652 and 2130837653.
     */
    public static final int ic_launcher = 2130837652;
    public static final int ic_launcher_16 = 2130837653;
    public static final int ic_main_certificate = 2130837654;
    public static final int ic_message = 2130837655;
    public static final int ic_more = 2130837656;
    public static final int ic_my_money = 2130837657;
    public static final int ic_name = 2130837658;
    public static final int ic_parttime_alert = 2130837659;
    public static final int ic_password = 2130837660;
    /**
     * ic_password_invisible and ic_password_visible here, together with password_hidden and
     * password_shown further down, are four distinct values: 2130837661, 2130837662, 2130837719
     * and 2130837720. Nothing in this class links one pair to the other.
     */
    public static final int ic_password_invisible = 2130837661;
    public static final int ic_password_visible = 2130837662;
    public static final int ic_phone = 2130837663;
    public static final int ic_qq = 2130837664;
    public static final int ic_rank = 2130837665;
    public static final int ic_real_name_authentication_sample = 2130837666;
    public static final int ic_recommend = 2130837667;
    public static final int ic_registered = 2130837668;
    public static final int ic_resume_school = 2130837669;
    public static final int ic_school = 2130837670;
    public static final int ic_search = 2130837671;
    public static final int ic_security_code = 2130837672;
    public static final int ic_setting = 2130837673;
    public static final int ic_share = 2130837674;
    public static final int ic_silver = 2130837675;
    public static final int ic_spread = 2130837676;
    public static final int ic_start_background = 2130837677;
    public static final int ic_suggestion_email = 2130837678;
    public static final int ic_title = 2130837679;
    public static final int ic_vibrate = 2130837680;
    public static final int ic_voice = 2130837681;
    public static final int ic_we_chat = 2130837682;
    public static final int ic_welcom_text = 2130837683;
    public static final int ic_welcome = 2130837684;
    public static final int ic_where = 2130837685;
    public static final int ic_working = 2130837686;
    /**
     * icon_identified (2130837688) and icon_indentified (2130837689) are separate fields with
     * separate values despite near-identical spelling, and so are icon_unidendify (2130837693) and
     * icon_unidentify (2130837694). Using one in place of the other still compiles but selects a
     * different number.
     */
    public static final int icon_call = 2130837687;
    public static final int icon_identified = 2130837688;
    public static final int icon_indentified = 2130837689;
    public static final int icon_location = 2130837690;
    public static final int icon_peoplemun = 2130837691;
    public static final int icon_time = 2130837692;
    public static final int icon_unidendify = 2130837693;
    public static final int icon_unidentify = 2130837694;
    public static final int icon_where = 2130837695;
    public static final int indicator_arrow = 2130837696;
    public static final int indicator_bg_bottom = 2130837697;
    public static final int indicator_bg_top = 2130837698;
    public static final int loading_progress_bar = 2130837699;
    public static final int login_btn_bg_disabled_shape = 2130837700;
    public static final int login_btn_bg_normal_shape = 2130837701;
    public static final int login_btn_bg_pressed_shape = 2130837702;
    public static final int login_btn_bg_selector = 2130837703;
    public static final int login_edt_bg_shape = 2130837704;
    public static final int login_rel_bg_selector = 2130837705;
    public static final int logo = 2130837706;
    public static final int maker = 2130837707;
    public static final int map_mylocation_icon = 2130837708;
    public static final int myexit = 2130837709;
    public static final int mylike = 2130837710;
    public static final int mylike_selected = 2130837711;
    public static final int myresume = 2130837712;
    public static final int myset = 2130837713;
    public static final int new_message_notify_point = 2130837714;
    public static final int other_bt_bottom = 2130837715;
    public static final int other_bt_middle = 2130837716;
    public static final int other_bt_single = 2130837717;
    public static final int other_bt_top = 2130837718;
    public static final int password_hidden = 2130837719;
    public static final int password_shown = 2130837720;
    public static final int personal_head_image_background = 2130837721;
    public static final int popup = 2130837722;
    public static final int radiobutton_bg = 2130837723;
    public static final int rating_bar_layer = 2130837724;
    public static final int recommend_btn_bg_selector = 2130837725;
    public static final int registration_btn_bg_normal_shape = 2130837726;
    public static final int registration_btn_bg_pressed_shape = 2130837727;
    public static final int registration_btn_bg_selector = 2130837728;
    public static final int search_edt_bg_shape = 2130837729;
    public static final int shadow = 2130837730;
    public static final int start_background = 2130837731;
    public static final int switch_button_background = 2130837732;
    public static final int switch_button_foreground = 2130837733;
    /**
     * Each tab name has a normal-style field and a _passed field one value apart, spelled as they
     * stand, for example tab_home_normal 2130837736 and tab_home_passed 2130837737. The exception
     * is tab_search_passed at 2130837742, which has no partner field in this class.
     */
    public static final int tab_chat_normal = 2130837734;
    public static final int tab_chat_passed = 2130837735;
    public static final int tab_home_normal = 2130837736;
    public static final int tab_home_passed = 2130837737;
    public static final int tab_nearby_nomal = 2130837738;
    public static final int tab_nearby_passed = 2130837739;
    public static final int tab_personal_normal = 2130837740;
    public static final int tab_personal_passed = 2130837741;
    public static final int tab_search_passed = 2130837742;
    public static final int text_color_selector = 2130837743;
    public static final int textview_rect_line_background = 2130837744;
    public static final int title = 2130837745;
    public static final int topbar_bg = 2130837746;
    public static final int transparent = 2130837747;
    /**
     * The typeN fields run in text order, not numeric order. type1 is 2130837748, the type1x
     * fields take 2130837749 to 2130837756, and type2 comes only at 2130837757. A value therefore
     * cannot be computed from N and must be taken from the field by name.
     */
    public static final int type1 = 2130837748;
    public static final int type11 = 2130837749;
    public static final int type12 = 2130837750;
    public static final int type13 = 2130837751;
    public static final int type14 = 2130837752;
    public static final int type15 = 2130837753;
    public static final int type16 = 2130837754;
    public static final int type18 = 2130837755;
    public static final int type19 = 2130837756;
    public static final int type2 = 2130837757;
    public static final int type20 = 2130837758;
    public static final int type21 = 2130837759;
    public static final int type22 = 2130837760;
    public static final int type23 = 2130837761;
    public static final int type3 = 2130837762;
    public static final int type4 = 2130837763;
    public static final int type5 = 2130837764;
    public static final int type6 = 2130837765;
    public static final int type7 = 2130837766;
    public static final int type8 = 2130837767;
    public static final int type9 = 2130837768;
    public static final int user_unlogin = 2130837769;
    public static final int yes_no_bg = 2130837770;
    /**
     * Although it is declared last, this field holds the lowest value in the class, 2130837504,
     * one below aa_dialog_bg. The start of the run therefore sits at the end of the file.
     */
    public static final int a = 2130837504;
}
