/*
 * Defines the view callbacks for uploading, listing, adding and deleting a wearer's images; the
 * presenter interface adds nothing to Presenter.
 */
package com.lorsabex.wearer.contract;

import com.lorsabex.base.presenter.Presenter;
import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.WearImages;

import java.util.List;

/**
 * 佩戴者影像资料
 */
public interface WearImagesContract {

    interface WearImagesPresenter extends Presenter<WearImagesView> {

    }

    interface WearImagesView extends MvpView {
        void showUploadedImage(String imgUrl);

        void showImages(List<WearImages> wearImagesList);

        void showAddedImage(WearImages wearImages);

        void onImageDeleted();

        void onImageRemoved();

        /**
         * Receives the id of the deleted image, unlike the two other delete callbacks, which take
         * no argument.
         */
        void onImageRemovedById(String imageId);
    }
}
