/*
 * Event payload carrying a List of WearImages; the holder stores the caller's list reference as
 * given.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.WearImages;

import java.util.List;

public class WearImagesListHolder {
    public List<WearImages> images;

    public WearImagesListHolder(List<WearImages> images) {
        this.images = images;
    }
}
