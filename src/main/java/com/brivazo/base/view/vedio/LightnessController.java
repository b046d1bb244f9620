package com.brivazo.base.view.vedio;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads and sets the brightness (0..255) of an activity's window, as the video view's vertical
 * drags on the left half do. The window's own value wins over the system setting.
 */
public class LightnessController {

    public static int getLightness(Activity activity) {
        float windowValue = activity.getWindow().getAttributes().screenBrightness;
        if (windowValue >= 0) {
            return (int) (windowValue * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setLightness(Activity activity, int light) {
        light = Math.max(1, Math.min(255, light));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = light / 255f;
        activity.getWindow().setAttributes(params);
    }
}
