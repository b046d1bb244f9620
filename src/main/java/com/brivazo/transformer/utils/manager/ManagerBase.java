package com.brivazo.transformer.utils.manager;

/**
 * A resource manager that ResourceManager builds by name (sticker, tag) and drives: attach gives
 * it the ResourceManager (context, main-thread posting), clearCache drops what it holds in memory
 * (on login and logout), deleteOverdue removes stored entries past their age.
 */
public abstract class ManagerBase {

    abstract void attach(ResourceManager base);

    abstract void clearCache();

    abstract void deleteOverdue();
}
