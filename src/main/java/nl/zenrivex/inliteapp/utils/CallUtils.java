/*
 * Opens the phone dialer prefilled with the support number, and shows a short toast when no app
 * can handle the request.
 */
package nl.zenrivex.inliteapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import nl.zenrivex.inliteapp.R;

public class CallUtils {
    private static final String IN_LITE_PHONE_NUMBER = "0031123456789";

    public static void callSupport(Context context) {
        Uri number = Uri.parse("tel:" + IN_LITE_PHONE_NUMBER);
        // ACTION_DIAL only fills in the number for the user to confirm, so no call-placing
        // permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        try {
            context.startActivity(callIntent);
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(context, context.getText(R.string.you_do_not_have_a_call_application_to_place_this_call_with), Toast.LENGTH_SHORT).show();
        }
    }
}
