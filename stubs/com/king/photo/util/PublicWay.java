// Stand-in for the king.photo picker library's PublicWay (com.king.photo.util): the list of the
// picker's open screens, kept so they can be finished together.
package com.king.photo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class PublicWay {

    public static List<Activity> activityList = new ArrayList<Activity>();

    private PublicWay() {
    }
}
