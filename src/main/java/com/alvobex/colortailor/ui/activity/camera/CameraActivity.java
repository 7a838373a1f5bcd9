/*
 * Hosts the camera screen. It reads the camera type and caller type from the launching intent,
 * makes sure the photo permissions are granted, then places either Camera2Fragment or
 * CameraFragment in R.id.container, with captureCallback passed in so the fragment can report
 * results back. showCameraFragment runs directly from onCreate, or from onRequestPermissionsResult
 * once request code 45585 is granted; on denial the activity finishes. Video mode also takes audio
 * focus, which onDestroy gives back, and restyles the app bar. When a picture request already
 * carries an image path, no fragment is shown and the path is returned as the activity result at
 * once.
 */
package com.alvobex.colortailor.ui.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.camera.fragments.Camera2Fragment;
import com.alvobex.colortailor.ui.activity.camera.fragments.CameraFragment;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;
import com.alvobex.colortailor.ui.common.camera2.CameraType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.ActivityCaptureCallback;
import unnamed.AppConstants;
import unnamed.BackButtonListener;
import unnamed.CameraCompleteListener;
import unnamed.PermissionUtils;
import unnamed.ScreenTrackingFragment;

public class CameraActivity extends BaseCompatActivity {

    public final String TAG = CameraActivity.class.getSimpleName();

    public ScreenTrackingFragment currentFragment;
    public Context mContext;
    public CameraType cameraType;
    public CameraCallerType callerType;
    /**
     * Starts true so the first onResume skips the permission recheck; onPause clears it, so every
     * later resume checks permissions again.
     */
    public boolean isResumed = true;
    public boolean isStarted = false;

    public Gson gson2;

    public TextView titleView;
    public FragmentTransaction fragmentTransaction;
    public ImageView backButton;
    /**
     * Read from the "added_image" extra in showCameraFragment; Bundle.getInt gives 0 when the
     * extra is absent.
     */
    public int addPossibleCount;

    /**
     * Handed to each fragment built through newInstance; fragments made with the no-arg
     * constructor in showCameraFragment do not receive it.
     */
    public CameraCompleteListener captureCallback = new ActivityCaptureCallback(this);

    public int getAddPossibleCount() {
        return addPossibleCount;
    }

    /**
     * Used by Camera2Fragment.cropPreview to skip the bar area of a captured frame; View.getHeight
     * is 0 until the bar has been laid out.
     */
    public int getAppBarHeight() {
        return findViewById(R.id.appBar).getHeight();
    }

    /**
     * Puts currentFragment into R.id.container, so currentFragment must be set first. Only PICTURE
     * sets a title; in VIDEO mode setTransparentBars has already cleared it.
     */
    public final void initFragment() {
        if (cameraType == CameraType.PICTURE) {
            titleView.setText(R.string.camera_take_photo);
        }

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add: a fragment restored with the saved state lacks its type and callback.
        fragmentTransaction.replace(R.id.container, currentFragment);
        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // when reached from onRequestPermissionsResult; such a transaction is not kept if the
        // activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void checkPermissionAndStart() {
        // When isBelowMOS() is true the check is skipped entirely; otherwise only the permissions
        // still denied are requested, and the flow continues in onRequestPermissionsResult under
        // the same code 45585.
        if (!PermissionUtils.isBelowMOS() && !PermissionUtils.hasSelfPermission(this, AppConstants.PERMISSIONS_TAKE_PHOTO)) {
            String[] denied = PermissionUtils.getDeniedPermission(this, AppConstants.PERMISSIONS_TAKE_PHOTO);
            ActivityCompat.requestPermissions(this, denied, 45585);
            return;
        }

        showCameraFragment();
    }

    /**
     * Check the hardware level of the front camera
     *
     * @return <code>true</code> when the front camera is found and its hardware level is not legacy
     */
    public final boolean isLegacyCamera() {
        // Answers for the first front-facing camera in the ID list: true means its hardware level
        // is anything but LEGACY, and that result selects Camera2Fragment in showCameraFragment.
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics;
                characteristics = cameraManager.getCameraCharacteristics(cameraId);

                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    // get returns an Integer that is unboxed for the != comparison, so a missing
                    // level throws NullPointerException, which is caught below and yields false.
                    return characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Reached when no front camera exists or the lookup failed, so CameraFragment is chosen.
        return false;
    }

