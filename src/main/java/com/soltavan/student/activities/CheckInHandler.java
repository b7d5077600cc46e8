/*
 * Turns the codes posted to the check-in screen's handler into UI changes. Every handled code
 * hides the loading dialog. Code 1 also shows the income and the account button label, 107 shows a
 * timeout toast, and 2 shows the check-in result.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CheckInHandler extends Handler {
    final CheckInActivity activity;

    CheckInHandler(CheckInActivity checkinactivity) {
        activity = checkinactivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == -1)
            activity.loadingDialog.hide();
        else
     
        {
          if (message.what == 1) {
		    activity.loadingDialog.hide();
		    // obj must be an Integer; it is shown with a fixed .00 suffix, so 35 becomes 35.00.
		    activity.incomeText.setText((new StringBuilder()).append(((Integer)message.obj).intValue()).append(".00").toString());

		    // An empty account name picks the bind label; any other value picks the switch label.
		    if (activity.accountName.equals(""))
		    activity.accountText.setText("绑定微信号");
		    else
		  {
		    activity.accountText.setText("切换微信号");
		  }
		  }  
        else if (message.what == 107) 
          { activity.loadingDialog.hide();
            Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();}
        // 签到结果：arg1 为 check_in 的 key，3 表示没有正在工作的兼职
        else if (message.what == 2) {
            activity.loadingDialog.hide();
            String[] texts = { "签到失败", "签到成功", "今天已经签到过了", "你还没有正在工作的兼职" };
            // An arg1 outside 0 to 3 falls back to texts[0], so 7 shows the same text as 0.
            Toast.makeText(activity, texts[message.arg1 >= 0 && message.arg1 < 4 ? message.arg1 : 0], Toast.LENGTH_SHORT).show();
            // Only a successful check-in reloads the income.
            if (message.arg1 == 1)
                activity.loadIncome();
        }
    }
}
}
