/*
 * Holds one static MGJResources built at class initialization, and this class cannot be
 * instantiated.
 */
package com.brivazo.commanager.internal.hack;

class SingletonHolder {
    private SingletonHolder(){}

    static MGJResources resources = new MGJResources();
}
