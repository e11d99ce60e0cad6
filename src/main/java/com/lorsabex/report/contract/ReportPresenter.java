/*
 * Presenter contract bound to ReportView, declaring no methods of its own.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.presenter.Presenter;

public interface ReportPresenter extends Presenter<ReportView> {
}
