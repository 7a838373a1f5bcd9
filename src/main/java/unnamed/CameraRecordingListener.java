/*
 * Callback contract for camera events: a captured bitmap with its orientation, elapsed recording
 * seconds, camera state changes, and the finished recording's file path.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alvobex.colortailor.ui.common.camera2.CameraType;

public interface CameraRecordingListener {
	void onTakePicture(Bitmap bitmap, int orientation);
	
	void onVideoRecordingTime(int second);
	
	void onCameraInUse(CameraType cameraType, boolean faceEffect, boolean isCameraPrepared);
	
	void onCompleteRecording(String path);
}