    public final void showCameraFragment() {

        Bundle b = getIntent().getExtras();
        if (b != null) {
            String imagePath = b.getString("imagePath");
            addPossibleCount = b.getInt("added_image");

            if (cameraType == CameraType.VIDEO) {
                // pause playing music.
                requestAudioFocus();

                setTransparentBars();
                if (isLegacyCamera()) {
                    currentFragment = Camera2Fragment.newInstance(CameraType.VIDEO, callerType, captureCallback);
                } else {
                    currentFragment = CameraFragment.newInstance(CameraType.VIDEO, callerType, captureCallback);
                }
                initFragment();
            } else if (cameraType == CameraType.PICTURE) {

                if (imagePath == null) {
                    if (isLegacyCamera()) {
                        currentFragment = Camera2Fragment.newInstance(CameraType.PICTURE, callerType, captureCallback);
                    } else {
                        currentFragment = CameraFragment.newInstance(CameraType.PICTURE, callerType, captureCallback);
                    }
                    initFragment();
                } else {
                    // A supplied "imagePath" skips the camera entirely and hands that path
                    // straight back as the result.
                    movePhotoEditPage(imagePath);
                }
            }
        } else {
            // Without extras cameraType is still the PICTURE default from onCreate, and the
            // fragment comes from the no-arg constructor, so its cameraType, callerType and
            // captureCallback stay null.
            if (isLegacyCamera()) {
                currentFragment = new Camera2Fragment();
            } else {
                currentFragment = new CameraFragment();
            }
            initFragment();
        }
    }

    /**
     * Returns the path to the caller under "imageUrl" with RESULT_OK and closes this screen;
     * nothing is edited here.
     */
    public void movePhotoEditPage(String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("imageUrl", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // resume playing music.
        releaseAudioFocus();
    }

    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;

    /**
     * Undoes requestAudioFocus. On API 26 and later it abandons the stored AudioFocusRequest,
     * which is null if focus was never requested, so nothing happens then; older versions call
     * abandonAudioFocus with the same null listener used when requesting.
     */
    public final void releaseAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                audioManager.abandonAudioFocus(null);
            }
        }
    }

    /**
     * Asks for AUDIOFOCUS_GAIN with media/music attributes and no delayed gain. The request object
     * is kept in audioFocusRequest because on API 26+ focus can only be released with that same
     * object. Does nothing while audioManager is null.
     */
    public final void requestAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(mPlaybackAttributes)
                        .setAcceptsDelayedFocusGain(false)
                        .build();
                audioManager.requestAudioFocus(audioFocusRequest);
            } else {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    /**
     * make the app bar transparent in video mode
     */
    public final void setTransparentBars() {
        // titleView and backButton must already be bound, which onCreate does before
        // checkPermissionAndStart can reach this.
        titleView.setText("");
        ((AppBarLayout) findViewById(R.id.appBar)).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_00000000, null));
        ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_00000000, null));
        backButton.setImageResource(R.drawable.ic_back_cam);
    }

    @Override
    public void popupOkHandler(int requestCode) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // startRender and endRender bracket the whole creation, including the permission check and
        // possibly the first fragment transaction.
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        colorType = colorWhite;
        setContentView(R.layout.activity_camera);

        // Defaults used when the intent has no such extras; a present key overrides them.
        cameraType = CameraType.PICTURE;
        callerType = CameraCallerType.DEFAULT;

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("cameraType")) {
                cameraType = (CameraType) bundle.getSerializable("cameraType");
            }
            if (bundle.containsKey("callerType")) {
                callerType = (CameraCallerType) bundle.getSerializable("callerType");
            }
        }

        mContext = this;
        // audioManager must be set before checkPermissionAndStart, since video mode requests focus
        // through it.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        gson2 = new GsonBuilder().create();

        titleView = findViewById(R.id.tvCameraTitle);

        backButton = findViewById(R.id.ivBackBtn);
        backButton.setOnClickListener(new BackButtonListener(CameraActivity.this));

        // The views are bound first because showCameraFragment may write the title and back icon.
        checkPermissionAndStart();

        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();

        getSupportFragmentManager().findFragmentById(R.id.container);

        // Checks again only after a pause: permissions revoked while the app was in the background
        // finish the screen instead of reopening the camera.
        if (!isResumed) {
            if (!PermissionUtils.hasSelfPermission(this, AppConstants.PERMISSIONS_TAKE_PHOTO)) {
                finish();
            }
        }

        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }

    /*
     * Request permission result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is ignored here.
        if (requestCode == 45585) {
            // Request for camera permission.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // All permissions have been granted
                showCameraFragment();
            } else {
                // Permission was not granted
                finish();
            }
        }
    }
}
