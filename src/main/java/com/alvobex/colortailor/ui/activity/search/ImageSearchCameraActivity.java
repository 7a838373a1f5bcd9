/*
 * Runs the image search flow inside one container: a camera fragment, then a photo retouching
 * fragment, then a result fragment stacked on top. The entry point depends on the intent. A
 * non-default caller type with an image path goes straight to retouching; anything else asks for
 * camera permission and then opens a Camera2 or an older camera fragment, based on the front
 * camera's hardware level. The Next button passes the bitmap and bytes from the retouching
 * fragment into showResult. Back presses are handled per fragment: the user is asked before
 * leaving retouching, and the result screen pops back to retouching.
 */
package com.alvobex.colortailor.ui.activity.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchCamera2Fragment;
import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchCameraFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;


import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.CameraCallbackImpl;
import unnamed.CameraCompleteListener;
import unnamed.CameraTextUpdater;
import unnamed.ImageSearchCameraExitDialogClickListener;
import unnamed.ImageSearchCameraClickListener;
import unnamed.ImageSearchResultFragment;
import unnamed.NetworkLog;
import unnamed.PermissionUtils;
import unnamed.ResultRunnable;
import unnamed.RetouchingRunnable;
import unnamed.ScreenTrackingFragment;

public class ImageSearchCameraActivity extends BaseCompatActivity implements PhotoRetouchingFragment.FilterAdjustListener {

    /**
     * Holds whichever camera fragment openCameraFragment created, and showFragment puts it in the
     * container.
     */
    public ScreenTrackingFragment cameraFragment;
    /**
     * Assigned only in showRetouching; the Next listener and the back handling from the result
     * screen both read it.
     */
    public PhotoRetouchingFragment retouchingFragment;
    /**
     * Starts true and turns false at the first onPause, so onResume's gallery-permission check
     * runs only after the activity has been paused once.
     */
    public boolean active = true;
    /**
     * Made at construction with this activity and passed to whichever camera fragment is created.
     */
    public CameraCompleteListener callback = new CameraCallbackImpl(this);

