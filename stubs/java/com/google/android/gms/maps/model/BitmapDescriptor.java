// Stand-in for the Google Maps Android API (com.google.android.gms.maps): a marker icon, as the SDK's model.BitmapDescriptor.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final float hue;
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(float hue, int resourceId, Bitmap bitmap) {
        this.hue = hue;
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The hue of a default marker, or -1 for an icon made from a resource or bitmap. */
    public float getHue() {
        return hue;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
