/*
 * Runs a Runnable repeatedly through its nested handler. start queues the first message after
 * delayMillis, five minutes by default, and the handler then runs the task and reschedules it each
 * cycle.
 */
package com.taltedex.amutil;

import android.os.Message;

public class CycleHandlerTask {
    Runnable task;
    CycleHandlerTask$Myhandler handler;
    int delayMillis=5*60000;
    boolean stopped=false;
    private final int delayTime=0;
    public CycleHandlerTask(Runnable task){
        // The handler binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one.
        handler=new CycleHandlerTask$Myhandler(this);
        this.task=task;
    }
    public void start(){
        Message message=Message.obtain();
        message.what=0;
        handler.sendMessageDelayed(message,delayMillis);
    }

    /**
     * A new interval applies from the next reschedule; an already queued message keeps its old
     * delay.
     */
    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
    public void cancel(){
        handler.removeCallbacks(task);
        handler.removeMessages(0);
        task=null;
    }
}
