// Stand-in for Fragmentation (me.yokeyword:fragmentation): a Fragment that tells when it is first
// shown to the user (onLazyInitView), whether it is added directly, shown/hidden, or paged in a
// ViewPager (user visible hint).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
    private boolean activityCreated;
    private boolean supportVisible;
    private boolean firstVisible = true;
    private Bundle savedInstanceState;

    /**
     * Called once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        activityCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && !isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (activityCreated && isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (activityCreated && isResumed()) {
            if (isVisibleToUser && !supportVisible) {
                dispatchSupportVisible(true);
            } else if (!isVisibleToUser && supportVisible) {
                dispatchSupportVisible(false);
            }
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        supportVisible = visible;
        if (visible && firstVisible) {
            firstVisible = false;
            onLazyInitView(savedInstanceState);
        }
    }
}
