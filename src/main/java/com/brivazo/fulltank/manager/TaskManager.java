/*
 * Runs named methods of target objects on a fixed pool of five threads and routes each outcome to
 * the Callbacks registered for that task. startAsynTask wraps the target and method in a task and
 * starts it with this object as listener. It also records a RunningTask under the task id. The
 * listener methods look that id up, invoke its callbacks with a CallbackResult and drop the entry.
 * Cancellation and unregistering edit the same runningTasks map, and destoryInstance tears down
 * the pool so the next getInstance builds a fresh one.
 */
package com.brivazo.fulltank.manager;

import android.util.Log;

import com.brivazo.fulltank.asyn.AsynMethodTask;
import com.brivazo.fulltank.asyn.Callback;
import com.brivazo.fulltank.asyn.CallbackResult;
import com.brivazo.fulltank.asyn.CallbackResult.Status;
import com.brivazo.fulltank.asyn.ITask;
import com.brivazo.fulltank.asyn.Request;
import com.brivazo.fulltank.asyn.RequestListener;
import com.brivazo.fulltank.asyn.RunningTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager implements RequestListener {

    private static final String TAG = "TaskManager";
    /**
     * An entry exists from task start until its callbacks run or it is cancelled. A task id
     * missing here gets no callbacks.
     */
    private Map<String, RunningTask> runningTasks; // 执行中获得未回调任务 id-tasks
    private ExecutorService taskPool;
    private static TaskManager taskManager;

    private TaskManager() {
        runningTasks = new HashMap<String, RunningTask>();
        // At most five tasks run at once, and further tasks wait in the pool's queue.
        this.taskPool = Executors.newFixedThreadPool(5);
    }

    public static synchronized void initializeInstance() {
        if (taskManager == null) {
            taskManager = new TaskManager();
        }
    }

    /**
     * Cancels every request and interrupts pool threads through shutdownNow before clearing the
     * instance. A later getInstance then starts with an empty map and a new pool.
     */
    public static synchronized void destoryInstance() {
        if (taskManager != null) {
            taskManager.cancelAllTask();
            taskManager.taskPool.shutdownNow();
            taskManager = null;
        }
    }

    public static TaskManager getInstance() {
        if (taskManager == null) {
            initializeInstance();
        }

        return taskManager;
    }

    public void cancelAllTask() {
        synchronized (runningTasks) {

            // Each request is cancelled and its reference cleared. The map is then emptied, so a
            // late listener call finds no entry and does nothing.
            for (RunningTask t : runningTasks.values()) {
                if (t != null && t.request != null) {
                    t.request.cancel();
                    t.request = null;
                }
            }
            runningTasks.clear();
        }

    }

    public void cancelTask(String taskName) {

        RunningTask rt = null;

        // Only the first matching task in the map's iteration order is cancelled. Other tasks with
        // the same name keep running.
        for (RunningTask t : runningTasks.values()) {
            if (t.taskName.equals(taskName)) {
                rt = t;
                break;
            }
        }

        if (rt != null && rt.request != null) {
            rt.request.cancel();
            rt.request = null;
            runningTasks.remove(rt.id);
        }

    }

    /**
     * 移除指定接收者注册的回调
     */
    public void unRegisterCallback(Object callbackReceiver) {

        // Removes at most one callback per task: the first one whose receiver equals the given
        // object. The tasks themselves keep running.
        for (RunningTask t : runningTasks.values()) {
            List<Callback> callbacks = t.callbacks;
            Callback cb = null;
            if (callbacks != null) {

                for (Callback c : callbacks) {
                    if (c.getReceiver().equals(callbackReceiver)) {
                        cb = c;
                        break;
                    }
                }

                if (cb != null) {
                    callbacks.remove(cb);
                }
            }
        }

    }

    /**
     * 
     * @param taskName
     * @param cacheResult
     * @param callbackRecver
     * @param runTarget
     * @param method
     */
    public String startAsynTask(String taskName, boolean cacheResult, Callback callbackRecver,
            Object runTarget, String method) {
        // Passes an empty parameter array, so the target method is invoked with no arguments.
        return startAsynTask(taskName, cacheResult, callbackRecver, runTarget, method,
                new Object[] {});
    }

    /**
     * 
     * @param taskName
     * @param cacheResult
     * @param callbackRecver
     * @param runTarget
     * @param method
     * @param params
     * @return
     */
    public String startAsynTask(String taskName, boolean cacheResult, Callback callbackRecver,
            Object runTarget, String method, Object... params) {
        List<Callback> callbacks = new ArrayList<Callback>();
        callbacks.add(callbackRecver);
        // Wraps the single callback in a list so all overloads share the list-based path.
        return startAsynTask(taskName, cacheResult, callbacks, runTarget, method, params);
    }

    /**
     * @param taskName 启动的任务名
     * @param cacheResult 是否缓存结果
     * @param callbacks 要执行的返回回调，按列表顺序回调
     * @param runTarget 方法执行中对象
     * @param method 方法名
     * @param params 方法需要的参数
     * */
    public String startAsynTask(String taskName, boolean cacheResult, List<Callback> callbacks,
            Object runTarget, String method, Object... params) {

        Log.i(TAG, "start asyn task: [" + taskName + "," + cacheResult + ","
                + runTarget.getClass().getName() + "," + method + "]");

        // The task object supplies the id, which is both the runningTasks key and the return
        // value.
        ITask task = AsynMethodTask.create(runTarget, method, params);
        // Starts the task on taskPool with this object as RequestListener, which later receives
        // onReuslt, onError or onCancel for the task id.
        Request request = Request.executeAsynRequest(task, this, taskPool);
        addToRunningTaskList(task.getId(), taskName, cacheResult, request, params, callbacks);
        return task.getId();
    }

    protected void addToRunningTaskList(String taskId, String taskName, boolean cacheResult,
            Request request, Object[] params, List<Callback> callbacks) {
        RunningTask rt = new RunningTask(taskId, taskName, request, cacheResult, params, callbacks);
        runningTasks.put(taskId, rt);
    }

    protected void executeCallback(Object result, String taskId, Status status) {

        RunningTask rt = runningTasks.get(taskId);

        if (rt != null) {

            if (rt.cacheResult && status == Status.SUCCESS) {

            }

            CallbackResult cr = new CallbackResult(status, result, rt.requestParams);
            List<Callback> callbacks = rt.callbacks;
            if (callbacks != null) {
                // Iterates over a copy, so a callback that unregisters receivers during delivery
                // does not disturb the loop. An exception in one callback is logged and the
                // remaining callbacks still run.
                for (Callback cb : new ArrayList<Callback>(callbacks)) {
                    try {
                        Log.i(TAG,
                                "execute callback: " + cb.getReceiver().getClass().getName()
                                        + " method: " + cb.getMethodName());
                        cb.execute(cr);
                    } catch (Exception e) {
                        Log.e(TAG, "executeCallback: " + e.getMessage(), e);
                    }
                }
            }

            // The entry is removed after delivery, so a second outcome reported for the same id
            // finds nothing.
            runningTasks.remove(taskId);

        }

    }

    /**
     * @param result 返回结果
     * @param taskId 任务id
     * */
    @Override
    public void onReuslt(Object result, String taskId) {
        Log.i(TAG, "task success, id=" + taskId);
        executeCallback(result, taskId, Status.SUCCESS);
    }

    @Override
    public void onError(String taskId, Exception ex) {
        Log.e(TAG, "task error, id=" + taskId, ex);
        // The exception itself becomes the result object, with status FAIL.
        executeCallback(ex, taskId, Status.FAIL);
    }

    @Override
    public void onCancel(String taskId) {
        Log.i(TAG, "task cancel, id=" + taskId);
        // A cancelled task is reported with a null result and status CANCEL.
        executeCallback(null, taskId, Status.CANCEL);
    }

}
