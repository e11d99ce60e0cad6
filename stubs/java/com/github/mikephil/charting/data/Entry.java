// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a point (x, y), as the library's data.Entry.
package com.github.mikephil.charting.data;

/**
 * Keeps x here and leaves y and data to BaseEntry; copy carries all three into a new Entry.
 */
public class Entry extends BaseEntry {
    private float x;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public Entry copy() {
        return new Entry(getX(), getY(), getData());
    }

    @Override
    public String toString() {
        return "Entry, x: " + getX() + " y: " + getY();
    }
}
