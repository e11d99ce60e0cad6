/*
 * A full-screen activity showing the dialog_why layout. Its only behaviour is a close icon that
 * finishes the activity without an exit animation.
 */
package com.lorsabex.report.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;

public class WhyActivity extends Activity {

    @BindView(R.id.close)
    ImageView close;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_why);
        // Binding must come after setContentView, because the lookups search the content view; it
        // must also come before the close field is used.
        ButterKnife.bind(this);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations, right after finish(), suppresses the transition
                // when the activity closes.
                overridePendingTransition(0, 0);
            }
        });

    }
}
