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

    }

    @Override
    protected void initData() {

        // Injection runs here, not in initViews, so injected fields are unset until initData is
        // called.
        buildComponent()
                .inject(this);

    }


}
