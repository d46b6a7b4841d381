package com.dorrazo.brickplus;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The README's start example, not part of the test run: starts MainActivity and, doing the web
 * page's part, sends plugin calls through Capacitor's bridge and prints the replies.
 * Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("MusicPlayer.getState -> " + call("MusicPlayer", "getState", new JSONObject()));
        System.out.println("DeviceTools.setKeepScreenOn {enabled: true} -> "
            + call("DeviceTools", "setKeepScreenOn", new JSONObject().put("enabled", true)));
        System.out.println("DeviceTools.alarm -> " + call("DeviceTools", "alarm", new JSONObject()));
    }
}
