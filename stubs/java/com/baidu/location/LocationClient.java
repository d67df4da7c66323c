// Stand-in for the Baidu location SDK's LocationClient (not served by any registry; the device service it wraps is
// absent here): written from the callers (MyApplication). Reports fixes from Android's LocationManager: on start()
// the newest last known location of any provider, then each update; the address comes from Geocoder
// when the platform has one. Fixes reach the listeners on the main thread; none come without location permission.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (locationManager == null) {
            return;
        }
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 60000L, 0f, updates, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider: it gives no fix
            }
        }
        if (newest != null) {
            report(newest);
        }
    }

    /** Looks the address up off the main thread (Geocoder may go to the network), then hands the fix over. */
    private void report(Location location) {
        final BDLocation fix = new BDLocation();
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        new Thread(() -> {
            if (Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(fix.latitude, fix.longitude, 1);
                    if (found != null && !found.isEmpty()) {
                        Address address = found.get(0);
                        fix.province = address.getAdminArea();
                        fix.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                        fix.district = address.getSubLocality();
                    }
                } catch (Exception e) {
                    // no address service: the fix goes without one
                }
            }
            mainHandler.post(() -> {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            });
        }).start();
    }
}
