package com.belvitix.customer.biz.social;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.user.Accounts;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.label.model.LabelData;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Test helper for the social screens: logs in through the app's login screen, and builds the rows
 * a list shows from its adapter (the placeholder layouts give the lists little room on screen).
 */
public final class SocialScreens {

    private SocialScreens() {
    }

    /** Logs in as the user through LoginAct, as a user would (see Accounts). */
    public static void logIn(String phone, String password) {
        Accounts.logIn(phone, password);
    }

    /** Logs out and forgets the account, as LoginActTest leaves the app. */
    public static void logOut(String userId) {
        Accounts.logOut(userId);
    }

    /**
     * One edited picture, as the editor hands it on: a file (in the cache folder, under this name) of the rendered
     * image in one colour, with one brand label on it.
     */
    public static EditorImpl editedPicture(String fileName, int color, String brand) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LabelData label = new LabelData();
        label.tagInfo = new LabelData.LabelInfo();
        label.tagInfo.brand = new LabelData.BrandLabelInfo();
        label.tagInfo.brand.name = brand;
        EditedImageData image = new EditedImageData();
        image.imagePathOriginal = file.getPath();
        image.imagePathEdited = file.getPath();
        image.setLabelDataList(new ArrayList<>(Collections.singletonList(label)));
        EditorImpl editor = new EditorImpl(true);
        editor.setImageList(new ArrayList<>(Collections.singletonList(image)));
        return editor;
    }

    /** The row view the list's adapter makes for the first row whose texts contain the text, or null. */
    public static View row(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews in a view, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
