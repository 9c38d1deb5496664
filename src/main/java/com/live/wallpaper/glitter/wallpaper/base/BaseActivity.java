/*
 * Base screen that builds its view from a subclass binding, then calls initViews and then
 * initObservers. It registers for accelerometer events while resumed and drops them on pause. A
 * main-thread handler runs delayed tasks and is cleared in release when the activity is destroyed.
 * Subclasses override the empty hooks and onSensorChanged.
 */
package com.live.wallpaper.glitter.wallpaper.base;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** Inflates the binding, then runs initViews and initObservers; feeds the tilt sensor while resumed. */
public abstract class BaseActivity extends FragmentActivity implements SensorEventListener {
    public ViewBinding binding;
    public boolean resumed;
    /**
     * Main looper, so runDelayed tasks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the hooks run, since they reach views through it.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
        initObservers();
    }

    public abstract ViewBinding inflateBinding();

    public void initViews() {
    }

    public void initObservers() {
    }

    public void release() {
        // Removes every pending runDelayed task, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public String getAppOpenAdKey() {
        return null;
    }

    public String getBackKey() {
        return null;
    }

    public Activity getActivity() {
        return this;
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Devices without an accelerometer get no listener; events come at the game rate.
        if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        // Cleared and unregistered before super, so no sensor events arrive while paused.
        resumed = false;
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
