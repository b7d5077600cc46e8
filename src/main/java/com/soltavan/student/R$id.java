/*
 * Holds named integer constants and nothing else: there are no methods, no instance fields and no
 * logic, so the only thing the rest of the program gets from here is a number looked up by name.
 * Every field is public static final int with a literal initialiser, so each is a compile-time
 * constant that Java copies into any class reading it. A changed value therefore reaches a user
 * only when that user is recompiled. Related names sit in runs of consecutive numbers, but the
 * runs are scattered through the file, and declaration order does not follow value order.
 */
package com.soltavan.student;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 * Callers read fields as R$id.name, and a name must match its spelling here exactly, since any
 * rename has to be repeated in every user.
 */
public final class R$id {
    /**
     * The chatting_ fields and chattingAty_chatList form the run 2131492957 to 2131492959. This
     * field holds the middle value, 2131492958, even though it is declared first.
     * chatting_rlytBack, on the next line, holds 2131492957, and chattingAty_chatList holds
     * 2131492959. The run continues downward into the name-ordered block at the end, where
     * chat_message_list holds 2131492956.
     */
    public static final int chatting_tvTitle = 2131492958;
    public static final int chatting_rlytBack = 2131492957;
    /**
     * chat_list_llyt through chat_list_tvTitle take 2131493289 to 2131493294 in declaration order.
     * The chatAty_ and chat_item_ fields that follow carry on from 2131493295 to 2131493299
     * without a gap. So the stretch from here to chat_item_tvMessage is one unbroken rising run,
     * interrupted in the source only by tab_newMessage.
     */
    public static final int chat_list_llyt = 2131493289;
    public static final int chattingAty_chatList = 2131492959;
    public static final int chat_list_ivHeadImage = 2131493290;
    public static final int chat_list_newMessage = 2131493291;
    public static final int chat_list_tvOther = 2131493292;
    public static final int chat_list_tvTime = 2131493293;
    public static final int chat_list_tvTitle = 2131493294;
    /**
     * The value 2131493284 belongs to the tab run declared much further down. id_tab_search_img
     * holds 2131493283 and id_tab_search_text holds 2131493285, and this field fills the number
     * between them. Anyone checking that run for gaps must look here as well.
     */
    public static final int tab_newMessage = 2131493284;
    /**
     * chatAty_edtMessage and chatAty_btnSend take 2131493295 and 2131493296, right after
     * chat_list_tvTitle at 2131493294. The three chat_item_ fields then take 2131493297 to
     * 2131493299.
     */
    public static final int chatAty_edtMessage = 2131493295;
    public static final int chatAty_btnSend = 2131493296;
    public static final int chat_item_tvTime = 2131493297;
    public static final int chat_item_ivHead = 2131493298;
    public static final int chat_item_tvMessage = 2131493299;

