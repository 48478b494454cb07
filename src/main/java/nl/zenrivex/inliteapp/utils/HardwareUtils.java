/*
 * Checks the device prerequisites for finding a bridge, namely location permission, Bluetooth and
 * the location setting. The last-known-location lookup builds on that check and falls back to
 * country coordinates from CountryCodes. Other helpers open Bluetooth settings, switch the adapter
 * on and blink a TextView's top drawable.
 */
package nl.zenrivex.inliteapp.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.LatLng;

public class HardwareUtils {
    /**
     * Together with FLASH_INTERVAL this gives 12 on/off cycles of 2 × 80 ms, so the blinking runs
     * for 1840 ms from the first post to the last reset.
     */
    private static final int AMOUNT_OF_FLASHES = 12;
    private static final int FLASH_INTERVAL = 80;

    /**
     * Checks run in a fixed order and the first failure wins, so a device lacking permission and
     * with Bluetooth off reports NO_PERMISSION.
     */
    public static HardwareConnectionResponse isAbleToDetectBridge(Context context) {

        if (!PermissionsHelper.hasLocationPermission(context)) {
            return HardwareConnectionResponse.NO_PERMISSION;
        }
        else if(!isBluetoothEnabled()) {
            return HardwareConnectionResponse.BLUETOOTH_TURNED_OFF;
        }
        else if (!isLocationEnabled(context)) {
            return HardwareConnectionResponse.LOCATION_TURNED_OFF;
        }
        return HardwareConnectionResponse.SUCCESS;
    }

    private static boolean isBluetoothEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    private static boolean isLocationEnabled(Context context) {
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // A missing setting counts as off; mode 0 is LOCATION_MODE_OFF and any other mode counts
        // as enabled.
        return locationMode != 0;
    }

    public static void openBluetoothSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        context.startActivity(intent);
    }

    public static Location getLastKnownLocation(Context context) {
        // Returns null, not a fallback location, when any prerequisite fails.
        if (isAbleToDetectBridge(context) != HardwareConnectionResponse.SUCCESS) {
            return null;
        }
        LocationManager mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            Location bestLocation = null;
            List<String> providers = mLocationManager.getProviders(true);
            // Keeps the fix with the smallest accuracy radius across enabled providers; providers
            // with no cached fix are skipped.
            for (String provider : providers) {
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location l = mLocationManager.getLastKnownLocation(provider);
                    if (l == null) {
                        continue;
                    }
                    if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = l;
                    }
                }
            }
            if (bestLocation == null) {
                // When providers exist but none has a cached fix, the fallback is the NL entry
                // whatever the device locale.
                return fromLatLng(CountryCodes.COUNTRY_ISOS.get("NL"));
            }
            return bestLocation;
        }
        // Reached only when the location service is unavailable; the default locale's two-letter
        // country code is the key, with NL when that code has no entry.
        LatLng closeTo = CountryCodes.COUNTRY_ISOS.get(Locale.getDefault().getCountry());
        if (closeTo == null) {
            closeTo = CountryCodes.COUNTRY_ISOS.get("NL");
        }
        return fromLatLng(closeTo);
    }

    public static Location fromLatLng(LatLng latLng) {
        // The provider name is only a label; just latitude and longitude are set, and no accuracy
        // is given.
        Location loc = new Location("gps");
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        return loc;
    }

    public static void setBluetoothOn() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // Requests enabling only when the adapter exists and is off; enable() returns before
            // the adapter has finished turning on.
            mBluetoothAdapter.enable();
        }
    }

    public static void ident(final TextView flashLights) {
        Runnable runnableLightIcon = new Runnable() {
            @Override
            public void run() {
                flashLights.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.light_icon_flash, 0, 0);
            }
        };
        Runnable runnableResetButton = new Runnable() {
            @Override
            public void run() {
                flashLights.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.reset_button, 0, 0);
            }
        };
        // Flash i shows the light icon at i × 160 ms and the reset button 80 ms later, so the view
        // ends on the reset button. Each new Handler binds to the calling thread's Looper, so this
        // must run on a thread that has one.
        for (int i = 0; i < AMOUNT_OF_FLASHES; i++) {
            new Handler().postDelayed(runnableLightIcon, i * 2 * FLASH_INTERVAL);
            new Handler().postDelayed(runnableResetButton, i * 2 * FLASH_INTERVAL + FLASH_INTERVAL);
        }
    }
}
