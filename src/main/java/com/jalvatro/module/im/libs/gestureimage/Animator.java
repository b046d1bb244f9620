/*
 * Runs animations for a GestureImageView on its own thread. play stores an Animation and calls
 * activate, which records the start time and wakes the thread. While active, run passes the
 * milliseconds since the last frame to update, asks the view to redraw, then waits in 32 ms steps
 * on waitForDraw until the view signals a draw. When update returns false, or cancel clears the
 * flag, run blocks in wait() until activate or finish. The constructor only sets running; the
 * caller starts the thread.
 */
package com.jalvatro.module.im.libs.gestureimage;

public class Animator extends Thread {
    private GestureImageView view;
    private Animation animation;

    private boolean running = false;
    private boolean active = false;

    /**
     * activate resets this so the first update measures from play, not from an earlier frame.
     */
    private long lastTime = -1;

    public Animator(GestureImageView view, String threadName) {
        super(threadName);
        this.view = view;
        this.running = true;
    }

    public void run() {
        // Here, and in finish and activate, the flags change only inside the lock, so a finish()
        // call made before wait() is not missed.
        // 不断动画绘图直到销毁
        while (running) {
            // 当有效且有动画面向时
            while (active && animation != null) {
                // 获取更新时间
                long currentTime = System.currentTimeMillis();
                // 更新动画
                active = animation.update(view, currentTime - lastTime);
                // 重画GestureImageView
                view.redraw();
                // 更新最后绘图状态
                lastTime = currentTime;
                // 等待下一下之前的绘图状态
                while (active) {
                    // An interrupt or a cancel during these 32 ms waits ends the current
                    // animation.
                    try {
                        // 当下一帧绘图时中断
                        if (view.waitForDraw(32))
                            break;
                    }
                    // 中断结束活动
                    catch (InterruptedException e) {
                        active = false;
                    }
                }
            }
            // 同步停止线程
            synchronized (this) {
                // 等待线程再次启动
                if (running && !(active && animation != null))
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
            }
        }
    }

    /**
     * Clearing both flags and notifying lets run leave its outer loop instead of waiting again.
     */
    public synchronized void finish() {
        running = false;
        active = false;
        notifyAll();
    }

    public void play(Animation animation) {
        if (active)
            cancel();
        this.animation = animation;
        activate();
    }

    public synchronized void activate() {
        lastTime = System.currentTimeMillis();
        active = true;
        notifyAll();
    }

    public void cancel() {
        active = false;
    }
}
