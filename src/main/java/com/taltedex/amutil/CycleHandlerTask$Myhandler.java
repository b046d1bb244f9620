/*
 * Drives the repeating schedule of a CycleHandlerTask. Each message with what 0 posts the task's
 * runnable and queues another what-0 message after delayMillis, so every run schedules the next
 * one.
 */
package com.taltedex.amutil;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 包含一个任务；可配置执行之间的间隔时间
  使用示例
 CycleHandlerTask task=new CycleHandlerTask(new Runnable() {
@Override
public void run() {
System.out.println("测试定时任务 启动")；
}
});
 task.start();//启动定时任务
 task.setDelayMillis(3000);//配置定时任务的间隔时间 默认5分钟
 task.setStopped(true);//停止定时任务
 */
class CycleHandlerTask$Myhandler extends  Handler{
    /**
     * Weak reference, so queued messages do not keep the task reachable; once it is collected,
     * handleMessage does nothing and the cycle ends.
     */
    WeakReference<CycleHandlerTask> taskRef;
    public CycleHandlerTask$Myhandler(CycleHandlerTask task) {
        taskRef=new WeakReference<CycleHandlerTask>(task);
    }
    @Override
    public void handleMessage(Message msg) {
        CycleHandlerTask task=taskRef.get();
        if(task!=null){
            // Returning before rescheduling ends the loop for good; clearing stopped later needs
            // another start call.
            if(task.stopped) {
                return;
            }
            if(msg.what==0){
                task.handler.postDelayed(task.task,0);
            }
            Message  message=Message.obtain();
            message.what=0;
            task.handler.sendMessageDelayed(message,task.delayMillis);
        }
    }
}
