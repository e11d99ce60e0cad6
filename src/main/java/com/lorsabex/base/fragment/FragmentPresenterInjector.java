/*
 * Assigns a presenter to a BaseLazyFragment's protected field from within the same package, before
 * onCreateView attaches it.
 */
package com.lorsabex.base.fragment;

import com.lorsabex.base.presenter.Presenter;

public final class FragmentPresenterInjector<T extends Presenter> {
    public static <T extends Presenter> void setPresenter(BaseLazyFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
