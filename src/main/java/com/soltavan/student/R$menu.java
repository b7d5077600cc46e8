/*
 * Maps each menu name to an int constant, and the eleven values run from 2131558400 to 2131558410,
 * one per field in declaration order.
 */
package com.soltavan.student;

/**
 * javac copies each of these values into the classes that read it, so a changed number needs those
 * classes recompiled.
 */
public final class R$menu {
    public static final int menu_check_in = 2131558400;
    public static final int menu_check_in_detail = 2131558401;
    public static final int menu_company_info = 2131558402;
    public static final int menu_completed_job_detail = 2131558403;
    public static final int menu_consult = 2131558404;
    public static final int menu_message_alert = 2131558405;
    public static final int menu_more = 2131558406;
    public static final int menu_published_jobs = 2131558407;
    public static final int menu_push_msg_list = 2131558408;
    public static final int menu_real_name_authentication = 2131558409;
    public static final int menu_we_chat = 2131558410;
}