    public TextView titleText;
    public TextView nextButton;
    public ImageView homeButton;


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance ().startRender (this,ActivityRenderData.STARTED);
        super.onStart ();
        IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.STARTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance ().startRender (this,ActivityRenderData.CREATED);
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_image_search_camera);

        // The back arrow goes through onBackPressed so it gets the same per-fragment handling as
        // the system back key.
        findViewById (R.id.ivBackBtn).setOnClickListener (view -> onBackPressed ());

        //titleText의 내용을 변경할 수 있다.
        titleText = findViewById (R.id.tvCameraTitle);
        nextButton = findViewById (R.id.tvNext);
        homeButton = findViewById (R.id.ivHome);

        nextButton.setOnClickListener (nextClickListener);
        homeButton.setOnClickListener (homeClickListener);

        CameraCallerType callerType = CameraCallerType.DEFAULT;
        String imagePath = null;

        Intent intent = getIntent ();
        if (intent != null && intent.getExtras () != null) {

            Bundle bundle = intent.getExtras ();

            if (bundle.containsKey ("callerType")) {
                callerType = (CameraCallerType) bundle.getSerializable ("callerType");
            }

            if (bundle.containsKey ("imagePath")) {
                imagePath = bundle.getString ("imagePath");
            }
        }

        /*
         * 이미지 경로가 전달되면 카메라 대신 바로 편집 화면을 연다.
        */
        if (callerType != CameraCallerType.DEFAULT && !TextUtils.isEmpty (imagePath)) {
            // Both conditions are needed: a DEFAULT caller always starts at the camera even when a
            // path is given, and so does any caller with an empty path.
            showRetouching (imagePath);
        } else {
            requestCameraPermission ();
        }
        IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.CREATED);

    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Must match the request code passed in requestCameraPermission; a denial closes the
        // screen instead of showing the camera.
        if (requestCode == 45585) {
            if (PermissionUtils.verifyPermissions (grantResults)) {
                openCameraFragment ();
            } else {
                finish ();
            }
        }
    }

    /*
     * 뒤로 가기
     * */

    @Override
    public void onBackPressed() {

        /*
         * 현재 표시 중인 fragment를 가져옵니다.
         * PhotoRetouchingFragment일 경우, 사진보정페이지
         */

        if (getSupportFragmentManager ().findFragmentById (R.id.flContainer) instanceof PhotoRetouchingFragment) {

            // The positive and negative buttons share dialogClickListener, which receives the id
            // of the pressed button.
            AlertDialog dialog = null;
            try {
                dialog = new androidx.appcompat.app.AlertDialog.Builder (this)
                        .setTitle (R.string.button_notice_text)
                        .setMessage (R.string.searching_image_edit_question)
                        .setCancelable (true)
                        .setPositiveButton (R.string.button_ok_text, dialogClickListener)
                        .setNegativeButton (R.string.button_cancel_text, dialogClickListener)
                        .show ();

                // Runs after show() so it receives the dialog that is already on screen.
                GlobalApplication.getInstance ().changeDialogFont (dialog);

            } catch (Exception ee) {
                // A failure while building or styling the dialog is only logged, which leaves the
                // user on the retouching screen.
                ee.printStackTrace ();
            }
        } else if (getSupportFragmentManager ().findFragmentById (R.id.flContainer) instanceof ImageSearchResultFragment) {

            // With an empty back stack nothing happens, so the back press is swallowed.
            if (getSupportFragmentManager ().getBackStackEntryCount () > 0) {

                getSupportFragmentManager ().popBackStack ();
                // Puts the title and buttons into the retouching state: home hidden and disabled,
                // Next shown and enabled.
                titleText.setText (mContext.getString (R.string.photopicking_edit));
                homeButton.setVisibility (View.GONE);
                homeButton.setEnabled (false);
                nextButton.setVisibility (View.VISIBLE);
                nextButton.setEnabled (true);

                GlobalApplication.getmGaUtils ().screenName (mContext.getString (R.string.screen_129),
                        mContext.getString (R.string.screen_129));
                // Turns back on the flag that showResult turned off when it opened the result
                // screen.
                retouchingFragment.setGaScreenSendFlag (true);
            }
        } else {
            super.onBackPressed ();
        }
    }

    public final DialogInterface.OnClickListener dialogClickListener = new ImageSearchCameraExitDialogClickListener(this);

    /*
     * 카메라
     * */

    public final void requestCameraPermission() {
        // When this returns false, the camera opens only from onRequestPermissionsResult with the
        // same code.
        if (AppUtils.checkCameraPermission (this, 45585)) {
            openCameraFragment ();
        }
    }

    // 첫 번째 전면 카메라의 하드웨어 수준이 LEGACY가 아니면 true를 반환한다.
    public final boolean isLimitedCamera() {
        // Checks only the first front-facing camera listed; with no front camera, or on an access
        // error, the result is false.
        CameraManager manager = (CameraManager) getSystemService (Context.CAMERA_SERVICE);

        try {
            for (String cameraId : manager.getCameraIdList ()) {

                CameraCharacteristics characteristics = manager.getCameraCharacteristics (cameraId);
                Integer value = characteristics.get (CameraCharacteristics.LENS_FACING);

                // The null test comes first so the comparison never unboxes a null.
                if (value == null || value != CameraCharacteristics.LENS_FACING_FRONT)
                    continue;

                Integer level = characteristics.get (CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

                // A null hardware level throws on unboxing here, and the NullPointerException
                // catch turns that into false.
                return level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
            }
        } catch (CameraAccessException | NullPointerException e) {
            e.printStackTrace ();
        }

        return false;
    }

    public final void openCameraFragment() {
        if (isLimitedCamera ()) {
            // true picks the Camera2 fragment and false picks the older camera fragment.
            cameraFragment = ImageSearchCamera2Fragment.newInstance (callback);
        } else {
            cameraFragment = ImageSearchCameraFragment.newInstance (callback);
        }
        showFragment ();
    }

    public final void goHome() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final View.OnClickListener homeClickListener = new ImageSearchCameraClickListener(this);

    /**
     * Both the original bitmap and the result bytes must be non-null to move on. Any exception,
     * including one from a retouching fragment that was never created, is logged and the screen
     * stays.
     */
    public View.OnClickListener nextClickListener = view -> {

        try {
            Bitmap selBitmap = retouchingFragment.getImageBitmap ();

            byte[] byteImage = retouchingFragment.getResultDisplayImageBitmap ();

            if (selBitmap != null && byteImage != null) {
                showResult (selBitmap, byteImage);
            }
        } catch (Exception e) {
            NetworkLog.e (e.toString ());
        }
    };


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance ().startRender (this,ActivityRenderData.RESUMED);
        super.onResume ();

        // After at least one pause, a resume without gallery permission closes the activity.
        if (!active && !PermissionUtils.hasSelfPermission (this, AppConstants.PERMISSIONS_GALLERY)) {
            finish ();
        }
        IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause ();
        active = false;
    }

    public final void showFragment() {

        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise.
        runOnUiThread (new CameraTextUpdater(this));

        FragmentManager manager = getSupportFragmentManager ();
        FragmentTransaction transaction = manager.beginTransaction ();

        transaction.replace (R.id.flContainer, cameraFragment);
        // Allowing state loss stops a commit made after onSaveInstanceState, such as one from a
        // late permission result, from throwing.
        transaction.commitAllowingStateLoss ();
    }

    public int getAppBarHeight() {
        View appBar = findViewById (R.id.appBar);

        // Reads 0 until the app bar has been laid out.
        return appBar.getHeight ();
    }

    //편집할 파일 경로가 imagePath로 전달.
    public final void showRetouching(String imagePath) {

        runOnUiThread (new RetouchingRunnable(this));

        // replace drops the camera fragment from the container.
        retouchingFragment = PhotoRetouchingFragment.newInstance (imagePath);
        FragmentManager manager = getSupportFragmentManager ();
        FragmentTransaction transaction = manager.beginTransaction ();

        transaction.replace (R.id.flContainer, retouchingFragment);
        transaction.commitAllowingStateLoss ();
    }

    public final void showResult(Bitmap selBitmap, byte[] byteImage) {

        runOnUiThread (new ResultRunnable(this));

        if (retouchingFragment != null) {
            // Turned off while the result shows; the back handler turns it on again after popping.
            retouchingFragment.setGaScreenSendFlag (false);
        }

        // The bitmap is handed over through the application object, while the bytes go to the
        // fragment through newInstance.
        GlobalApplication.getInstance ().setPhotoResultBitmap (selBitmap);

        ImageSearchResultFragment resultFragment = ImageSearchResultFragment.newInstance (byteImage);

        FragmentManager manager = getSupportFragmentManager ();
        FragmentTransaction transaction = manager.beginTransaction ();

        // add keeps the retouching fragment under the result, so popping the back stack shows it
        // again with its edits.
        transaction.add (R.id.flContainer, resultFragment);
        transaction.addToBackStack (null); // 프래그먼트 백스택에 넣는다.
        // This is a plain commit, so unlike the other transactions here it throws if the state is
        // already saved.
        transaction.commit ();
    }

    @Override
    public void onFilterAdjustMode(boolean isAdjusting) {
        // Returns early if the callback comes before onCreate has found the Next button.
        if (nextButton == null) {
            return;
        }

        nextButton.setVisibility (isAdjusting ? View.GONE : View.VISIBLE);
    }


}
