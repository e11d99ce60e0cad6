/*
 * Pairs a WearerPreview with its index. The index is a boxed Integer, so unlike an int it can be
 * null.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.WearerPreview;

public class WearerPreviewIndexHolder {
    public Integer index;
    public WearerPreview preview;

    public WearerPreviewIndexHolder(Integer index, WearerPreview preview) {
        this.index = index;
        this.preview = preview;
    }
}
