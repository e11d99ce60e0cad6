// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a value with optional data, as the library's data.BaseEntry.
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private float y;
    private Object mData;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.mData = data;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
