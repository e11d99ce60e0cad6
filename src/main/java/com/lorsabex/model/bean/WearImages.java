package com.lorsabex.model.bean;

import java.io.Serializable;

/**
 * An image of a wearer: type 1 head, 2 full body, 3 other; img is its URL. Serializable, as a
 * list of them is passed between screens.
 */
public class WearImages implements Serializable {

    public String id;

    public String img;

    public Integer type;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Integer getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
