/*
 * Collects static helpers for form input: regex and length checks on text, a comma joiner, a
 * random code and a click debounce whose last accepted time is shared process-wide through a
 * static field.
 */
package com.soltavan.student.util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据格式的验证工具
 */
public class Validator {
    
    /**
     * 最后一次按钮点击的时间
     */
    public static long lastClickTime ;
    
    /**
     * 用逗号连接字符串列表中的内容
     * 
     * @param list
     *            要连接的字符串表
     * @return
     */
    public static String joinStrings(List<String> list) {
        if (list == null) {
            // A null list gives this fixed text, an empty list gives empty text, and ["a","b"]
            // gives "a,b".
            return "空";
        } else {
            StringBuilder builder = new StringBuilder();
            boolean append = false;
            for (String string : list) {
                if (append) {
                    builder.append(",");
                } else {
                    append = true;
                }
                builder.append(string);
            }
            return builder.toString();
        }
    }
    
    
    /**
     * 按钮快速点击，屏蔽掉，不做响应，避免引发错误。
     * */
    public static   synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime, so the window runs from the last accepted
        // click: with clicks at 0, 500 and 1000 ms, the second is rejected and the third accepted.
        if ( time - lastClickTime < 1000) {
            
            return true;
        }
        lastClickTime = time;
        return false;
    }
    
    /**
     * 验证Email地址是否合法 使用正则表达式来达到目的
     * 
     * @param email
     *            要验证的email字符串
     * @return Email地址是否合法
     */
    public static boolean isValidEmail(String email) {
        // Compiled on every call; the final part must be 2 to 4 letters or 1 to 3 digits, so a
        // domain ending in five letters fails.
        Pattern p = Pattern
                .compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 验证手机号码是否合法 使用正则表达式来达到目的
     * 
     * @param phone
     *            要验证的手机号码字符串
     * @return 手机号码是否合法
     */
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        boolean validNumber = hasLength(phone, 11);

        if (validNumber) {
            // Needs eleven digits starting with 1 and a second digit of 3, 4, 5, 7 or 8, so a
            // number starting with 12 fails.
            return phone.matches("[1][34578]\\d{9}");
        }
        return false;
    }
    
    /**
     * 判断身份证号码是否合法
     * @param idCard
     * @return
     */
    public static boolean isIdCard(String idCard) {
        
        boolean valid = false;
        
        if (idCard == null || TextUtils.isEmpty(idCard)) {
            return valid;
        }
        
        // Accepts 15 or 18 characters, all digits except the last, which may be any letter or
        // digit.
        return idCard.matches("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
    }

    /**
     * 判断字符串长度是否有限定位数
     * 
     * @param str
     *            字符串
     * @param len
     *            字符串要求的字符位数
     * @return 是否合法
     */
    public static boolean hasLength(String str, int len) {
        return !str.isEmpty() && str.length() == len;
    }

    /**
     * 判断两次输入密码是否一致
     * 
     * @param pwd
     *            密码
     * @param repPwd
     *            确认密码
     * @return
     */
    public static boolean isSamePassword(String pwd, String repPwd) {
        // pwd is validated before the comparison; repPwd only has to equal it, so a null repPwd
        // yields false.
        return isValidPassword(pwd) && pwd.equals(repPwd);
    }

    /**
     * 判断字符串是否为空字符串，并且和验证的字符串相等
     * 
     * @param validPwd
     *            要验证的源字符串
     * @param fromPwd
     *            从源字符串中检索到的目标字符串
     * @return
     */
    public static boolean isNonEmptyEqual(String validPwd, String fromPwd) {
        return fromPwd != null && !TextUtils.isEmpty(fromPwd)
                && validPwd.equals(fromPwd);
    }

    /**
     * 判断字符串的密码是否合法 在本系统中，密码的取值规范是：
     * 1)要在6-18位之间； 2)不能有任何非数字或者字母的其他字符
     * 
     * @param pwd
     *            要验证的密码字符串
     * @return 密码是否合法
     */
    public static boolean isValidPassword(String pwd) {
        // E.g. "abc123" passes, "abc12" is too short and "abc_123" fails on the underscore.
        return pwd.length() >= 6 && pwd.length() <= 18
                && pwd.matches("[a-zA-Z0-9]*");
    }

    /**
     * 随机生成4位数字，可能存在重复
     * 
     * @return
     */
    public static long generateRandomCode() {
        long code = 0;

        // Each term takes Math.random()*9+1 in [1,10) and truncates it, so every digit is 1 to 9
        // and the code lies in 1111 to 9999 with no zero digit; e.g. 0.5 gives 5.5, hence 5.
        code = (long) ((int) (Math.random() * 9 + 1) * 1000
                + (int) (Math.random() * 9 + 1) * 100
                + (int) (Math.random() * 9 + 1) * 10 + (int) (Math.random() * 9 + 1));

        return code;
    }

}
