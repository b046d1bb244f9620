/*
 * Dialog subclass with two window helpers: setSize casts the double width and height to int for
 * Window.setLayout, and setAnimationStyle sets the window animations only when a window exists.
 */
package com.ixronex.customdialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog{
	public CustomDialog(Context context, int theme) {
		super(context,theme);
	}
	public CustomDialog(Context context) {
        super(context);
    }
	/**
	 * 设置Dialog宽高
	 */
	public void setSize(double width,double height){
		getWindow().setLayout((int)width,(int)height);
	}
	
	public void setAnimationStyle(int style) {
		if(getWindow() != null)
		{
			getWindow().setWindowAnimations(style);
		}
	}

}
