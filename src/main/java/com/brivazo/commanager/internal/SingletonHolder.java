/*
 * Holds one shared RefInvoker, built when this class is first initialized.
 */
package com.brivazo.commanager.internal;

import com.ixronex.utils.RefInvoker;

class SingletonHolder {
    static final RefInvoker invoker = new RefInvoker();
}
