package com.lorsabex.base.view;

/**
 * The MvpView contract under the name some screen contracts extend.
 */
public interface IView extends MvpView {
}
