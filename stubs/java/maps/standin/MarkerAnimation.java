// Shared by the AMap and Tencent map stand-ins: a marker animation, the body of each SDK's Animation.
// Nothing is drawn, so an animation ends as soon as it starts and its timing is not kept.
package maps.standin;

import android.view.animation.Interpolator;

public abstract class MarkerAnimation {
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
