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
        // Every handled case dismisses the progress dialog; the codes come from IncomeCallback.
        if (message.what == -1)
            activity.session.dismiss();
        else
     
        {
          if (message.what == 1) {
		    activity.session.dismiss();
		    // The integer wage gets a fixed ".00" suffix, e.g. 120 shows as "120.00".
		    activity.titleView.setText((new StringBuilder()).append(((Integer)message.obj).intValue()).append(".00").toString());

		    // The account label text depends on whether accountName is empty.
		    if (activity.accountName.equals(""))
		    activity.accountText.setText("绑定微信号");
		    else
		  {
		    activity.accountText.setText("切换微信号");
		  }
		  }  
        else if (message.what == 107) 
          { activity.session.dismiss();
            Toast.makeText(activity, "网络连接超时", 0).show();}
    }
}
}
