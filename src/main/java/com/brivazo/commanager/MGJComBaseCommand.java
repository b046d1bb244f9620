package com.brivazo.commanager;

/**
 * A piece of work run by MGJComHandler on its own thread.
 */
interface MGJComBaseCommand {
    void exec();
}
