// Stand-in for the SMS SDK, which no registry serves: instead of sending a text it records it where a
// user can read it, in the log (tag "SMS") and as a line of sms.log in the app's files folder.
package com.cloopen.rest.sdk;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Needs no server, account or app id, which the SMS SDK is given before it sends.
 */
public class CCPRestSmsSDK {
    /** datas[0] is the code; the rest fill the template's other fields. */
    public HashMap<String, Object> sendTemplateSMS(String to, String templateId, String[] datas) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (to == null || !to.matches("1\\d{10}")) {
            result.put("statusCode", "100001");
            result.put("statusMsg", "手机号码格式错误: " + to);
            return result;
        }
        String line = "to " + to + " template " + templateId + " code " + datas[0] + " data " + Arrays.toString(datas);
        Log.i("SMS", line);
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "sms.log"), true)) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e("SMS", "cannot write sms.log", e);
            }
        }
        result.put("statusCode", "000000");
        result.put("statusMsg", "成功");
        return result;
    }
}