    /**
     * The about_ and agreement fields take 2131492941 to 2131492946. The next number, 2131492947,
     * is change_password_rel_back in the name-ordered block near the end. The number just below,
     * 2131492940, is search_voice_btn in that same block. One stretch of numbers is therefore
     * spread over distant parts of the file.
     */
    public static final int about_rlytBack = 2131492941;
    public static final int about_tvVersion = 2131492942;
    /**
     * agreemet_rel_topbar is spelled differently from its agreement_ neighbours. Code that reads
     * it must use the spelling shown here.
     */
    public static final int agreemet_rel_topbar = 2131492943;
    public static final int agreement_rel_back = 2131492944;
    public static final int agreement_wv_agreement = 2131492945;
    public static final int agreement_loading_view = 2131492946;
    /**
     * From here to modify_resume_edt_introduce, the values rise by exactly one per line, from
     * 2131493041 to 2131493073: 33 constants in declaration order. The run starts right after
     * msg_alert_sbMessage at 2131493040. Placing a new field in the middle of the run does not
     * renumber the rest. Each field keeps its literal, so a newcomer needs a number not used
     * anywhere else in the class.
     */
    public static final int modify_resume_rel_back = 2131493041;
    public static final int modify_resume_tv_save = 2131493042;
    public static final int modify_resume_edt_nick_name = 2131493043;
    public static final int modify_resume_tv_nick_name_hint = 2131493044;
    public static final int modify_resume_rel_gender = 2131493045;
    public static final int modify_resume_tv_gender = 2131493046;
    public static final int modify_resume_tv_gender_hint = 2131493047;
    public static final int modify_resume_edt_height = 2131493048;
    public static final int modify_resume_tv_height_hint = 2131493049;
    public static final int modify_resume_rel_province = 2131493050;
    public static final int modify_resume_tv_province = 2131493051;
    public static final int modify_resume_rel_city = 2131493052;
    public static final int modify_resume_tv_city = 2131493053;
    public static final int modify_resume_rel_district = 2131493054;
    public static final int modify_resume_tv_district = 2131493055;
    public static final int modify_resume_tv_where_hint = 2131493056;
    public static final int modify_resume_rel_school = 2131493057;
    public static final int modify_resume_tv_school = 2131493058;
    public static final int modify_resume_tv_school_hint = 2131493059;
    public static final int modify_resume_edt_phone = 2131493060;
    public static final int modify_resume_tv_phone_hint = 2131493061;
    public static final int modify_resume_edt_qq = 2131493062;
    public static final int modify_resume_tv_qq_hint = 2131493063;
    public static final int modify_resume_edt_email = 2131493064;
    public static final int modify_resume_tv_email_hint = 2131493065;
    public static final int modify_resume_rel_birth = 2131493066;
    public static final int modify_resume_tv_birth = 2131493067;
    public static final int modify_resume_rel_entrance = 2131493068;
    public static final int modify_resume_tv_entrance = 2131493069;
    public static final int modify_resume_rel_interest = 2131493070;
    public static final int modify_resume_tv_interest = 2131493071;
    public static final int modify_resume_edt_experience = 2131493072;
    public static final int modify_resume_edt_introduce = 2131493073;
    /**
     * The rising run carries straight on from modify_resume_edt_introduce (2131493073).
     * more_rlytBack takes 2131493074, and the count keeps climbing by one through the
     * my_collection, collection, setting and my_work fields, reaching my_work_lv at 2131493094.
     */
    public static final int more_rlytBack = 2131493074;
    public static final int more_llytCheckNewVersion = 2131493075;
    public static final int more_llytSuggestion = 2131493076;
    public static final int my_collection_rel_back = 2131493077;
    public static final int collection_ll_job = 2131493078;
    public static final int collection_tvJob = 2131493079;
    public static final int collection_view_job = 2131493080;
    public static final int collection_ll_company = 2131493081;
    public static final int collection_tvCompany = 2131493082;
    public static final int collection_view_company = 2131493083;
    public static final int my_collection_view_pager = 2131493084;
    public static final int setting_rel_back = 2131493085;
    public static final int setting_llytModifyPwd = 2131493086;
    public static final int setting_llytMsgAlert = 2131493087;
    public static final int setting_llytAbout = 2131493088;
    public static final int setting_tvLogout = 2131493089;
    public static final int my_work_rel_topbar = 2131493090;
    public static final int my_work_rel_back = 2131493091;
    public static final int my_work_tvTitle = 2131493092;
    public static final int my_work_listview = 2131493093;
    public static final int my_work_lv = 2131493094;
    /**
     * The fields from id_item_text_top down to id_dataile_miaosu mix prefixes: id_, workdetail_
     * and none at all. They still share one stretch of numbers, 2131493095 to 2131493113. Within
     * it, a single pair is declared in reverse value order.
     */
    public static final int id_item_text_top = 2131493095;
    public static final int workdetail_ivIdentify = 2131493096;
    public static final int id_collect_cbx = 2131493097;
    public static final int id_workdatil_money_textView = 2131493098;
    public static final int id_item_lin = 2131493099;
    public static final int id_item_text_bottom_1 = 2131493100;
    /**
     * This field is declared before id_item_text_bottom_3 yet holds the larger number, 2131493102
     * against 2131493101. Declaration order has no effect on values. Code that assumed the ids of
     * one item rise from top to bottom of this list would get these two reversed.
     */
    public static final int id_workdatail_temp_3 = 2131493102;
    public static final int id_item_text_bottom_3 = 2131493101;
    public static final int id_workdaiail_data_textview = 2131493103;
    public static final int id_workdatadail_where = 2131493104;
    public static final int id_workdatail_temp_5 = 2131493105;
    public static final int id_workdatile_place = 2131493106;
    public static final int workdetail_tvGender = 2131493107;
    public static final int id_workdatail_contact = 2131493108;
    public static final int id_workdaiail_contact_name = 2131493109;
    public static final int id_workdatile_contact = 2131493110;
    /**
     * contact and view are ordinary members like the others, with values 2131493111 and 2131493112
     * in the surrounding run. No other field in the class may reuse either name, because Java
     * rejects two fields of the same name in one class.
     */
    public static final int contact = 2131493111;
    public static final int view = 2131493112;
    public static final int id_dataile_miaosu = 2131493113;
    /**
     * The new_password fields take 2131493114 to 2131493119. The next three fields continue at
     * 2131493120 to 2131493122, ending with rank_tvEmpty.
     */
    public static final int new_password_rel_back = 2131493114;
    public static final int new_password_iv_old_password = 2131493115;
    public static final int new_password_edt_password = 2131493116;
    public static final int new_password_iv_new_password = 2131493117;
    public static final int new_password_edt_confirm_password = 2131493118;
    public static final int new_password_btn_ok = 2131493119;
    public static final int people_list_rel_back = 2131493120;
    public static final int id_darenbang_listview = 2131493121;
    public static final int rank_tvEmpty = 2131493122;
    /**
     * From personal_resume_rel_back to personal_resume_tv_introduce, the values rise by one per
     * line, from 2131493123 to 2131493159: 37 constants with no gap. The fields after it resume at
     * 2131493160.
     */
    public static final int personal_resume_rel_back = 2131493123;
    public static final int personal_resume_tv_edit = 2131493124;
    public static final int personal_resume_iv_user_head = 2131493125;
    public static final int personal_resume_tv_nick_name = 2131493126;
    public static final int personal_resume_tv_name = 2131493127;
    public static final int personal_resume_iv_gender = 2131493128;
    public static final int personal_resume_tv_gender = 2131493129;
    public static final int personal_resume_iv_height = 2131493130;
    public static final int personal_resume_tv_height = 2131493131;
    public static final int personal_resume_iv_where = 2131493132;
    public static final int personal_resume_tv_where = 2131493133;
    public static final int personal_resume_iv_school = 2131493134;
    public static final int personal_resume_tv_school = 2131493135;
    public static final int personal_resume_rlyt_phone = 2131493136;
    public static final int personal_resume_iv_phone = 2131493137;
    public static final int personal_resume_tv_phone = 2131493138;
    public static final int personal_resume_rlyt_qq = 2131493139;
    public static final int personal_resume_iv_qq = 2131493140;
    public static final int personal_resume_tv_qq = 2131493141;
    public static final int personal_resume_rlyt_email = 2131493142;
    public static final int personal_resume_iv_email = 2131493143;
    public static final int personal_resume_tv_email = 2131493144;
    public static final int personal_resume_rlyt_birth = 2131493145;
    public static final int personal_resume_iv_birth = 2131493146;
    public static final int personal_resume_tv_birth = 2131493147;
    public static final int personal_resume_rlyt_entrenceDate = 2131493148;
    public static final int personal_resume_iv_entrance = 2131493149;
    public static final int personal_resume_tv_entrance = 2131493150;
    public static final int personal_resume_rlyt_intention = 2131493151;
    public static final int personal_resume_iv_intention = 2131493152;
    public static final int personal_resume_tv_interest = 2131493153;
    public static final int personal_resume_rlyt_experience = 2131493154;
    public static final int personal_resume_iv_experience = 2131493155;
    public static final int personal_resume_tv_experience = 2131493156;
    public static final int personal_resume_rlyt_introduction = 2131493157;
    public static final int personal_resume_iv_introduce = 2131493158;
    public static final int personal_resume_tv_introduce = 2131493159;
    /**
     * The publishedJobs_, pushMsg_ and realName_ fields continue the run from 2131493160 to
     * 2131493173. The search-related id_ fields that follow take 2131493174 to 2131493177.
     */
    public static final int publishedJobs_rlytBack = 2131493160;
    public static final int publishedJobs_lvJobs = 2131493161;
    public static final int pushMsg_rlytBack = 2131493162;
    public static final int pushMsg_listView = 2131493163;
    public static final int realName_rlytBack = 2131493164;
    public static final int realName_edtName = 2131493165;
    public static final int realName_tvYear = 2131493166;
    public static final int realName_edtPhone = 2131493167;
    public static final int realName_tvIdentifyCode = 2131493168;
    public static final int realName_tvSend = 2131493169;
    public static final int realName_edtIdNumber = 2131493170;
    public static final int realName_ivCard = 2131493171;
    public static final int realName_tvSample = 2131493172;
    public static final int realName_btnSubmit = 2131493173;
    public static final int id_topsearch_back_images = 2131493174;
    public static final int id_tuijian_top = 2131493175;
    public static final int id_recommed_dow_1 = 2131493176;
    public static final int id_recommend_listview = 2131493177;
    /**
     * The register fields occupy 2131493178 to 2131493190, one per line, from register_rel_back to
     * register_btn_register.
     */
    public static final int register_rel_back = 2131493178;
    public static final int register_iv_account = 2131493179;
    public static final int register_edt_account = 2131493180;
    public static final int register_ll_code = 2131493181;
    public static final int register_edt_code = 2131493182;
    public static final int register_btn_get_code = 2131493183;
    public static final int register_iv_school = 2131493184;
    public static final int register_tv_school = 2131493185;
    public static final int register_iv_password = 2131493186;
    public static final int register_edt_password = 2131493187;
    public static final int register_cb_agreement = 2131493188;
    public static final int register_tv_part_time_agreement = 2131493189;
    public static final int register_btn_register = 2131493190;
    /**
     * The new_tucao, id_newtucao and newtocao fields take 2131493191 to 2131493195. The different
     * spellings are distinct names, and each must be used exactly as written.
     */
    public static final int new_tucao_rel_back = 2131493191;
    public static final int new_tucao_tv_title = 2131493192;
    public static final int new_tucao_tv_release = 2131493193;
    public static final int id_newtucao_edittext = 2131493194;
    public static final int newtocao_prompt_tv = 2131493195;
    /**
     * The resume_ fields take 2131493196 to 2131493213 in declaration order, directly after
     * newtocao_prompt_tv at 2131493195.
     */
    public static final int resume_tvModify = 2131493196;
    public static final int resume_edtName = 2131493197;
    public static final int resume_tvGender = 2131493198;
    public static final int resume_edtHeight = 2131493199;
    public static final int resume_tvBirth = 2131493200;
    public static final int resume_edtDistrict = 2131493201;
    public static final int resume_tvIsStudent = 2131493202;
    public static final int resume_edtSchool = 2131493203;
    public static final int resume_lltyPhone = 2131493204;
    public static final int resume_tvPhoneTitle = 2131493205;
    public static final int resume_edtPhone = 2131493206;
    public static final int resume_lltyQQ = 2131493207;
    public static final int resume_tvQQTitle = 2131493208;
    public static final int resume_edtQQ = 2131493209;
    public static final int resume_lltyEmail = 2131493210;
    public static final int resume_tvEmailTitle = 2131493211;
    public static final int resume_edtEmail = 2131493212;
    public static final int resume_edtResume = 2131493213;
    /**
     * These fields cover 2131493214 to 2131493220. suggesstion_edtEmail is spelled differently
     * from the suggestion_ fields around it, and references must match that spelling.
     */
    public static final int sign_up_student_list_rel_back = 2131493214;
    public static final int sign_up_student_list_lv = 2131493215;
    public static final int suggestion_rel_back = 2131493216;
    public static final int suggestion_edt_content = 2131493217;
    public static final int suggestion_iv_email = 2131493218;
    public static final int suggesstion_edtEmail = 2131493219;
    public static final int suggestion_tv_submit = 2131493220;
    /**
     * search_rlytBack and the three id_ fields after it take 2131493221 to 2131493224. The tucao
     * fields then run on from 2131493225 to 2131493233.
     */
    public static final int search_rlytBack = 2131493221;
    public static final int id_search_tijiao = 2131493222;
    public static final int id_top_search_edit = 2131493223;
    public static final int id_search_listview = 2131493224;
    public static final int id_tocaohead_llyt = 2131493225;
    public static final int id_tocaohead_img = 2131493226;
    public static final int id_tucao_textview_1 = 2131493227;
    public static final int id_tucao_textview_2 = 2131493228;
    public static final int temp1 = 2131493229;
    public static final int id_tucao_textview_3 = 2131493230;
    public static final int temp2 = 2131493231;
    public static final int id_tucao_bottom_1 = 2131493232;
    public static final int id_tucao_buttom_2 = 2131493233;
    /**
     * complainDetail_rlytBack through id_tucaodai_textview_7 take 2131493234 to 2131493241. The
     * my_work_uncomplete and wechat fields continue from 2131493242 to 2131493247.
     */
    public static final int complainDetail_rlytBack = 2131493234;
    public static final int id_tab01_scrollview = 2131493235;
    public static final int id_tucaodatile_listview = 2131493236;
    public static final int id_tucaodatile_img = 2131493237;
    public static final int id_tucaodai_textview_1 = 2131493238;
    public static final int id_tucaodai_textview_4 = 2131493239;
    public static final int id_tucaodai_textview_5 = 2131493240;
    public static final int id_tucaodai_textview_7 = 2131493241;
    public static final int my_work_uncomplete_listview = 2131493242;
    public static final int my_work_uncomplete_tvEmpty = 2131493243;
    public static final int wechat_rlytBack = 2131493244;
    public static final int wechat_edtAccount = 2131493245;
    public static final int wechat_edtConfirmAccount = 2131493246;
    public static final int wechat_tvConfirm = 2131493247;
    /**
     * The workDetail fields start at 2131493248 and rise by one through workdatail_call_btn at
     * 2131493260. The last two are declared in the opposite order to their values.
     */
    public static final int workDetail_rlytBack = 2131493248;
    public static final int id_datil_fenxiang = 2131493249;
    public static final int workdetail_tvEmptyView = 2131493250;
    public static final int id_workdetail_scrollview = 2131493251;
    public static final int workdetail_lltyCompanyInfo = 2131493252;
    public static final int id_workdatail_company = 2131493253;
    public static final int id_workdaiail_company_name = 2131493254;
    public static final int workdetail_tvConsullCount = 2131493255;
    public static final int workdetail_lvMessageBoard = 2131493256;
    public static final int workdatail_ivFull = 2131493257;
    public static final int workdetail_tvOverdue = 2131493258;
    public static final int workdetail_llytButton = 2131493259;
    public static final int workdatail_call_btn = 2131493260;
    /**
     * This field holds 2131493262 while workdetail_tvConsult, declared after it, holds 2131493261.
     * The pair is swapped relative to value order, in the same way as the id_workdatail_temp_3
     * pair further up.
     */
    public static final int id_workdatail_bottom_textview1 = 2131493262;
    public static final int workdetail_tvConsult = 2131493261;
    /**
     * The darenbang fields take 2131493263 to 2131493271. The tucao and id_imageview fields after
     * them take 2131493272 to 2131493275.
     */
    public static final int id_darenbangitem_imageviwe_1 = 2131493263;
    public static final int id_darenbang_temp_1 = 2131493264;
    public static final int id_darenbang_item_text_1 = 2131493265;
    public static final int id_darenbang_item_text_2 = 2131493266;
    public static final int id_darenbang_item_text_3 = 2131493267;
    public static final int id_darenbang_item_text_5 = 2131493268;
    public static final int id_darenbang_star = 2131493269;
    public static final int id_darenbang_item_text_4 = 2131493270;
    public static final int id_darenbang_baihang = 2131493271;
    public static final int tucao_rel_back = 2131493272;
    public static final int tucao_tv_new = 2131493273;
    public static final int id_tucao_listview = 2131493274;
    public static final int id_imageview = 2131493275;
    /**
     * The tab fields run from 2131493276 to 2131493288, but 2131493284 is not among them. That
     * number belongs to tab_newMessage near the top of the class, between id_tab_search_img
     * (2131493283) and id_tab_search_text (2131493285).
     */
    public static final int id_tab_home = 2131493276;
    public static final int id_tab_home_img = 2131493277;
    public static final int id_tab_home_text = 2131493278;
    public static final int id_tab_nearby = 2131493279;
    public static final int id_tab_nearby_img = 2131493280;
    public static final int id_tab_nearby_text = 2131493281;
    public static final int id_tab_chat = 2131493282;
    public static final int id_tab_search_img = 2131493283;
    public static final int id_tab_search_text = 2131493285;
    public static final int id_tab_personal = 2131493286;
    public static final int id_tab_personal_img = 2131493287;
    public static final int id_tab_personal_text = 2131493288;
    /**
     * These six fields hold 2131493006 to 2131493011, but not in declaration order.
     * home_page_listview carries the highest of the six, 2131493011, although it is declared
     * first. Just below this stretch, forget_password_btn_ok in the name-ordered block holds
     * 2131493005.
     */
    public static final int home_page_listview = 2131493011;
    public static final int guide_viewpager = 2131493006;
    public static final int guide_ll = 2131493007;
    public static final int id_havedwok_listview = 2131493008;
    public static final int my_work_tvEmpty = 2131493009;
    public static final int home_page_scroll_view = 2131493010;
    /**
     * The home_type fields rise by one from 2131493012 to 2131493025. The login fields continue
     * from 2131493026 to 2131493033.
     */
    public static final int home_type_rel_topbar = 2131493012;
    public static final int home_type_rel_back = 2131493013;
    public static final int home_type_tv_title = 2131493014;
    public static final int home_type_ll_indicator = 2131493015;
    public static final int home_type_rel_classification = 2131493016;
    public static final int home_type_tv_classification = 2131493017;
    public static final int home_type_rel_time = 2131493018;
    public static final int home_type_tv_time = 2131493019;
    public static final int home_type_rel_district = 2131493020;
    public static final int home_type_tv_district = 2131493021;
    public static final int home_type_rel_payment = 2131493022;
    public static final int home_type_tv_payment = 2131493023;
    public static final int home_type_lv = 2131493024;
    public static final int home_type_ll = 2131493025;
    public static final int login_rel_back = 2131493026;
    public static final int login_iv_account = 2131493027;
    public static final int login_edt_account = 2131493028;
    public static final int login_iv_password = 2131493029;
    public static final int login_edt_password = 2131493030;
    public static final int login_btn_login = 2131493031;
    public static final int login_btn_register = 2131493032;
    public static final int login_btn_forget_password = 2131493033;
    /**
     * id_viewpager, the map fields and the msg_alert fields take 2131493034 to 2131493040. The
     * next number, 2131493041, is modify_resume_rel_back at the start of the long run above. These
     * fields close a loop back to that run.
     */
    public static final int id_viewpager = 2131493034;
    public static final int map_rlytBack = 2131493035;
    public static final int map_view = 2131493036;
    public static final int msg_alert_rlytBack = 2131493037;
    public static final int msg_alert_sbVoice = 2131493038;
    public static final int msg_alert_sbShake = 2131493039;
    public static final int msg_alert_sbMessage = 2131493040;

