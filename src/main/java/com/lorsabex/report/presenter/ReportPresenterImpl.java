/*
 * Presenter for ReportView, with no behavior beyond what BasePresenter supplies.
 */
package com.lorsabex.report.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.report.contract.ReportPresenter;
import com.lorsabex.report.contract.ReportView;

public class ReportPresenterImpl extends BasePresenter<ReportView> implements ReportPresenter {
}
