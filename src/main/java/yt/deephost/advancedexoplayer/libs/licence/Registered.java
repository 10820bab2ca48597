package yt.deephost.advancedexoplayer.libs.licence;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The licence check: asks the licence server, off the main thread, whether the activity's package
 * is registered for the extension. Only a plain "true" counts; anything else, an unreachable server
 * or no server address shows a dialog that says so. The player keeps working behind it.
 */
public class Registered {
    /** The system property that holds the licence server's address. */
    public static final String LICENCE_URL_PROPERTY = "advancedexoplayer.licence.url";

    public Registered(String extensionName, Activity activity, boolean isLive, boolean cancelable) {
        if (isLive) {
            return;
        }
        String packageName = activity.getPackageName();
        new Thread(() -> {
            if (!isRegistered(extensionName, packageName)) {
                activity.runOnUiThread(() -> {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle(extensionName)
                            .setMessage(extensionName + " is not registered for " + packageName)
                            .setPositiveButton("OK", null)
                            .setCancelable(cancelable)
                            .create();
                    dialog.setCanceledOnTouchOutside(cancelable);
                    dialog.show();
                });
            }
        }).start();
    }

    static boolean isRegistered(String extensionName, String packageName) {
        String address = System.getProperty(LICENCE_URL_PROPERTY);
        if (address == null || address.isEmpty()) {
            return false;
        }
        try {
            URL url = new URL(address + "?package=" + URLEncoder.encode(packageName, "UTF-8")
                    + "&extension=" + URLEncoder.encode(extensionName, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                return "true".equals(reader.readLine()) && reader.readLine() == null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