    /**
     * From here to action_settings, the values rise by exactly one per field in declaration order:
     * 2131493316 up to 2131493414, 99 constants. The numbers just below, 2131493300 to 2131493315,
     * are held by fields in the name-ordered block at the end: checkIn_list_item, collect_company
     * and the dialog fields.
     */
    public static final int part_time_type_picker_tv_title=2131493316;
    public static final int part_time_type_picker_rel_select_all=2131493317;
    public static final int part_time_type_picker_iv_select_all=2131493318;
    public static final int part_time_type_picker_listview=2131493319;
    public static final int part_time_type_picker_btn_ok=2131493320;

    public static final int school_picker_tv_title=2131493321;
    public static final int school_picker_listview=2131493322;
    public static final int school_picker_btn_ok=2131493323;
    public static final int school_picker_btn_cancel=2131493324;

    /**
     * guide_view_three_start holds 2131493325, one more than school_picker_btn_cancel, so the
     * blank lines around it break no numbering.
     */
    public static final int guide_view_three_start=2131493325;

    /**
     * The home_page fields take 2131493326 to 2131493332. The income_list_item fields start at
     * 2131493333.
     */
    public static final int home_page_advertising_viewpager=2131493326;
    public static final int home_page_recommend_btn=2131493327;
    public static final int home_page_iv_recommend=2131493328;
    public static final int home_page_certificate_btn=2131493329;
    public static final int home_page_iv_certificate=2131493330;
    public static final int home_page_count_down_btn=2131493331;
    public static final int home_page_iv_count_down=2131493332;

