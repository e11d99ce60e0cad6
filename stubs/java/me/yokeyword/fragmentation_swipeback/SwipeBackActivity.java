// Stand-in for Fragmentation's SwipeBack module (me.yokeyword:fragmentation-swipeback): an
// activity the user may close by swiping from its left edge. The gesture is a device matter and
// is not reproduced; the screens here use it as a plain SupportActivity.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {
}
