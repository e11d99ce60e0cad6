/*
 * View contract for the report screen; it adds nothing to MvpView.
 */
package com.lorsabex.report.contract;

import com.lorsabex.base.view.MvpView;

public interface ReportView extends MvpView {
}
