/*
 * Listens to the accelerometer and the magnetic field sensor and keeps the latest reading of each.
 * Once both readings exist, it derives pitch and roll, smooths them on the shared capture object,
 * and passes on the orientation that object computes.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationListener implements SensorEventListener {
    public float[] accelerometer;
    public float[] magnetometer;
    public final BaseCameraCapture orientation;

    public OrientationListener(BaseCameraCapture filter) {
        this.orientation = filter;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // 1 = accelerometer, 2 = magnetic field
        if (sensorEvent.sensor.getType() == 1) {
            // The event's own values array is kept by reference, and events from the other sensor
            // reuse it until a new reading arrives.
            this.accelerometer = sensorEvent.values;
        }
        if (sensorEvent.sensor.getType() == 2) {
            this.magnetometer = sensorEvent.values;
        }
        float[] gravity = this.accelerometer;
        if (gravity != null) {
            float[] geomagnetic = this.magnetometer;
            if (geomagnetic != null) {
                float[] rotation = new float[9];
                // getRotationMatrix returns false when it cannot build a matrix, for example in
                // free fall, and then nothing is updated. The inclination matrix is discarded.
                if (SensorManager.getRotationMatrix(rotation, new float[9], gravity, geomagnetic)) {
                    float[] angles = new float[3];
                    // The angles are in radians: index 0 is azimuth, which is not used here, index
                    // 1 is pitch and index 2 is roll.
                    SensorManager.getOrientation(rotation, angles);
                    // Smooth pitch and roll against their previous values
                    this.orientation.pitch = this.orientation.smooth(angles[1], this.orientation.pitch);
                    this.orientation.roll = this.orientation.smooth(angles[2], this.orientation.roll);
                    this.orientation.updateOrientation(this.orientation.computeOrientation());
                }
            }
        }
    }
}
