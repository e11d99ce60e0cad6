package com.lorsabex.report.ui;

import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.report.contract.ReportView;
import com.lorsabex.report.presenter.ReportPresenterImpl;

public class YearFragment extends BaseLazyFragment<ReportPresenterImpl>
        implements ReportView {

    @Override
    protected int getLayoutId() {
        return R.layout.fra_year;
    }

    @Override
    protected void initViews() {
        // Injection runs here, as in the other report pages, so that the presenter is attached
        // right after initViews.
        buildComponent()
                .injectYear(this);
    }

    @Override
    protected void initData() {

    }


}
