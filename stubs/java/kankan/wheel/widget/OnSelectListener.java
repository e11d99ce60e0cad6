/*
 * Stand-in for the confirm callback of the area picker bundled with android-wheel (the bundled
 * copy is not served by any registry here; its obfuscated name was kankan.wheel.widget.b with one
 * no-argument method): told once the user confirms the wheels' selection.
 */
package kankan.wheel.widget;

public interface OnSelectListener {
    void onSelected();
}
