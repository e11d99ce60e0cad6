// Stand-in for the Google Maps Android API (com.google.android.gms.maps): the map fragment (a framework
// Fragment), as the SDK's MapFragment. Its view (maps.standin.TouchMapLayout) hands taps and long presses
// to the GoogleMap; getMapAsync calls back on the main looper.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import maps.standin.TouchMapLayout;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TouchMapLayout view = new TouchMapLayout(inflater.getContext()) {
            @Override
            protected void onMapTap(Point point) {
                map.dispatchClick(map.getProjection().fromScreenLocation(point));
            }

            @Override
            protected void onMapLongPress(Point point) {
                map.dispatchLongClick(map.getProjection().fromScreenLocation(point));
            }
        };
        map.setView(view);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