    public static final int income_list_item_ivType=2131493333;
    public static final int income_list_item_tvTitle=2131493334;
    public static final int income_list_item_tvTime=2131493335;
    public static final int income_list_item_tvWage=2131493336;
    /**
     * loadView, indication, promptTV and shapeLoadingView take 2131493337 to 2131493340, directly
     * after income_list_item_tvWage.
     */
    public static final int loadView=2131493337;
    public static final int indication=2131493338;
    public static final int promptTV=2131493339;
    public static final int shapeLoadingView=2131493340;

    /**
     * These fields take 2131493341 to 2131493347. The personal_tab fields that follow start at
     * 2131493348.
     */
    public static final int consult_list_tvName=2131493341;
    public static final int consult_list_tvContent=2131493342;
    public static final int notificationImage=2131493343;
    public static final int notificationTitle=2131493344;
    public static final int notificationPercent=2131493345;
    public static final int notificationProgress=2131493346;
    public static final int part_time_type_picker_listview_item_cb_choice=2131493347;

    public static final int personal_tab_llytRegistered=2131493348;
    public static final int personal_tab_llytWorking=2131493349;
    public static final int personal_tab_llytComplete=2131493350;
    public static final int personal_sel_pic_tvLocal=2131493351;
    public static final int personal_sel_pic_tvTakePhoto=2131493352;
    public static final int id_popitem_textview_1=2131493353;
    public static final int id_popitem_imageview=2131493354;
    public static final int id_popwin_listview=2131493355;

