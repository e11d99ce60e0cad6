// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker animation, as the SDK's model.animation.Animation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private Interpolator interpolator;
    private long duration = 250;
    private AnimationListener listener;
    private boolean started;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Called by Marker.startAnimation; nothing is drawn, so the animation starts and ends at once. */
    public void start() {
        started = true;
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    public boolean hasStarted() {
        return started;
    }
}
