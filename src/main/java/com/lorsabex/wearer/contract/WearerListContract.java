/*
 * Defines a view that receives the list of wearer previews; the presenter interface adds no
 * methods to Presenter.
 */
package com.lorsabex.wearer.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearerPreview;

import java.util.List;

/**
 * 佩戴者列表
 */
public interface WearerListContract {

    interface WearerListPresenter extends Presenter<WearerListView> {

    }

    interface WearerListView extends MvpView {
        void showPreviews(List<WearerPreview> previewList);
    }
}
