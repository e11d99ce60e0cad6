// Stand-in for the Google Maps Android API (com.google.android.gms.maps): the map fragment (a framework
// Fragment), as the SDK's MapFragment. Its view is a plain FrameLayout that hands taps and long presses to
// the GoogleMap; getMapAsync calls back on the main looper.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext()) {
            private final GestureDetector detector = new GestureDetector(getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            map.dispatchClick(toLatLng(e));
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            map.dispatchLongClick(toLatLng(e));
                        }
                    });

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return detector.onTouchEvent(event) || super.onTouchEvent(event);
            }
        };
        view.setClickable(true);
        map.setView(view);
        return view;
    }

    private LatLng toLatLng(MotionEvent e) {
        return map.getProjection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY()));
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
