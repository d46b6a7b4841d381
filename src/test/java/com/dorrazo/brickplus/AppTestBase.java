package com.dorrazo.brickplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebView;

import com.getcapacitor.MessageHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts MainActivity on Robolectric's phone and plays the web page's part: plugin calls go through
 * Capacitor's "androidBridge" interface as native-bridge.js sends them, and replies and window
 * events are read from the JavaScript that the bridge evaluates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.ShadowServiceWorkerController.class)
public abstract class AppTestBase {
    /** A phone's WebView has a ServiceWorkerController; Robolectric's has none. */
    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            return new ServiceWorkerController() {
                @Override
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }

                @Override
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private int callbackId;

    @Before
    public void startApp() {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "130.0.6723.58";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    protected WebView webView() {
        return activity.getBridge().getWebView();
    }

    /** Sends a plugin call and returns its reply: {success, data, error, ...}. */
    protected JSONObject call(String plugin, String method, JSONObject options) throws Exception {
        String id = String.valueOf(++callbackId);
        MessageHandler handler = (MessageHandler) shadowOf(webView()).getJavascriptInterface("androidBridge");
        handler.postMessage(new JSONObject().put("callbackId", id).put("pluginId", plugin)
            .put("methodName", method).put("options", options).toString());
        // Plugin methods run on Capacitor's own thread; the reply is evaluated on the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(webView()).getLastEvaluatedJavascript();
            if (js != null && js.startsWith("window.Capacitor.fromNative(")) {
                JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
                if (reply.getString("callbackId").equals(id)) return reply;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply to " + plugin + "." + method);
    }

    /** The data of the last window event that the bridge sent to the page, which must be named event. */
    protected JSONObject lastWindowEvent(String event) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView()).getLastEvaluatedJavascript();
        String head = "window.Capacitor.triggerEvent(\"" + event + "\", \"window\", ";
        if (js == null || !js.startsWith(head)) throw new AssertionError("the page got " + js);
        return new JSONObject(js.substring(head.length(), js.length() - 1));
    }
}
