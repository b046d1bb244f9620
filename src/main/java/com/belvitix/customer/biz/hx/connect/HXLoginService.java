/*
 * Runs chat-account login and logout requests one at a time from a queue. onStartCommand turns
 * each Intent into an HxStatusTask, and enqueueTask merges it with or cancels it against queued
 * tasks. runNextTask executes the head, and the task reports back through onTaskDone, shouldRetry
 * and showMessage. Whenever the queue empties, a delayed check stops the service if nothing new
 * arrived, and a connectivity receiver re-runs the head when the network returns. Queue access is
 * synchronized on the service.
 */
package com.belvitix.customer.biz.hx.connect;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.belvitix.customer.biz.hx.connect.HxStatusTask.TaskStatus;
import com.ixronex.utils.NetUtils;
import com.belvitix.customer.util.TDebug;

import java.util.LinkedList;

/**
 * 登陆或者登出 环信服务
 */
public class HXLoginService extends Service implements OnTaskBackListener {

	private Context context;
	LinkedList<HxStatusTask> taskQueue;
	NetReceiver netReceiver;
	/**
	 * Last known connectivity; the receiver acts only when this flips.
	 */
	boolean networkAvailable = false;
	/**
	 * Set in onDestroy; start commands that arrive afterwards are ignored.
	 */
	private boolean destroyed = false;
	Handler handler = null;
	long stopDelayMs = 5000;
	/**
	 * Re-checks the queue when it fires, so a task enqueued during the delay keeps the service
	 * alive.
	 */
	private Runnable stopCheck = new Runnable() {
		@Override
		public void run() {
			TDebug.log(TAG, stopDelayMs +"秒 等待结束 service命运为。。。");
			if (taskQueue.size() == 0) {
				TDebug.log(TAG, stopDelayMs +"秒 等待结束 service命运为。。。结束");
				stopSelf();
			} else {
				TDebug.log(TAG, stopDelayMs +"秒 等待结束 service命运为。。。继续工作 还有未完成工作");
			}
		}
	};

