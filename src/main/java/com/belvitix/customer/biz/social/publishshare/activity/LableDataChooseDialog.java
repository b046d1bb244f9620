package com.belvitix.customer.biz.social.publishshare.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvitix.customer.R;

/**
 * Choices for one cell of the share editor's image grid: edit the image, add images from the
 * album, or delete it. The editor sets which entries show before calling show():
 * the cover warning (first cell), the album entry, the note that an image is already uploaded,
 * and the edit entry. isForceRemove takes the delete entry away (the add cell has no image, and
 * uploaded images are not deleted here, as the grid shows no delete mark for them either).
 */
public class LableDataChooseDialog extends Dialog implements View.OnClickListener {

    public interface ChooseCallBack {
        void onDeleteClicked();

        void onUploadClicked();

        void onEditClicked();
    }

    /** When true, show() hides the delete entry. */
    public boolean isForceRemove;

    private final View anchor;
    private final ChooseCallBack callBack;
    private final TextView warnView;
    private final TextView editView;
    private final TextView uploadView;
    private final TextView forceUploadView;
    private final TextView deleteView;

    /**
     * @param anchor   the grid cell tapped; the dialog opens just below it
     * @param theme    dialog theme, 0 for the default one
     * @param callBack receives the chosen entry; the dialog closes before it is called
     */
    public LableDataChooseDialog(Context context, View anchor, int theme, ChooseCallBack callBack) {
        super(context, theme);
        this.anchor = anchor;
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lable_data_choose);
        setCanceledOnTouchOutside(true);
        warnView = (TextView) findViewById(R.id.lable_choose_warn);
        editView = (TextView) findViewById(R.id.lable_choose_edit);
        uploadView = (TextView) findViewById(R.id.lable_choose_upload);
        forceUploadView = (TextView) findViewById(R.id.lable_choose_force_upload);
        deleteView = (TextView) findViewById(R.id.lable_choose_delete);
        editView.setOnClickListener(this);
        uploadView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        findViewById(R.id.lable_choose_cancel).setOnClickListener(this);
    }

    public void setWarnVisible(boolean visible) {
        warnView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setUploadVisibility(boolean visible) {
        uploadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setForceUploadVisbile(boolean visible) {
        forceUploadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditVisbile(boolean visible) {
        editView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        deleteView.setVisibility(isForceRemove ? View.GONE : View.VISIBLE);
        if (anchor != null && getWindow() != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.y = location[1] + anchor.getHeight();
            getWindow().setAttributes(params);
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callBack == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.lable_choose_edit) {
            callBack.onEditClicked();
        } else if (id == R.id.lable_choose_upload) {
            callBack.onUploadClicked();
        } else if (id == R.id.lable_choose_delete) {
            callBack.onDeleteClicked();
        }
    }
}
