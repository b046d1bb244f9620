package com.brivazo.commanager.internal.plugin;

/**
 * A plugin loader of the component manager (PluginBase, Plugin): install prepares it, clear drops
 * every installed plugin.
 */
interface IPlugin {
    void install();

    void clear();
}
