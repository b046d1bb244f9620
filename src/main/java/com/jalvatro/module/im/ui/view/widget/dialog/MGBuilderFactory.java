/*
 * Creates dialog builders by reflection from the class held by each DialogBuilderType constant.
 * createDialogBuilder looks that class up by name, takes its declared one-argument Context
 * constructor, and casts the new instance to MGDialogBuilderBase. The only constant maps to
 * MGDialogBuilder.
 */
package com.jalvatro.module.im.ui.view.widget.dialog;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MGBuilderFactory {

    private MGBuilderFactory(){}

    public enum DialogBuilderType {
        dialogBuilder(MGDialogBuilder.class);

        private Class clazz;

        private DialogBuilderType(Class clazz){
            this.clazz = clazz;
        }

        public Class getClazz() {
            return clazz;
        }
    }

    /**
     * Returns null when any caught reflective step throws, since each exception is only printed,
     * so callers must check the result before using it.
     */
    @SuppressWarnings({ "unchecked", "rawtypes"})
    public static MGDialogBuilderBase createDialogBuilder(Context context , DialogBuilderType type){
        MGDialogBuilderBase mMGDialogBuilderBase = null;
        try {
            Class clazz = Class.forName(type.getClazz().getName());
            Constructor con = clazz.getDeclaredConstructor(Context.class);
            // Lifts the access check so a non-public constructor, such as MGDialogBuilder's
            // protected one, can be invoked.
            con.setAccessible(true);
            mMGDialogBuilderBase = (MGDialogBuilderBase)con.newInstance(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return mMGDialogBuilderBase;
    }
}
