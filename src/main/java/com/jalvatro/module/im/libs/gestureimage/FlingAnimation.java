/*
 * Moves the image after a fling. Each update turns elapsed milliseconds into seconds, moves by
 * velocity times that, passes the offset to the listener, then decays both velocities by factor.
 * It stays active only while both velocities exceed 10 in magnitude.
 */
package com.jalvatro.module.im.libs.gestureimage;

public class FlingAnimation implements Animation {
    private float velocityX;
    private float velocityY;

    private float factor = 0.95f;
    private float threshold = 10f;

    private FlingAnimationListener listener;

    @Override
    public boolean update(GestureImageView view, long time) {
        float elapsed = time / 1000f;
        final float dX = elapsed * velocityX;
        final float dY = elapsed * velocityY;

        velocityX = velocityX * factor;
        velocityY = velocityY * factor;
        // Example: velocities 1000 and 10.5 become 950 and 9.975, so the fling ends although X is
        // still fast.
        boolean active = Math.abs(velocityX) > threshold && Math.abs(velocityY) > threshold;

        if (listener != null) {
            listener.onMove(dX, dY);
            if (!active)
                listener.onComplete();
        }

        return active;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
