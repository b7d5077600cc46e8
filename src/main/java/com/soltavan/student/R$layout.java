/*
 * Gives each layout name a fixed int number through public static final fields on a final class
 * with no behaviour. The 119 values form one unbroken run from 2130903040 to 2130903158, rising by
 * one per line, and declaration order matches the text order of the names. Each field is a
 * compile-time constant that javac copies into every class that reads it, so a change reaches
 * those classes only after they are recompiled.
 */
package com.soltavan.student;

/**
 * The name of this top-level class contains a dollar sign, so fields are read as R$layout followed
 * by the field name. Its implicit public constructor yields an instance that holds nothing.
 */
public final class R$layout {
    /**
     * The abc_ entries take the first 23 values, 2130903040 through 2130903062. activity_about
     * follows at 2130903063 because abc sorts ahead of activity.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;
    /**
     * The 49 activity_ fields hold 2130903063 through 2130903111. A value equals 2130903063 plus
     * the field's index in this group, so activity_login, at index 17, is 2130903080.
     */
    public static final int activity_about = 2130903063;
    public static final int activity_agreement = 2130903064;
    public static final int activity_change_password = 2130903065;
    public static final int activity_chat = 2130903066;
    public static final int activity_chatting = 2130903067;
    public static final int activity_check_in = 2130903068;
    public static final int activity_check_in_detail = 2130903069;
    public static final int activity_company_info = 2130903070;
    public static final int activity_completed_job_detail = 2130903071;
    public static final int activity_consult = 2130903072;
    public static final int activity_evaluation = 2130903073;
    public static final int activity_find = 2130903074;
    public static final int activity_forget_password = 2130903075;
    public static final int activity_guide = 2130903076;
    public static final int activity_havedwork = 2130903077;
    public static final int activity_home_page = 2130903078;
    public static final int activity_home_type = 2130903079;
    public static final int activity_login = 2130903080;
    public static final int activity_main = 2130903081;
    public static final int activity_map = 2130903082;
    public static final int activity_message_alert = 2130903083;
    public static final int activity_modify_resume = 2130903084;
    public static final int activity_more = 2130903085;
    public static final int activity_my_collection = 2130903086;
    public static final int activity_my_setting = 2130903087;
    public static final int activity_my_work = 2130903088;
    /**
     * child4 directly follows child2, at 2130903091 against 2130903090, so the suffix in a name
     * does not predict its value.
     */
    public static final int activity_myworkdatail_child1 = 2130903089;
    public static final int activity_myworkdatail_child2 = 2130903090;
    public static final int activity_myworkdatail_child4 = 2130903091;
    public static final int activity_new_password = 2130903092;
    public static final int activity_people_list = 2130903093;
    public static final int activity_personal_resume = 2130903094;
    public static final int activity_published_jobs = 2130903095;
    public static final int activity_push_msg_list = 2130903096;
    public static final int activity_real_name_authentication = 2130903097;
    public static final int activity_recommend_part_time = 2130903098;
    public static final int activity_register = 2130903099;
    public static final int activity_release_tucao = 2130903100;
    public static final int activity_resume = 2130903101;
    public static final int activity_sign_up_studnet_list = 2130903102;
    public static final int activity_start = 2130903103;
    public static final int activity_suggestion = 2130903104;
    public static final int activity_topsearch = 2130903105;
    public static final int activity_tuao_item = 2130903106;
    public static final int activity_tucaodatile = 2130903107;
    public static final int activity_tucaodatile_item = 2130903108;
    public static final int activity_uncomplete_work = 2130903109;
    public static final int activity_we_chat = 2130903110;
    public static final int activity_workdetails = 2130903111;
    /**
     * These three names keep their spelling and must be referenced exactly as written. Text order
     * places them after every activity_ field, at 2130903112, 2130903113 and 2130903114.
     */
    public static final int activty_darenbang_item = 2130903112;
    public static final int actvity_tucao = 2130903113;
    public static final int avtivity_myfragment = 2130903114;
    public static final int bottom = 2130903115;
    public static final int chat_list_item = 2130903116;
    public static final int chat_message_list_fragment = 2130903117;
    public static final int chatting_activity_bottom_layout = 2130903118;
    public static final int chatting_item_from_other = 2130903119;
    public static final int chatting_item_from_user = 2130903120;
    public static final int check_in_list_item = 2130903121;
    public static final int collect_company_list_item = 2130903122;
    public static final int custom_dialog = 2130903123;
    public static final int dialog = 2130903124;
    public static final int dialog_part_time_type_picker = 2130903125;
    public static final int dialog_school_picker = 2130903126;
    /**
     * Text order puts three before two, so guide_view_three is 2130903128 and guide_view_two is
     * 2130903129. Adding to guide_view_one's number would not follow page order.
     */
    public static final int guide_view_one = 2130903127;
    public static final int guide_view_three = 2130903128;
    public static final int guide_view_two = 2130903129;
    public static final int head_image_radio_button = 2130903130;
    public static final int home_page_top = 2130903131;
    public static final int income_list_item = 2130903132;
    public static final int layout_dialog = 2130903133;
    public static final int load_view = 2130903134;
    public static final int message_board_list_item = 2130903135;
    public static final int notification_item = 2130903136;
    public static final int part_time_type_picker_listview_item = 2130903137;
    public static final int personal_job_state_tabs = 2130903138;
    public static final int personal_select_picture_layout = 2130903139;
    /**
     * popwind1_item (2130903140) comes before popwind_view (2130903141) because the digit 1 sorts
     * before the underscore.
     */
    public static final int popwind1_item = 2130903140;
    public static final int popwind_view = 2130903141;
    public static final int province_adapter = 2130903142;
    public static final int province_listview = 2130903143;
    public static final int pull_to_refresh_header_horizontal = 2130903144;
    public static final int pull_to_refresh_header_vertical = 2130903145;
    public static final int push_msg_list_item = 2130903146;
    public static final int school_picker_listview_item = 2130903147;
    public static final int show_part_time_item = 2130903148;
    public static final int sign_up_student_list_view_item = 2130903149;
    public static final int support_simple_spinner_dropdown_item = 2130903150;
    public static final int switch_button = 2130903151;
    public static final int tab02 = 2130903152;
    public static final int tab04 = 2130903153;
    public static final int text_bubble = 2130903154;
    public static final int top = 2130903155;
    public static final int work_detail_registered_users_layout = 2130903156;
    public static final int work_item = 2130903157;
    /**
     * This field closes the run at 2130903158. work_detail_registered_users_layout and work_item
     * come before it because the underscore sorts before the letter d.
     */
    public static final int workdetail_messageboard_listitem = 2130903158;
}
