/*
 * Fluent builder that collects title, message, button texts and listeners, then inflates a layout
 * into a new CustomDialog. Setters only store values; the int overloads resolve string resources
 * through getText, which yields null on failure. create() binds title, content and buttons on the
 * inflated view in that order, sets it as content, then applies the window animation and
 * wrap-content size. Button handlers read the builder's listener and dialog fields when clicked,
 * calling the listener first and then dismissing. show() calls create() again, so each call
 * produces a new dialog.
 */
package com.ixronex.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvitix.customer.R;

public class CustomDialog$Builder{
	/**
	 * Used both as the dialog theme in create() and as the window animation style in
	 * configureWindow().
	 */
	private static final int dialogStyle = R.style.Dialog;
	private Context context;
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;
	/**
	 * Package-private; the button click handlers read these when a button is pressed, so a setter
	 * called after create() still changes what a later click calls.
	 */
	OnClickListener positiveListener;
	OnClickListener negativeListener;
	private TextView titleView;
	private TextView contentView;
	private Button positiveButton;
	private Button negativeButton;
	/**
	 * Overwritten by each create(); click handlers read this field at click time, so they act on
	 * the dialog from the most recent create().
	 */
	CustomDialog dialog;
	public CustomDialog$Builder(Context context) {
		this.context = context;
	}

    public CustomDialog$Builder setTitle(int titleId) {
        // Resolved immediately through getText; a null context or a failed lookup leaves the title
        // null.
        title = getText(context, titleId);
        return this;
    }

    public CustomDialog$Builder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CustomDialog$Builder setMessage(int message) {
        this.message = getText(context, message);
        return this;
    }

    public CustomDialog$Builder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CustomDialog$Builder setPositiveButton(int text, OnClickListener listener) {
        this.positiveText = getText(context, text);
        this.positiveListener = listener;
        return this;
    }

    public CustomDialog$Builder setPositiveButton(CharSequence text,
    		OnClickListener listener) {
        this.positiveText= text;
        this.positiveListener = listener;
        return this;
    }

    public CustomDialog$Builder setNegativeButton(int text, OnClickListener listener) {
        this.negativeText = getText(context, text);
        this.negativeListener = listener;
        return this;
    }

    public CustomDialog$Builder setNegativeButton(CharSequence text,
    		OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Each call builds a new dialog and replaces the field; the button texts and message are
     * copied into the views now, while the listeners are only looked up when a button is clicked.
     */
    public CustomDialog create() {
    	dialog = new CustomDialog(context, dialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_dialog, null);
        bindTitle(v);
        bindContent(v);
        bindButtons(v);
        // The view must be fully bound before it is set as content; window settings follow
        // afterwards in configureWindow().
        dialog.setContentView( v);
        configureWindow();
        return dialog;
    }

    /**
     * configure window
     */
    private void configureWindow() {
        dialog.setAnimationStyle(R.style.Dialog);
        dialog.getWindow().getWindowManager();
        // WRAP_CONTENT is the int -2; it is widened to double for setSize, which casts it back to
        // int -2 for Window.setLayout.
        dialog.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bindButtons(View v) {
        positiveButton = (Button) v.findViewById(R.id.btn1);
        negativeButton =(Button) v.findViewById(R.id.btn2);
        // A null text, when no positive button was set, shows as an empty button; the button
        // itself is never hidden.
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, receiving the dialog and BUTTON_POSITIVE;
                // with no listener the click only dismisses.
                if(positiveListener != null){
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            }
        });

        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the positive handler but passes BUTTON_NEGATIVE; the dialog is dismissed
                // whether or not a listener was set.
                if(negativeListener != null){
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            }
        });
    }

    private void bindContent(View v) {
        contentView = (TextView) v.findViewById(R.id.tv_content);
        // A null or empty message hides the content view with GONE, so it takes no layout space;
        // the title has no such check.
        if(!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    private void bindTitle(View v) {
        titleView = (TextView) v.findViewById(R.id.tv_title);
        titleView.setText(title);
    }

    public CustomDialog show() {
    	// Builds a fresh dialog through create(), so calling create() and then show() on the same
    	// builder yields two separate dialogs.
    	dialog = create();
    	dialog.show();

    	return dialog;
    }
	
	/**
     * 获取字符串
     */
    private CharSequence getText(Context context, int id) {
        // Returns null when the context is null or the lookup throws; the exception is logged
        // under the tag "test" and not rethrown.
        CharSequence text = null;
        if (context != null){
            try{
                text = context.getText(id);
            }
            catch (Exception e){
                Log.e("test", "getText exception: " + e.getMessage());
            }
        }
        return text;
    }
    
    
    /**
     * 获取资源
     */
    public Drawable getDrawable2(Context context, int id) {
        Drawable drawable = null;
        if (context != null) {
            try {
                drawable = context.getResources().getDrawable(id);
            } catch (Exception e) {
                Log.e("test", "getDrawable exception: " + e.getMessage());
            }
        }

        return drawable;
    }
}