    /**
     * province_choice, provinceList and fl_inner take 2131493356 to 2131493358. The
     * pull_to_refresh fields follow at 2131493359 to 2131493362.
     */
    public static final int province_choice=2131493356;
    public static final int provinceList=2131493357;
    public static final int fl_inner=2131493358;

    public static final int pull_to_refresh_image=2131493359;
    public static final int pull_to_refresh_progress=2131493360;
    public static final int pull_to_refresh_text=2131493361;
    public static final int pull_to_refresh_sub_text=2131493362;

    /**
     * The push_list fields take 2131493363 to 2131493370. school_picker_listview_item_rb_choice
     * follows at 2131493371.
     */
    public static final int push_list_tvSendTime=2131493363;
    public static final int push_list_ivIcon=2131493364;
    public static final int push_list_tvTitlle=2131493365;
    public static final int push_list_ivShield=2131493366;
    public static final int push_list_tvPlaceNCompany=2131493367;
    public static final int push_list_tvWage=2131493368;
    public static final int push_list_tvReleaseTime=2131493369;
    public static final int push_list_tvNumber=2131493370;

    public static final int school_picker_listview_item_rb_choice=2131493371;

    /**
     * The show_part_time_item fields take 2131493372 to 2131493380. The space before the equals
     * sign on this line has no effect on the value.
     */
    public static final int show_part_time_item_iv_icon =2131493372;
    public static final int show_part_time_item_tv_name=2131493373;
    public static final int show_part_time_item_iv_shield=2131493374;
    public static final int show_part_time_item_tv_placeNcompany=2131493375;
    public static final int show_part_time_item_tv_admission=2131493376;//入职
    public static final int show_part_time_item_tv_salary=2131493377;//时薪
    public static final int show_part_time_item_tv_time=2131493378;//时间
    public static final int show_part_time_item_tv_num=2131493379;//人数
    public static final int show_part_time_item_iv_Full=2131493380;//报满


