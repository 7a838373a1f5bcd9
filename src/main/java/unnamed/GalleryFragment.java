/*
 * Picker fragment that lists device images or videos from the shared media store in a three-column
 * grid and passes the chosen items to its host activity. onCreate reads the limit, type and name
 * from the arguments. onCreateView requires the host context to implement OnImageChosenListener,
 * queries images or videos according to galleryType, and then either attaches a
 * GalleryListDataAdapter or shows an empty-state message. Item taps go to itemClickListener, which
 * holds this fragment, and the static accessors return its fields to callers that have only the
 * instance. The next button filters the selection and hands selectedImages to the listener, while
 * the close button triggers the activity's back handling.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.common.gallery.adapter.GalleryListDataAdapter;
import com.alvobex.colortailor.vo.SimpleImage;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment implements View.OnClickListener {
    public final String logTag = GalleryFragment.class.getSimpleName();
    public View mView;
    public View nextButton;
    public List<SimpleImage> images;
    public List<SimpleImage> selectedImages;
    /**
     * Upper bound on the selection, 10 by default. onCreate replaces it with the argument value,
     * which both factories that take maxSelected put in the bundle.
     */
    public int maxSelected = 10;
    public GalleryListDataAdapter adapter;
    public String galleryName;
    /**
     * Compared against AppConstants.BASIC_VIDEO and BASIC_IMAGE. It is null when the fragment is
     * built by the first two factories; it then takes the image-query path and skips the
     * tall-image filter.
     */
    public String galleryType;
    public Context context;
    /**
     * Built at construction with a reference to this fragment, before onCreate or onCreateView has
     * set any other field.
     */
    public GalleryListDataAdapter.OnItemClickListener itemClickListener = new GalleryItemSelector(this);

    /**
     * The host cast in onCreateView. onDetach clears it, and onClick checks it for null before
     * delivering a selection.
     */
    public OnImageChosenListener listener;

    public interface OnImageChosenListener {
        public void choosImage(List<SimpleImage> files);
    }

    public GalleryFragment() {
    }

    /**
     * These static accessors return the fields as they are, with no copying. images,
     * selectedImages and adapter stay null until onCreateView has run.
     */
    public static String getLogTag(GalleryFragment fragment) {
        return fragment.logTag;
    }

    public static List<SimpleImage> getImages(GalleryFragment fragment) {
        return fragment.images;
    }

    public static String getGalleryType(GalleryFragment fragment) {
        return fragment.galleryType;
    }

    public static Context getFragmentContext(GalleryFragment fragment) {
        return fragment.context;
    }

    public static List<SimpleImage> getSelectedImages(GalleryFragment fragment) {
        return fragment.selectedImages;
    }

    public static int getMaxSelected(GalleryFragment fragment) {
        return fragment.maxSelected;
    }

    public static View getNextButton(GalleryFragment fragment) {
        return fragment.nextButton;
    }

    public static GalleryListDataAdapter getAdapter(GalleryFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Without arguments, maxSelected stays 10 and galleryType stays null.
     */
    public static GalleryFragment newInstance() {
        GalleryFragment fragment = new GalleryFragment();
        return fragment;
    }

    public static GalleryFragment newInstance(int maxSelected) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt("maxSelected", maxSelected);
        fragment.setArguments(args);
        return fragment;
    }

    public static GalleryFragment newInstance(int maxSelected, String galleryType, String galleryName) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt("maxSelected", maxSelected);
        args.putString("galleryType", galleryType);
        args.putString("galleryName", galleryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads JPEG and PNG rows from the external image store, newest modified first, and wraps each
     * DATA file path in a SimpleImage. Only the DATA column of the projection is read.
     */
    public ArrayList<SimpleImage> getImagesPath(Context mContext) {
        NetworkLog.d(logTag, ">> getImagesPath()");
        ArrayList<SimpleImage> subImages = new ArrayList<>();

        Uri uri;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns.DATA
                , MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        String selectByMime = "mime_type='" + "image/jpeg'" + " or mime_type='" + "image/png'";

        String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " desc";

        // The selection args are null because the mime values are written directly into
        // selectByMime.
        Cursor cursor = mContext.getContentResolver().query( uri, projection , selectByMime, null, orderBy );
        int column_index_data = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA);

        // Cursor order is kept, so element 0 of the result is the most recently modified image.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);
            SimpleImage img = new SimpleImage(absolutePathOfImage);
                subImages.add(img);

        }
        cursor.close();

        return subImages;

    }

    /**
     * Reads every row of the external video store with no filter, newest modified first. Each row
     * becomes a SimpleImage with the file path as its image url and the DURATION value as its
     * video duration. The result is an empty list when the cursor is null or has no rows.
     */
    public ArrayList<SimpleImage> getVideoPath(Context mContext) {
        NetworkLog.d( logTag, ">> getVideoPath()" );
        final ArrayList<SimpleImage> imgs = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.RESOLUTION};
        String orderBy = MediaStore.Video.Media.DATE_MODIFIED + " DESC";

        Cursor c = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null,
                null,
                orderBy);

        // moveToFirst with a do-while reads the first row before advancing. The column indices are
        // looked up once, outside the loop.
        if ((c != null) && (c.moveToFirst())) {
            int columnIndex = c.getColumnIndex(MediaStore.Video.Media.TITLE);
            int columnIndex1 = c.getColumnIndex(MediaStore.Video.Media.DATA);
            int columnIndex2 = c.getColumnIndex(MediaStore.Video.Media.DURATION);
            do {
                SimpleImage image = new SimpleImage();
                image.setImageUrl(c.getString(columnIndex1));
                image.setVideoDuration(c.getLong(columnIndex2));
                imgs.add(image);
            }
            while (c.moveToNext());
        }
        // A failure while closing is printed and ignored, so the collected list is still returned.
        try {
            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgs;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click after detach does not call into the old host.
        listener = null;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The render trace started here is ended on both the throw path and the normal return, so
        // every start has a matching end.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        NetworkLog.d( logTag, ">> onCreateView()" );
        View view = inflater.inflate(R.layout.fragment_gallery_list, container, false);

        // The inflater's context is the host. It must implement OnImageChosenListener, or the view
        // is never created.
        context = inflater.getContext();
        if (!(context instanceof OnImageChosenListener)) {
            RuntimeException re = new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
            io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
            throw re;
        } else {
            listener = (OnImageChosenListener) context;
        }
        // The selection starts empty each time the view is created, so a recreated view drops
        // earlier picks.
        selectedImages = new ArrayList<SimpleImage>();
        nextButton = view.findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
        view.findViewById(R.id.close_button).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.image_gallery);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Only an exact BASIC_VIDEO type queries videos. Any other type, including null, queries
        // images.
        if( AppConstants.BASIC_VIDEO.equals( galleryType ) )
            images = getVideoPath( context );
        else {
            // 앨범의 사진만 추출한다.
                images = getImagesPath(context);
        }
        // With an empty result no adapter is set, and the no_result_box text uses video or photo
        // wording according to the type.
        if( images != null && images.size() > 0) {
            //Create adapter
            adapter = new GalleryListDataAdapter(context, images, galleryType );
            adapter.setOnItemClickListener(itemClickListener);

            //Assign adapter to RecyclerView
            recyclerView.setAdapter(adapter);
        }else{
            TextView noResultText = (TextView) view.findViewById(R.id.no_result_box);
            noResultText.setText( AppConstants.BASIC_VIDEO.equals( galleryType ) ? R.string.no_video_list : R.string.no_photo_list );
            noResultText.setVisibility(View.VISIBLE);
        }

        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onClick(View view) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/gallery/FragmentGallery", "onClick");

        switch (view.getId()) {
            case R.id.next_button:
                // When nothing is chosen, a one-button alert appears with a type-dependent
                // message, and the button stays enabled.
                if (selectedImages.size() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    AlertDialog alertDialog = builder.create();
                    String error = getResources().getString( R.string.desc_lips_detail_26 );
                    if( AppConstants.BASIC_VIDEO.equals( galleryType ) )
                        error = getResources().getString( R.string.desc_lips_detail_28 );
                    alertDialog.setMessage( error );
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();
                } else {
                    int count = 0;
                    // The button is disabled before the hand-off to block repeat taps. Only the
                    // too-short video path enables it again.
                    view.setEnabled(false);

                    if( AppConstants.BASIC_IMAGE.equals( galleryType ) ){
                        // Walks backwards so that removing an item does not shift the ones still
                        // to be checked. An image is dropped when its height exceeds three times
                        // its width: for 100x400, 300 < 400, so it is dropped; for 200x500, 600 >=
                        // 500, so it is kept.
                        for (int i = selectedImages.size()-1; i >= 0 ; i--) {
                            SimpleImage simpleImage = selectedImages.get(i);
                            if( (simpleImage.getImageWidth()*3) < simpleImage.getImageHeight()) {
                                count ++;
                                selectedImages.remove(simpleImage);
                            }
                        }
                    }

                    // One toast is shown however many images were dropped.
                    if (count > 0) {
                        Toast.makeText(context, "세로비율이 긴 이미지는 올릴 수 없습니다", Toast.LENGTH_LONG).show();
                    }

                    // Lexicographic comparison of the first selected item's duration string
                    // against "00:05". A value such as "00:03" sorts below it, so the result is
                    // positive, the toast is shown and the button is enabled again.
                    if ( AppConstants.BASIC_VIDEO.equals( galleryType )
                            && selectedImages.size() > 0 && "00:05".compareTo( selectedImages.get(0).getVideoDuration() ) > 0 ) {
                        Toast.makeText(getActivity(), getString(R.string.desc_talk_06), Toast.LENGTH_SHORT).show();
                        view.setEnabled( true );
                    } else {
                        // If the filter removed every image, the listener still receives the
                        // now-empty list.
                        if (listener != null) {
                            listener.choosImage(selectedImages);
                        }
                    }
                }
                break;
            case R.id.close_button:
                NetworkLog.e(logTag, "##### FragmentGallery ##### onClick() ################# close_button ################");
                getActivity().onBackPressed();
                break;
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/gallery/FragmentGallery", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate( savedInstanceState );
        // Arguments exist only when a factory that takes maxSelected built the fragment. onCreate
        // runs before onCreateView, so galleryType is set before the media query chooses its
        // source.
        if (getArguments() != null) {
            maxSelected = getArguments().getInt("maxSelected");
            galleryType = getArguments().getString("galleryType");
            galleryName = getArguments().getString("galleryName");
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mView = view;
    }

    @Override
    public void onStart() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GalleryFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
