package com.lorsabex.bind.first.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsabex.R;

/**
 * Shown over the screen that follows a first bind. It asks whether to fill in the wearer's details
 * now; "去完善" opens AddMoreActivity with this screen's extras (wearerId, dataFromCode and the
 * rest) unchanged, "以后再说" only closes.
 */
public class AddMoreAlertActivity extends Activity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_add_more);

		findViewById(R.id.add_more_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AddMoreAlertActivity.this, AddMoreActivity.class);
				intent.putExtras(getIntent().getExtras());
				startActivity(intent);
				finish();
			}
		});
		findViewById(R.id.add_more_skip).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
