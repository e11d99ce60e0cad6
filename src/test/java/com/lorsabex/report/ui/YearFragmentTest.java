/*
 * Binds a band, opens the fourth page of the report tab, and checks that the year page's first
 * child is a text view holding report_year_none.
 */
package com.lorsabex.report.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.map.Bands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Yearly report: its page is the placeholder its code sets out. */
@RunWith(RobolectricTestRunner.class)
public class YearFragmentTest {

    @Test
    public void yearPageShowsItsPlaceholder() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000701", "861300000000701");

        MainActivity main = ReportTab.open();
        YearFragment page = ReportTab.page(main, 3);
        // The page root is cast to ViewGroup and its first child is read as the placeholder text.
        TextView text = (TextView) ((ViewGroup) page.getView()).getChildAt(0);
        assertEquals(app.getString(R.string.report_year_none), text.getText().toString());
    }
}
