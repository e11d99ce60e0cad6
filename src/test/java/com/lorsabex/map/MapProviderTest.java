/*
 * Chooses the Tencent map in the settings dialog and checks that the home screen's position tile
 * then opens the Tencent position screen. Bands.bind logs a member in and binds a band with paid
 * service, the band reports a Wi-Fi position, and a map-type row is stored for the dialog to
 * update. The second option in the dialog sets status 1, which both the stored row and the screen
 * that is opened must reflect.
 */
package com.lorsabex.map;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.map.ui.tmap.TPositionActivity;
import com.lorsabex.model.bean.MapType;
import com.lorsabex.setting.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Band;

/** The map chosen in the settings decides which position screen the home button opens. */
@RunWith(RobolectricTestRunner.class)
public class MapProviderTest {

    @Test
    public void tencentChosenInSettingsOpensTheTencentPositionScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        Bands.bind(app, "13913000101", "861300000000101");
        // A Wi-Fi position, which the position screen later shows with a trailing W after the
        // address.
        Band.of("861300000000101").position(22.54, 114.06, Band.WIFI, "深圳市福田区", System.currentTimeMillis());
        MapType first = new MapType();
        first.setId("map-type");
        first.setStatus(0);
        app.getComponent().getConfigManager().mapTypeDao.save(first);   // as the guide seeds it

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rel_map).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its list asynchronously; it must show three map choices before one is
        // clicked.
        Screens.waitUntil(() -> dialog.getRecyclerView().getChildCount() == 3);
        // Child index 1 is the second choice, which sets the stored status to 1.
        dialog.getRecyclerView().getChildAt(1).performClick();
        assertEquals(1, (int) app.getComponent().getConfigManager().mapTypeDao.findMapType().getStatus());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.btn_txt11);
        // The tile is clicked only after its label has loaded.
        Screens.waitUntil(() -> "定位系统".contentEquals(label.getText()));
        ((View) main.findViewById(R.id.btn_lin11)).performClick();
        TPositionActivity position = Screens.nextOf(main, TPositionActivity.class);
        TextView text = position.findViewById(R.id.txt_position);
        Screens.waitUntil(() -> text.getText().toString().endsWith("深圳市福田区W"));
    }
}
