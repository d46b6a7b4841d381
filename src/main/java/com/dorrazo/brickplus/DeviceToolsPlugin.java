package com.dorrazo.brickplus;

import android.view.WindowManager;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Exposes two calls to the web layer: one plays the shared alarm and the other sets or clears the
 * window's keep-screen-on flag.
 */
@CapacitorPlugin(name = "DeviceTools")
public class DeviceToolsPlugin extends Plugin {
    @PluginMethod
    public void alarm(PluginCall call) {
        NotificationHelper.playAlarm(getContext());
        call.resolve();
    }

    @PluginMethod
    public void setKeepScreenOn(PluginCall call) {
        // A missing or null "enabled" option counts as false and clears the flag; the flag is
        // changed on the UI thread, and the call resolves only after that.
        boolean enabled = Boolean.TRUE.equals(call.getBoolean("enabled", false));
        getActivity().runOnUiThread(() -> {
            if (enabled) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            call.resolve();
        });
    }
}