    /**
     * The blank lines above do not break the count: sign_up_student_list_view_item_iv_icon takes
     * 2131493381, one more than show_part_time_item_iv_Full.
     */
    public static final int sign_up_student_list_view_item_iv_icon=2131493381;
    public static final int sign_up_student_list_view_item_tv_nickname=2131493382;
    public static final int sign_up_student_list_view_item_tv_school=2131493383;
    /**
     * From switch_btn_foreground onward, the run keeps rising by one through unrelated prefixes
     * such as personal_, id_top_ and registered_users_, ending at action_settings.
     */
    public static final int switch_btn_foreground=2131493384;
    public static final int id_tab02_listview=2131493385;
    public static final int imageView=2131493386;
    public static final int id_me_name=2131493387;
    public static final int id_me_phone=2131493388;
    public static final int personal_llytMyResume=2131493389;
    public static final int personal_llytMyCollect=2131493390;
    public static final int personal_llytMyMoney=2131493391;
    public static final int personal_llytCertification=2131493392;
    public static final int personal_llytFind=2131493393;
    public static final int personal_llytSetting=2131493394;
    public static final int personal_llytMore=2131493395;
    public static final int text=2131493396;
    public static final int id_home_top_city=2131493397;
    public static final int id_top_textview=2131493398;
    public static final int id_top_taiangle=2131493399;
    public static final int id_top_search=2131493400;
    public static final int registered_users_tvTotal=2131493401;
    public static final int registered_users_rlLayout=2131493402;
    public static final int registered_users_rGroup=2131493403;
    public static final int workdetail_rlytMoreIcon=2131493404;
    public static final int id_work_item=2131493405;
    public static final int id_work_temp_1=2131493406;
    public static final int id_work_item_head=2131493407;
    public static final int id_work_name=2131493408;
    public static final int id_work_starttime=2131493409;
    public static final int id_work_state=2131493410;
    public static final int workdetail_msgboard_lltyRoot=2131493411;
    public static final int workdetail_msgboard_tvName=2131493412;
    public static final int workdetail_msgboard_tvContent=2131493413;
    /**
     * action_settings holds 2131493414, the largest value in the class. It ends the rising run
     * that began at part_time_type_picker_tv_title.
     */
    public static final int action_settings=2131493414;

