/*
 * Shows a consult form whose back and send taps go to separate ConsultClickListener instances,
 * with ConsultHandler kept in handler for replies. The login is loaded during create, so session
 * already holds it before any tap.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.soltavan.student.R;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;

public class ConsultActivity extends BaseActivity {
	View backLayout, sendButton;
	EditText contentInput;
	UserSession session;
	Handler handler = new ConsultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult);
		AppInitializer.init(this);
		session = new UserSession(this);
		session.loadLogin();
		backLayout = findViewById(R.id.consult_rlytBack);
		sendButton = findViewById(R.id.consult_tvSend);
		contentInput = (EditText) findViewById(R.id.consult_tvContent);
		backLayout.setOnClickListener(new ConsultClickListener(this));
		sendButton.setOnClickListener(new ConsultClickListener(this));
	}
}
