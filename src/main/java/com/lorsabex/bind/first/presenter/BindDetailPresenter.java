package com.lorsabex.bind.first.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.first.contract.FirstBindPresenter;
import com.lorsabex.bind.first.contract.FirstBindView;

/**
 * 首次绑定
 */

public class BindDetailPresenter extends BasePresenter<FirstBindView> implements FirstBindPresenter {

}
