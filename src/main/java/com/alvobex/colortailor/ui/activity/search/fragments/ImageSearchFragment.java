/*
 * Lists the device's JPEG and PNG images in a three-column grid, newest first, and opens the
 * camera screen on request. onCreateView builds the grid and loads images through update only when
 * both external storage permissions are granted. update switches between the grid and a no-result
 * box. Grid taps go to the listener built in the constructor, and launchCameraForImage opens
 * ImageSearchCameraActivity with a picked image path. onCreate, onCreateView, onStart and onResume
 * are wrapped in start and end render markers.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchAdapter;
import com.alvobex.colortailor.ui.activity.search.adapter.NoOutsideSpacingItemDecoration;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;
import com.alvobex.colortailor.vo.SimpleImage;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageSearchItemListener;

public class ImageSearchFragment extends Fragment implements View.OnClickListener {
  public Context context;
  public TextView noResultView;
  public RecyclerView galleryView;
  public ImageSearchAdapter adapter;
  public List<SimpleImage> pictures;

  public ImageSearchAdapter.ItemClickListener itemClickListener;

  public ImageSearchFragment() {
    // Built in the constructor so onCreateView can attach it to the adapter; it receives this
    // fragment.
    itemClickListener = new ImageSearchItemListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The render markers wrap the super call. The name has dots replaced by slashes, as in
    // com/alvobex/colortailor/ui/activity/search/fragments/ImageSearchFragment.
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    super.onCreate(savedInstanceState);
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
    View view = inflater.inflate(R.layout.fragment_image_search, container, false);
    // The layout manager, adapter, permission check and image query below all read context, so it
    // must be stored before them.
    context = inflater.getContext();

    galleryView = view.findViewById(R.id.imageGallery);
    galleryView.setHasFixedSize(true);

    int columnSize = 3;
    GridLayoutManager layoutManager = new GridLayoutManager(context, columnSize);
    galleryView.setLayoutManager(layoutManager);

    // Converts 3 dp to pixels for the item decoration; on a density-3.0 screen this gives 9 px.
    int spacing =
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    galleryView.addItemDecoration(new NoOutsideSpacingItemDecoration(spacing));

    adapter = new ImageSearchAdapter(context);
    adapter.setOnItemClickListener(itemClickListener);
    galleryView.setAdapter(adapter);

    noResultView = view.findViewById(R.id.noResultBox);

    // Without both permissions no images are loaded and neither view's visibility is changed here.
    if (hasStoragePermission()) {
      update();
    }
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ImageView ivFabCamera = view.findViewById(R.id.ivFabCamera);
    ivFabCamera.setOnClickListener(this);
  }

  @Override
  public void onResume() {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    super.onResume();
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onResume");
  }

  @Override
  public void onClick(View v) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/fragments/ImageSearchFragment", "onClick");
    if (v.getId() == R.id.ivFabCamera) {
      // Sends the analytics event, then opens the camera screen without extras, unlike
      // launchCameraForImage.
      GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_259));
      Intent intent = new Intent(context, ImageSearchCameraActivity.class);
      startActivity(intent);
    }
    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/fragments/ImageSearchFragment", "onClick");
  }

  @Override
  public void onStart() {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    super.onStart();
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ImageSearchFragment.class.getName().replaceAll("\\.", "/"), "onStart");
  }

  public void update() {
    pictures = getPictureList();

    // An empty result hides the grid and leaves the adapter's earlier data untouched.
    if (pictures.isEmpty()) {
      noResultView.setVisibility(View.VISIBLE);
      galleryView.setVisibility(View.GONE);
    } else {
      noResultView.setVisibility(View.GONE);
      galleryView.setVisibility(View.VISIBLE);

      adapter.updateData(pictures);
      adapter.notifyDataSetChanged();
    }
  }

  public final boolean hasStoragePermission() {
    int readExternalPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    int writeExternalPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Returns true only when both read and write are granted; either one missing gives false.
    return readExternalPermission == PackageManager.PERMISSION_GRANTED && writeExternalPermission == PackageManager.PERMISSION_GRANTED;
  }

  public ArrayList<SimpleImage> getPictureList() {
    ArrayList<SimpleImage> filePaths = new ArrayList<>();
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
    // The selection filters on mime_type, and the sort order puts the most recently modified image
    // first; only the DATA path column is read from each row.
    Cursor cursor =
            context.getContentResolver().query(uri, projection, "mime_type='image/jpeg' or mime_type='image/png'", null, "date_modified desc");
    // A null cursor from the resolver yields an empty list, which update shows as no result.
    if (cursor != null) {
      int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      while (cursor.moveToNext()) {
        String absolutePathOfImage = cursor.getString(columnIndex);
        SimpleImage image = new SimpleImage(absolutePathOfImage);
        filePaths.add(image);
      }
      cursor.close();
    }
    return filePaths;
  }

  public final void launchCameraForImage(String imagePath) {
    // A null or empty path is ignored; otherwise the camera screen opens with the PHOTO_PICKING
    // caller type and the path as extras.
    if (!TextUtils.isEmpty(imagePath)) {
      Intent intent = new Intent(context, ImageSearchCameraActivity.class);
      intent.putExtra("callerType", CameraCallerType.PHOTO_PICKING);
      intent.putExtra("imagePath", imagePath);
      startActivity(intent);
    }
  }

}