    /**
     * From here to the end of the class, fields are declared in name order, not value order. For
     * example, action_bar holds 2131492927 while the next field, action_bar_activity_content,
     * holds 2131492864. In this ordering, uppercase letters sort before the underscore and
     * lowercase letters, which is why chatAty_scrollView comes before chat_list_tvEmpty.
     */
    public static final int action_bar = 2131492927;
    /**
     * 2131492864 is the smallest value in the class. The largest is action_settings at 2131493414.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492926;
    public static final int action_bar_root = 2131492922;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492909;
    public static final int action_bar_title = 2131492908;
    public static final int action_context_bar = 2131492928;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492924;
    public static final int action_mode_bar_stub = 2131492923;
    public static final int action_mode_close_button = 2131492910;
    public static final int activity_chooser_view_content = 2131492911;
    /**
     * Plain-word names such as always, beginning, both and bottom share the single field namespace
     * of this class with every screen-specific name. A new field therefore cannot take any of
     * these names, and a switch over these values would fail to compile if two fields ever held
     * the same number, because Java rejects duplicate case labels.
     */
    public static final int always = 2131492889;
    public static final int beginning = 2131492886;
    public static final int both = 2131492894;
    public static final int bottom = 2131492906;
    /**
     * btnCancel, btnDialogCancle, btnDialogConfirm and btnOk hold 2131493312 to 2131493315. These
     * numbers, together with the dialog fields, fill the stretch just below 2131493316, where the
     * rising run starting at part_time_type_picker_tv_title begins.
     */
    public static final int btnCancel = 2131493314;
    public static final int btnDialogCancle = 2131493312;
    public static final int btnDialogConfirm = 2131493313;
    public static final int btnOk = 2131493315;
    /**
     * The change_password fields take 2131492947 to 2131492952 in a different order from their
     * names. For example, change_password_rel_back holds the lowest, 2131492947, but sorts last.
     */
    public static final int change_password_btn_ok = 2131492952;
    public static final int change_password_edt_old_password = 2131492949;
    public static final int change_password_edt_password = 2131492951;
    public static final int change_password_iv_new_password = 2131492950;
    public static final int change_password_iv_old_password = 2131492948;
    public static final int change_password_rel_back = 2131492947;
    /**
     * chat_list_tvInvisibleMsg (2131492953), chatAty_scrollView (2131492954), chat_list_tvEmpty
     * (2131492955) and chat_message_list (2131492956) lead into chatting_rlytBack at 2131492957,
     * near the top of the class.
     */
    public static final int chatAty_scrollView = 2131492954;
    public static final int chat_list_tvEmpty = 2131492955;
    public static final int chat_list_tvInvisibleMsg = 2131492953;
    public static final int chat_message_list = 2131492956;
    /**
     * The checkIn and checkin fields belong to two separate stretches. Most take 2131492961 to
     * 2131492970, while the checkIn_list_item fields take 2131493300 to 2131493303.
     */
    public static final int checkInDetail_listView = 2131492969;
    public static final int checkInDetail_rlytBack = 2131492968;
    public static final int checkIn_list_item_ivLogo = 2131493300;
    public static final int checkIn_list_item_tvMoney = 2131493303;
    public static final int checkIn_list_item_tvName = 2131493301;
    public static final int checkIn_list_item_tvTime = 2131493302;
    public static final int checkIn_rlytBack = 2131492961;
    public static final int checkIn_tvEmpty = 2131492970;
    public static final int checkIn_tvWeChat = 2131492966;
    public static final int checkbox = 2131492919;
    public static final int checkin_llytWeChat = 2131492965;
    public static final int checkin_tvCheckIn = 2131492962;
    public static final int checkin_tvDetail = 2131492967;
    public static final int checkin_tvMoney = 2131492964;
    public static final int checkin_tvRMB = 2131492963;
    public static final int collapseActionView = 2131492890;
    /**
     * The collect_company fields hold 2131493304 to 2131493306. llytDialog then takes 2131493307.
     */
    public static final int collect_company_ivCertify = 2131493305;
    public static final int collect_company_tvCertify = 2131493306;
    public static final int collect_company_tvName = 2131493304;
    /**
     * The companyInfo fields take 2131492971 to 2131492982. completed_job_detail and consult
     * continue from 2131492983 to 2131492987.
     */
    public static final int companyInfo_ivIdentify = 2131492975;
    public static final int companyInfo_llytJobs = 2131492980;
    public static final int companyInfo_rbScore = 2131492979;
    public static final int companyInfo_rlytBack = 2131492971;
    public static final int companyInfo_tvAddress = 2131492978;
    public static final int companyInfo_tvCollect = 2131492982;
    public static final int companyInfo_tvEmptyView = 2131492973;
    public static final int companyInfo_tvIdentify = 2131492976;
    public static final int companyInfo_tvInfo = 2131492977;
    public static final int companyInfo_tvJobCount = 2131492981;
    public static final int companyInfo_tvName = 2131492974;
    public static final int companyInfo_tvTitle = 2131492972;
    public static final int completed_job_detail_rel_back = 2131492983;
    public static final int completed_job_detail_tvTitle = 2131492984;
    public static final int consult_rlytBack = 2131492985;
    public static final int consult_tvContent = 2131492986;
    public static final int consult_tvSend = 2131492987;
    public static final int decor_content_parent = 2131492925;
    public static final int default_activity_button = 2131492914;
    public static final int dialog = 2131492903;
    /**
     * The dialog-related fields, scattered by name through this block, form one run of values.
     * llytDialog is 2131493307, tvDialogTitile 2131493308, dialogContent 2131493309, tvDialogMsg
     * 2131493310 and dialogDivider 2131493311, after which the btn fields continue from
     * 2131493312.
     */
    public static final int dialogContent = 2131493309;
    public static final int dialogDivider = 2131493311;
    public static final int disableHome = 2131492879;
    public static final int disabled = 2131492895;
    public static final int dropdown = 2131492904;
    public static final int edit_query = 2131492929;
    public static final int emptyView = 2131492960;
    public static final int end = 2131492887;
    /**
     * The evaluation fields take 2131492988 to 2131492994. The find fields follow at 2131492995 to
     * 2131492998.
     */
    public static final int evaluation_btn_submit = 2131492994;
    public static final int evaluation_cb_collect_company = 2131492989;
    public static final int evaluation_edt_comments = 2131492993;
    public static final int evaluation_rb_salary = 2131492991;
    public static final int evaluation_rb_settlement = 2131492992;
    public static final int evaluation_rb_work_harder = 2131492990;
    public static final int evaluation_rel_back = 2131492988;
    public static final int expand_activities_button = 2131492912;
    public static final int expanded_menu = 2131492918;
    public static final int find_llytComplain = 2131492996;
    public static final int find_llytRank = 2131492997;
    public static final int find_llytShare = 2131492998;
    public static final int find_rel_back = 2131492995;
    public static final int flip = 2131492901;
    /**
     * The forget_password fields take 2131492999 to 2131493005. guide_viewpager, declared far
     * above, continues at 2131493006.
     */
    public static final int forget_password_btn_get_code = 2131493004;
    public static final int forget_password_btn_ok = 2131493005;
    public static final int forget_password_edt_account = 2131493001;
    public static final int forget_password_edt_code = 2131493003;
    public static final int forget_password_iv_account = 2131493000;
    public static final int forget_password_ll_code = 2131493002;
    public static final int forget_password_rel_back = 2131492999;
    public static final int gridview = 2131492868;
    public static final int home = 2131492869;
    public static final int homeAsUp = 2131492880;
    public static final int icon = 2131492916;
    public static final int ifRoom = 2131492891;
    public static final int image = 2131492913;
    public static final int listMode = 2131492876;
    public static final int list_item = 2131492915;
    public static final int llytDialog = 2131493307;
    public static final int manualOnly = 2131492896;
    public static final int middle = 2131492888;
    public static final int never = 2131492892;
    public static final int none = 2131492881;
    public static final int normal = 2131492877;
    public static final int progress_circular = 2131492870;
    public static final int progress_horizontal = 2131492871;
    /**
     * The four pull fields take 2131492897 to 2131492900. flip and rotate continue at 2131492901
     * and 2131492902.
     */
    public static final int pullDownFromTop = 2131492897;
    public static final int pullFromEnd = 2131492898;
    public static final int pullFromStart = 2131492899;
    public static final int pullUpFromBottom = 2131492900;
    public static final int radio = 2131492921;
    public static final int rotate = 2131492902;
    public static final int scrollview = 2131492872;
    /**
     * The search_ fields, together with edit_query (2131492929) and submit_area (2131492938), fill
     * 2131492929 to 2131492940. The next number, 2131492941, is about_rlytBack near the top of the
     * class.
     */
    public static final int search_badge = 2131492931;
    public static final int search_bar = 2131492930;
    public static final int search_button = 2131492932;
    public static final int search_close_btn = 2131492937;
    public static final int search_edit_frame = 2131492933;
    public static final int search_go_btn = 2131492939;
    public static final int search_mag_icon = 2131492934;
    public static final int search_plate = 2131492935;
    public static final int search_src_text = 2131492936;
    public static final int search_voice_btn = 2131492940;
    public static final int shortcut = 2131492920;
    public static final int showCustom = 2131492882;
    public static final int showHome = 2131492883;
    public static final int showTitle = 2131492884;
    public static final int split_action_bar = 2131492873;
    public static final int submit_area = 2131492938;
    public static final int tabMode = 2131492878;
    public static final int title = 2131492917;
    public static final int top = 2131492907;
    /**
     * tvDialogTitile is spelled as shown, and code referring to it must use that exact name.
     */
    public static final int tvDialogMsg = 2131493310;
    public static final int tvDialogTitile = 2131493308;
    public static final int up = 2131492874;
    public static final int useLogo = 2131492885;
    public static final int webview = 2131492875;
    public static final int withText = 2131492893;
    /**
     * wrap_content is declared last but holds 2131492905, well inside the range. Like every field
     * here, it is copied into readers at their compile time, so changing it without recompiling
     * them leaves those readers using 2131492905.
     */
    public static final int wrap_content = 2131492905;

}
