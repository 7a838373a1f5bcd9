package com.alvobex.colortailor.ui.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvobex.colortailor.R;

import java.io.ByteArrayOutputStream;

import unnamed.UserSession;

/**
 * ClassName	: ProfilePictureEditActivity
 * Function		: 프로필 사진 확인. Shows the picture picked in the gallery (extra getImagePath);
 * confirming keeps it as JPEG bytes in UserSession, where MyActivity reads it for the upload.
 */
public class ProfilePictureEditActivity extends AppCompatActivity {

	public ImageView editImage;
	public Bitmap bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_picture_edit);

		String imagePath = getIntent().getStringExtra("getImagePath");
		bitmap = imagePath != null ? BitmapFactory.decodeFile(imagePath) : null;

		editImage = (ImageView) findViewById(R.id.ivEditImage);
		editImage.setImageBitmap(bitmap);

		findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePicture();
			}
		});
	}

	public final void savePicture() {
		// An unreadable file leaves nothing to upload, so the screen closes as cancelled.
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		UserSession.getInstance().setProfileImageByteArray(baos.toByteArray());
		setResult(RESULT_OK);
		finish();
	}
}
