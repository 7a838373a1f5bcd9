/*
 * Shows one banner image in an inflated item layout, loading it with Glide from
 * NetworkConst.IMAGE_HOST followed by a relative path. The static factories put the path and an
 * optional scale type, position or color type into the arguments bundle. onCreate copies them into
 * fields, and onCreateView uses those fields to choose the scale type and the Glide options, so
 * onCreate must run first. Each lifecycle callback is wrapped in start and end render markers sent
 * to IMQAMpmAgent under the class name with its dots replaced by slashes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 하단 배너 이미지를 표시하는 Fragment
 */
public class BannerFragment extends Fragment {

    /**
     * Path-only factory: with no scale type stored, onCreateView takes the center-crop branch.
     */
    public static BannerFragment newInstance(String imagePath) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreateView only checks whether the scale type string is null; its text never chooses a
     * mode. Position 0 gives a 500 by 500 fit-center load, and any other position gives a center
     * crop.
     */
    public static BannerFragment newInstance(String imagePath, String scaleType, int position) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imagePath);
        args.putString(ARG_PARAM2, scaleType);
        args.putInt(ARG_PARAM3, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The color type is stored under the literal key "colorType", and onCreate reads it back with
     * the same literal.
     */
    public static BannerFragment newInstance(String imagePath, String colorType) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imagePath);
        args.putString("colorType", colorType);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "scaleType";
    private static final String ARG_PARAM3 = "position";
    public String mParam1;
    public String mParam2;
    public String colorType;
    public int mParam3;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        // Keys that a factory did not set come back as null strings and a position of 0, so the
        // one-argument factory leaves both mParam2 and colorType null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
            colorType = getArguments().getString("colorType");
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        View rootView = inflater.inflate(R.layout.main_bottom_banner_item, container, false);
        imageView = rootView.findViewById(R.id.bottom_image);
        String imageUrl = NetworkConst.IMAGE_HOST + mParam1;

        // A color type of BLACK, in any letter case, overrides the scale type and position: black
        // background, fit center, and the image capped at 500 by 500. For example,
        // newInstance("a.png", "black") takes this branch.
        if (colorType != null && "BLACK".equals(colorType.toUpperCase())) {
            imageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.black, null));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            com.bumptech.glide.Glide.with(getContext())
                    .load(imageUrl)
                    .override(500, 500)
                    .fitCenter()
                    .into(imageView);
        } else if (mParam2 == null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            com.bumptech.glide.Glide.with(getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .into(imageView);
        } else {
            // Reached only when a scale type was given. For example, newInstance(path, "x", 0)
            // fits the image within 500 by 500, while position 2 center-crops it.
            if (mParam3 == 0) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                com.bumptech.glide.Glide.with(getContext())
                        .load(imageUrl)
                        .dontAnimate()
                        .override(500, 500)
                        .fitCenter()
                        .dontAnimate()
                        .into(imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                com.bumptech.glide.Glide.with(getContext())
                        .load(imageUrl)
                        .centerCrop()
                        .into(imageView);
            }
        }

        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(BannerFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory cache for the whole application, not just this image.
        // getContext still returns the host here because the fragment is detached only after
        // onDestroy.
        com.bumptech.glide.Glide.get(getContext()).clearMemory();
    }
}
