/*
 * Tracks device heading and barometric altitude from Android sensors through one lazily created
 * shared instance. Callers set the rotation and pressure flags first, then call start(). start()
 * registers this object for each enabled sensor the device has. onSensorChanged then overwrites
 * the cached azimuth or altitude, which the getters return. stop() unregisters everything and
 * drops the SensorManager, so the next start() fetches it again.
 */
package com.baidu.location.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.ContextProvider;
import com.baidu.location.store.LocationComponent;
import com.brivazo.hotpatch.BreakPreverified;

public class SensorTracker implements SensorEventListener, LocationComponent {
    /**
     * 单例获取本类的对象
     */
    private static SensorTracker instance;

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static SensorTracker getInstance() {
        if (null == instance) {
            instance = new SensorTracker();
        }
        return instance;
    }

    private boolean rotationEnabled;

    private SensorManager sensorManager;

    private float[] rotationValues;

    private float[] pressureValues;

    private float azimuth;

    private boolean pressureEnabled = false;
    /**
     * Holds Double.MIN_VALUE, the smallest positive double, until the first pressure event
     * replaces it.
     */
    private double altitude = Double.MIN_VALUE;

    /**
     * Set by start() even when no sensor got registered, so each start() and stop() acts once per
     * cycle.
     */
    private boolean listening = false;

    public SensorTracker() {
        // Hotpatch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void setRotationEnabled(final boolean shouldRotate) {
        this.rotationEnabled = shouldRotate;
    }

    public void setPressureEnabled(final boolean enabled) {
        this.pressureEnabled = enabled;
    }

    /**
     * 获取当前支持的状态
     *
     * @return boolean
     */
    public boolean getPressureEnabled() {
        return this.pressureEnabled;
    }

    public boolean getRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * 用以启动传感器获取数据，加入sensormanager
     * 注册进入传感器管理事件
     */
    public synchronized void start() {
        // The flags are read only past this check, so changing them after start() has no effect
        // until stop() and start() run again.
        if (listening) {
            return;
        }

        if (sensorManager == null) {
            sensorManager = (SensorManager) ContextProvider.getServiceContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensorManager != null) {
            Sensor rotSensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // Registers only when the device reports the sensor and its flag is on; otherwise no
            // rotation events arrive and azimuth stays 0.
            if (rotSensor != null && rotationEnabled) {
                sensorManager.registerListener(this, rotSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
            Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            if (pressureSensor != null && pressureEnabled) {
                sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        listening = true;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public synchronized void stop() {
        if (!listening) {
            return;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            // Cleared so the next start() asks the service context for the manager again.
            sensorManager = null;
        }
        listening = false;
    }

    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PRESSURE: {
                pressureValues = (float[]) event.values.clone();
                // Converts hPa to meters against the fixed 1013.25 hPa sea-level value, not local
                // sea-level pressure.
                altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressureValues[0]);
            }
            break;
            case Sensor.TYPE_ROTATION_VECTOR:
                rotationValues = (float[]) event.values.clone();
                if (rotationValues != null) {
                    float[] rotMatrix = new float[9];
                    SensorManager.getRotationMatrixFromVector(rotMatrix,
                            rotationValues);
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotMatrix, orientation);
                    // getOrientation yields azimuth in radians from -π to π, so degrees here range
                    // from -180 to 180.
                    azimuth = (float) Math.toDegrees(orientation[0]); // orientation contains: azimuth, pitch and roll
                    // Maps negatives into 0..360 and drops the fraction, e.g. -90.7 becomes 269.3,
                    // then 269.
                    azimuth = (float) Math.floor(azimuth >= 0 ? azimuth : azimuth + 360);
                }
                break;
        }
    }
}