	private static final String TAG = "HXLoginService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		TDebug.log(TAG, "onCreate");
		handler = new Handler();
		context = this;
		// Seeded from the current network type, so the first broadcast acts only on a real change.
		networkAvailable = NetUtils.getNetType(context) != NetUtils.NETTYPE_CUTOFF;
		taskQueue = new LinkedList<HxStatusTask>();
		registerNetReceiver();
	}

	/**
	 * 动态注册网络监听
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, netFilter);
	}

	/**
	 * 网络监听广播接收器
	 */
	public class NetReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// CUTOFF counts as offline; unknown, wifi and mobile all count as online.
				switch (NetUtils.getNetType(context)) {
				case NetUtils.NETTYPE_CUTOFF: // 无网络连接
					TDebug.log(TAG, "手机网络状态发生变化  联网－－无网");
					if (networkAvailable) {
						pauseTasks();
					}
					networkAvailable = false;

					break;
				case NetUtils.NETTYPE_UNKNOWN: // 有网络连接
				case NetUtils.NETTYPE_WIFI:
				case NetUtils.NETTYPE_MOBILE:
					// On the switch from offline to online, runs the head again, for example one
					// hung up after a failed attempt.
					if (!networkAvailable) {
						TDebug.log(TAG, "手机网络状态发生变化  无网－－联网");
						resumeTasks();
					}
					networkAvailable = true;
					break;

				default:
					break;
				}
			}
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		TDebug.log(TAG,
				"/**\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\u8fde\u63a5\u8bf7\u6c42\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d**/");
		if (!destroyed) {
			HxStatusTask task = parseTask(intent);
			if (task.getConnected()) {// 非法则不处理
				enqueueTask(task);
				// Runs at once only when this is the sole queued task; otherwise the head is
				// already running or starts from onTaskDone.
				if (1 == taskQueue.size() && taskQueue.contains(task)) {
					runNextTask();
				} else if (taskQueue.size() == 0) {
					scheduleStop();
				}
			} else {
				if (taskQueue.size() == 0) {
					scheduleStop();
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/** 从intent中解析任务 */
	private synchronized HxStatusTask parseTask(Intent intent) {
		// A task is valid when userId, name and password are all non-empty, or when it is
		// anonymous; action_connect defaults to login. The connected flag only records that
		// validity.
		HxStatusTask statusTask = new HxStatusTask(context);
		if (intent != null) {
			String userId = intent.getStringExtra("userId");
			String name = intent.getStringExtra("hx_name");
			String password = intent.getStringExtra("hx_password");
			boolean anonymous = intent.getBooleanExtra("action_anonymity", false);
			boolean conn = intent.getBooleanExtra("action_connect", true);
			statusTask.setUserId(userId);
			statusTask.setUsername(name);
			statusTask.setPassword(password);
			statusTask.setAnonymous(anonymous);
			statusTask.setLogin(conn);
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password) || TextUtils.isEmpty(userId)) {// 信息有问题
				if (!anonymous) {
					TDebug.log(TAG, "任务不合法");
					statusTask.setConnected(false);
					return statusTask;
				}
			}
			TDebug.log(TAG, "任务合法");
			statusTask.setConnected(true);
		} else {
			TDebug.log(TAG, "任务不合法");
			// 非法
			statusTask.setConnected(false);
		}
		return statusTask;
	}

	/**
	 * 将任务加入队列
	 */
	private synchronized LinkedList<HxStatusTask> enqueueTask(HxStatusTask task) {
		int size = taskQueue.size();
		if (0 == size) {
			task.setListener(this);
			taskQueue.add(task);
			TDebug.log(TAG, "添加成功");
		} else {
			HxStatusTask first = taskQueue.getFirst();
			// A task equal to the head trims the queue to just the head, dropping everything
			// queued after it.
			if (task.equals(first)) {
				LinkedList<HxStatusTask> lt = new LinkedList<HxStatusTask>();
				task.setListener(this);
				lt.add(first);
				taskQueue = lt;
				TDebug.log(TAG, "添加失败－－－任务队列头与此任务相同");
			} else {
				HxStatusTask last = taskQueue.getLast();
				if (1 == size) {
					// With one queued task, a reversing request cancels both, unless that task is
					// already running; a running task cannot be dropped and falls through to the
					// compatibility check.
					if (last.isChanged(task) && last.getStatus() != TaskStatus.RUNNING) {
						// 与尾相反, 而且尾不在运行状态
						taskQueue.removeLast();
						TDebug.log(TAG, "添加失败－－－任务队列尾与此任务相反 而且此任务队列只有一个任务");
					} else if (last.isCompatibleWith(task)) {
						task.setListener(this);
						taskQueue.add(task);
						TDebug.log(TAG, "添加成功");
					} else {
						TDebug.log(TAG, "添加失败－－－任务不合法");
					}
				} else {
					// With two or more queued tasks the tail is never the head, so a reversing
					// request removes it without a status check.
					if (task.isChanged(last)) {
						taskQueue.removeLast();
						TDebug.log(TAG, "添加失败－－－任务队列尾与此任务相反");
					} else if (last.isCompatibleWith(task)) {
						task.setListener(this);
						taskQueue.add(task);
						TDebug.log(TAG, "添加成功");
					} else {
						TDebug.log(TAG, "添加失败－－－任务不合法");
					}
				}
			}
		}
		TDebug.log(TAG, "任务个数" + taskQueue.size());
		return taskQueue;
	}

	/**
	 * 网络断开时调用, 暂不做处理
	 */
	final void pauseTasks() {
	}

	/**
	 * Restarts the head unless it is running; on an empty queue it schedules the stop check.
	 */
	final void resumeTasks() {
		runNextTask();
	}

	/**
	 * 启动下个任务
	 */
	private synchronized void runNextTask() {
		if (taskQueue.size() != 0) {
			TDebug.log(TAG, "任务个数不为0 服务继续");
			// 启动下个任务
			HxStatusTask task = taskQueue.getFirst();
			// The status check keeps a running head from being executed twice.
			if (TaskStatus.RUNNING != task.getStatus()) {
				TDebug.log(TAG, "此任务处在非运行状态 开启这个任务");
				task.execute();
			} else {
				TDebug.log(TAG, "此任务已经在运行 不需要重新开启");
			}
		} else {
			TDebug.log(TAG, "任务个数为0 服务停止");
			// 任务队列空， 通知服务终止
			scheduleStop();
		}
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		unregisterNetReceiver();
		TDebug.log(TAG, "onDestroy");
		super.onDestroy();
	}

	/**
	 * 注销网络监听广播接收器
	 */
	protected void unregisterNetReceiver() {
		if (netReceiver != null) {
			unregisterReceiver(netReceiver);
		}
	}

	@Override
	public synchronized void onTaskDone(HxStatusTask task) {
		task.setStatus(TaskStatus.DESTROY);
		task.setListener(null);
		taskQueue.remove(task);
		TDebug.log(TAG, (task.getAnonymous() ? "匿名帐号" : "正常帐号")
				+ (task.getLogin() ? "登陆" : "登出") + "任务完成");
		TDebug.log(TAG, "任务个数" + taskQueue.size());
		runNextTask();
	}

	@Override
	public synchronized boolean shouldRetry(HxStatusTask task) {
		// If the next queued task reverses this failed one, that next task is removed and no retry
		// is made. If the task is not queued, indexOf gives -1, so the head is compared instead.
		int index = taskQueue.indexOf(task);
		boolean retry = true;
		if (taskQueue.size() > index + 1) {
			HxStatusTask anotherTask = taskQueue.get(index + 1);
			if (task.isChanged(anotherTask)) {
				// 下一个请求与此任务相反 没有必要再执行这个任务 直接删除
				taskQueue.remove(anotherTask);
				retry = false;
			}
		}
		TDebug.log(TAG, "任务执行失败 是否继续重试" + retry);
		// A retry while offline parks the task in HANGUP; because it is then not RUNNING,
		// resumeTasks executes it again on reconnect.
		if (!networkAvailable && retry) {
			task.setStatus(TaskStatus.HANGUP);
		}
		return retry;
	}

	@Override
	public synchronized void showMessage(String msg) {
		TDebug.log(TAG, "任务异常 信息：" + msg + "\n" + " 服务停止");
		// 直接清空任务队列, 延迟stopDelayMs后再结束服务
		taskQueue.clear();
		scheduleStop();
	}

	private synchronized void scheduleStop() {
		// Schedules only on an empty queue. Removing the pending check first keeps a single check
		// and restarts the 5000 ms delay.
		if (taskQueue.size() == 0) {
			handler.removeCallbacks(stopCheck);
			handler.postDelayed(stopCheck, stopDelayMs);
		}
	}
}
