/*
 * Extends the MGDialog builder to expose the title TextView from its layout, so callers can
 * restyle the title after building.
 */
package com.brivazo.base.service.uname;

import android.content.Context;
import android.widget.TextView;

import com.brivazo.base.R;
import com.brivazo.uikit.dialog.MGDialog;

public class MGCheckUnameDialog$DialogBuilder extends MGDialog.DialogBuilder {

    public MGCheckUnameDialog$DialogBuilder(Context context) {
        super(context);
    }

    public TextView getTitleView() {
        return (TextView) dialogLayout.findViewById(R.id.title);
    }
}
