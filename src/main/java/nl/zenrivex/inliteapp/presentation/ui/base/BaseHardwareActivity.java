/*
 * Base activity that checks whether the device can detect a bridge and guides the user past
 * whatever blocks it. A caller registers a listener with checkBluetooth and then calls
 * connectHardware or checkHardware. HardwareUtils.isAbleToDetectBridge reports the state, and on
 * success the listener's canDetectBridge is called. A missing permission starts a location
 * permission request, whose result re-runs the check. If Bluetooth or location is off, a yes/no
 * dialog is shown. stopHardwareActivity clears the listener, so later checks only log.
 */
package nl.zenrivex.inliteapp.presentation.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.lokalise.sdk.LokaliseContextWrapper;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.utils.HardwareConnectionResponse;
import nl.zenrivex.inliteapp.utils.HardwareUtils;
import nl.zenrivex.inliteapp.utils.PermissionsHelper;

public class BaseHardwareActivity extends BareBaseActivity {

    private static final String TAG = "BaseHardware";

    /**
     * Set by checkBluetooth and cleared by stopHardwareActivity. While it is null, checkHardware
     * only logs an error.
     */
    private AbleToDetectBridgeListener ableToDetectBridgeListener;

    public BaseHardwareActivity() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before the activity uses it, so resource lookups made through
        // this activity, such as the dialog and toast strings below, go through the Lokalise
        // wrapper.
        super.attachBaseContext(LokaliseContextWrapper.wrap(base));
    }

    /**
     * Only stores the listener and checks nothing itself. A check starts only when connectHardware
     * or checkHardware is called.
     */
    public void checkBluetooth(AbleToDetectBridgeListener listener) {
        this.ableToDetectBridgeListener = listener;
    }

    public void stopHardwareActivity() {
        this.ableToDetectBridgeListener = null;
    }

    /**
     * Behaves like checkHardware, except that a missing listener is logged at info level instead
     * of error.
     */
    public void connectHardware() {
        if (this.ableToDetectBridgeListener != null) {
            checkHardware();
        } else {
            Log.i(TAG, "Missing able to detect bridge listener.");
        }
    }

    public void checkHardware() {
        if (this.ableToDetectBridgeListener == null) {
            Log.e(TAG, "Missing able to detect bridge listener.");
            return;
        }

        HardwareConnectionResponse response = HardwareUtils.isAbleToDetectBridge(this);

        switch(response) {
            case SUCCESS:
                ableToDetectBridgeListener.canDetectBridge();
                break;
            case NO_PERMISSION:
                // The listener is not called here. The flow continues in
                // onRequestPermissionsResult once the user answers.
                PermissionsHelper.requestLocationPermission(this);
                break;
            case BLUETOOTH_TURNED_OFF:
                AlertDialog.Builder bluetoothDialogBuilder = new AlertDialog.Builder(this);
                bluetoothDialogBuilder.setTitle(R.string.bluetooth_required);
                bluetoothDialogBuilder.setMessage(R.string.turn_on_bluetooth);

                bluetoothDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HardwareUtils.setBluetoothOn();
                        // Also check again if bluetooth is really on.
                        Handler handler = new Handler();
                        // Waits 500 ms and then re-runs the whole check. If Bluetooth is still off
                        // this dialog appears again; otherwise the check goes on to the location,
                        // permission or success case.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkHardware();
                            }
                        }, 500);
                    }
                });

                bluetoothDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only shows a toast. The listener is not called and no further
                        // check is scheduled.
                        Toast.makeText(BaseHardwareActivity.this, getText(R.string.not_able_to_connect_to_bridge_without_bluetooth), Toast.LENGTH_SHORT).show();
                    }
                });

                bluetoothDialogBuilder.create();
                bluetoothDialogBuilder.show();
                break;
            case LOCATION_TURNED_OFF:
                AlertDialog.Builder locationDialogBuilder = new AlertDialog.Builder(this);
                locationDialogBuilder.setTitle(R.string.location_required);
                locationDialogBuilder.setMessage(R.string.turn_on_location);

                locationDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings. Nothing here re-runs the check when
                        // the user returns, so another checkHardware call is needed.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

                locationDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(BaseHardwareActivity.this, getText(R.string.not_able_to_connect_to_bridge_without_location), Toast.LENGTH_SHORT).show();
                    }
                });

                locationDialogBuilder.create();
                locationDialogBuilder.show();
                break;
            // Any other response value only logs, and the listener is not called.
            default:
                Log.e(TAG, "Couldn't identify what's wrong with being able to detect bridge.");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results with request code 1000 are handled. The code re-reads the permission state
        // through PermissionsHelper instead of inspecting grantResults, then repeats the full
        // check, which may still stop at the Bluetooth or location dialogs.
        if (requestCode == 1000) {
            if (PermissionsHelper.hasLocationPermission(this)) {
                checkHardware();
            } else {
                Toast.makeText(this, R.string.location_permission_needed, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Callback for a successful check. checkHardware calls it only for the SUCCESS response.
     */
    public interface AbleToDetectBridgeListener {
        void canDetectBridge();
    }
}
