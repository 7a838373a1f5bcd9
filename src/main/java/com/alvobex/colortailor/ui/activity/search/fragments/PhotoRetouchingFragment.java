/*
 * Fragment that shows one photo and lets the user rotate it in 90 degree steps and tune
 * brightness, contrast, temperature and saturation. Helper listener objects receive the fragment
 * and use the static accessors to fill sourceBitmap and workingBitmap and to drive fitting,
 * preview and the seek bar. A slider change previews through applyColorFilter as a ColorFilter on
 * the image view, and the value is only stored in the matching field when the confirm button is
 * pressed. Rotation and reset rebuild a rotated copy of sourceBitmap and rescale the view matrix.
 * getImageBitmap bakes the stored values and rotation into a full-size bitmap and crops it to the
 * visible region. fitImageToView must have run first, because it sets the viewWidth and viewHeight
 * that those steps divide by.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.common.image.CustomImageView;
import com.alvobex.colortailor.ui.comp.StartPointSeekBar;
import com.alvobex.colortailor.utils.ImageUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.AdjustSeekBarListener;
import unnamed.ColorFilterGenerator;
import unnamed.PreviousEffectTouchListener;
import unnamed.RetouchingLayoutListener;
import unnamed.ScreenTrackingFragment;

public class PhotoRetouchingFragment extends ScreenTrackingFragment
        implements View.OnSystemUiVisibilityChangeListener, View.OnClickListener {
    /**
     * Filled in onCreate from the "imageUrl" argument and left null when no arguments were set.
     */
    public String imageUrl;

    /**
     * Taken from the host in onAttach and cleared in onDetach; setFilterMode calls it without a
     * null check, so mode changes expect a host implementing FilterAdjustListener.
     */
    @Nullable
    public FilterAdjustListener adjustListener;
    public View rootView;
    public Context mContext;

    public CustomImageView imageView;
    public ConstraintLayout filterBtnArea;
    public ImageView brightnessIndicator, contrastIndicator, temperatureIndicator, saturationIndicator;

    public RelativeLayout adjustArea;
    public TextView filterNameView, filterValueView;
    public StartPointSeekBar seekBar;

    /**
     * Only gates the screen report in onResume; setFilterMode reports screens whatever this flag
     * holds.
     */
    public boolean gaScreenSendFlag = true;

    /**
     * Set by fitImageToView as the factor that fits the bitmap inside the view, with fitWidth and
     * fitHeight as the scaled size.
     */
    public float scale = 1f;
    public int fitHeight, fitWidth;
    /**
     * Both stay 0 until fitImageToView runs, and updateImageMatrix, resetImage and getImageBitmap
     * all use them as the visible area.
     */
    public int viewWidth = 0, viewHeight = 0;

    /**
     * sourceBitmap is the unrotated, unfiltered base from which each rotated or filtered result is
     * copied; workingBitmap is what gets refitted on system UI changes and guards resetImage.
     */
    public Bitmap sourceBitmap, workingBitmap;

    /**
     * Degrees; onClick keeps it at 0, 90, 180 or 270.
     */
    public float rotation = 0;
    /**
     * Confirmed adjustment values, where 0 means unchanged; setFilterMode shows an indicator for
     * each nonzero one.
     */
    public int brightness = 0, contrast = 0, temperature = 0, saturation = 0;

    public enum FilterMode {
        NONE,
        BRIGHTNESS,
        CONTRAST,
        TEMPERATURE,
        SATURATION
    }

    /**
     * Selects which field the confirm button writes and which value applyColorFilter takes from
     * the slider instead of its field.
     */
    public FilterMode filterMode = FilterMode.NONE;

    // Static accessors used by the listeners created for this fragment
    public static void callFitImageToView(PhotoRetouchingFragment fragment, Bitmap bitmap) {
        fragment.fitImageToView(bitmap);
    }

    public static Bitmap setWorkingBitmap(PhotoRetouchingFragment fragment, Bitmap bitmap) {
        fragment.workingBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getSourceBitmap(PhotoRetouchingFragment fragment) {
        return fragment.sourceBitmap;
    }

    public static Bitmap setSourceBitmap(PhotoRetouchingFragment fragment, Bitmap bitmap) {
        fragment.sourceBitmap = bitmap;
        return bitmap;
    }

    public static int getFitWidth(PhotoRetouchingFragment fragment) {
        return fragment.fitWidth;
    }

    public static int getFitHeight(PhotoRetouchingFragment fragment) {
        return fragment.fitHeight;
    }

    public static CustomImageView getImageView(PhotoRetouchingFragment fragment) {
        return fragment.imageView;
    }

    public static String getImageUrl(PhotoRetouchingFragment fragment) {
        return fragment.imageUrl;
    }

    public static Context getFragmentContext(PhotoRetouchingFragment fragment) {
        return fragment.mContext;
    }

    public static View getRootView(PhotoRetouchingFragment fragment) {
        return fragment.rootView;
    }

    public static void callClearImageFilter(PhotoRetouchingFragment fragment) {
        fragment.clearImageFilter();
    }

    public static StartPointSeekBar getSeekBar(PhotoRetouchingFragment fragment) {
        return fragment.seekBar;
    }

    public static TextView getFilterValueView(PhotoRetouchingFragment fragment) {
        return fragment.filterValueView;
    }

    public static void callApplyColorFilter(PhotoRetouchingFragment fragment, int value) {
        fragment.applyColorFilter(value);
    }

    /**
     * The "imageUrl" key must match the one onCreate reads back.
     */
    public static PhotoRetouchingFragment newInstance(String url) {
        PhotoRetouchingFragment fragment = new PhotoRetouchingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Container Activity must implement this interface
    public interface FilterAdjustListener {
        void onFilterAdjustMode(boolean isAdjust);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a listener assigned before attach rather than replacing it with the host.
        if (context instanceof FilterAdjustListener && adjustListener == null) {
            adjustListener = (FilterAdjustListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        adjustListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("imageUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onResume and setFilterMode can resolve strings; it is set only once the view has
        // been inflated.
        mContext = inflater.getContext();

        return inflater.inflate(R.layout.fragment_photo_retouching, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads adjustArea, so this needs onViewCreated to have run; an adjust screen is reported
        // when the slider panel is visible.
        if(gaScreenSendFlag == true) {

            String actionName = "";
            if (adjustArea.getVisibility() == View.VISIBLE) {
                switch (filterMode) {
                    case BRIGHTNESS:
                        actionName = mContext.getString(R.string.action_101);
                        break;
                    case CONTRAST:
                        actionName = mContext.getString(R.string.action_102);
                        break;
                    case TEMPERATURE:
                        actionName = mContext.getString(R.string.action_103);
                        break;
                    case SATURATION:
                        actionName = mContext.getString(R.string.action_104);
                        break;

                }

                // page_130 is a format string that takes the action name; with mode NONE and a
                // visible panel the name stays empty.
                GlobalApplication.getmGaUtils().screenName(
                        mContext.getString(R.string.screen_130),
                        mContext.getString(R.string.page_130, actionName)
                );
            } else {
                GlobalApplication.getmGaUtils().screenName(
                        mContext.getString(R.string.screen_129),
                        mContext.getString(R.string.screen_129)
                );
            }
        }

    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Exact equality, so only a value of just HIDE_NAVIGATION or just VISIBLE refits; false
        // rescales the matrix but keeps the current pan.
        if (visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION || visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            fitImageToView(workingBitmap);
            updateImageMatrix(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        rootView.setOnSystemUiVisibilityChangeListener(this);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new RetouchingLayoutListener(this));

        imageView = view.findViewById(R.id.ivRetouching);
        // The image view can zoom up to five times its scale.
        imageView.setMAX_ZOOM(5f);
        view.findViewById(R.id.ivPreviousEffect).setOnTouchListener(createTouchListener());

        filterBtnArea = view.findViewById(R.id.clFilterBtnArea);
        brightnessIndicator = view.findViewById(R.id.ivBrightnessChanged);
        contrastIndicator = view.findViewById(R.id.ivContrastChanged);
        temperatureIndicator = view.findViewById(R.id.ivTemperatureChanged);
        saturationIndicator = view.findViewById(R.id.ivSaturationChanged);

        adjustArea = view.findViewById(R.id.llAdjustArea);
        filterNameView = view.findViewById(R.id.tvSelectedFilterName);
        filterValueView = view.findViewById(R.id.tvFilterValue);
        seekBar = view.findViewById(R.id.sbAdjustFilter);
        // Starts at 0, the neutral value for every adjustment.
        seekBar.setProgress(0.0);
        seekBar.setOnSeekBarChangeListener(createSeekListener());

        view.findViewById(R.id.ivRotate).setOnClickListener(this);
        view.findViewById(R.id.llReset).setOnClickListener(this);
        view.findViewById(R.id.llBrightness).setOnClickListener(this);
        view.findViewById(R.id.llContrast).setOnClickListener(this);
        view.findViewById(R.id.llTemperature).setOnClickListener(this);
        view.findViewById(R.id.llSaturation).setOnClickListener(this);
        view.findViewById(R.id.ivAdjustCancel).setOnClickListener(this);
        view.findViewById(R.id.ivAdjustConfirm).setOnClickListener(this);

    }

    public final View.OnTouchListener createTouchListener() {
        return new PreviousEffectTouchListener(this);
    }

    public final StartPointSeekBar.OnSeekBarValueChangeListener createSeekListener() {
        return new AdjustSeekBarListener(this);
    }

    @Override
    public void onClick(View view) {
        // The start and end calls bracket the whole switch, so every branch is measured as one
        // event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/fragments/PhotoRetouchingFragment", "onClick");
        switch (view.getId()) {
            case R.id.ivRotate:
                // Each tap adds a quarter turn, and 270 + 90 = 360 wraps to 0.
                rotation += 90f;
                if (rotation == 360f) {
                    rotation = 0f;
                }
                // true keeps the image point that was under the view centre under it after the
                // turn.
                updateImageMatrix(true);
                break;
            case R.id.llReset: {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_102), getString(R.string.action_100));
                resetImage();
            } break;
            case R.id.llBrightness: {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_102), getString(R.string.action_101));
                setFilterMode(FilterMode.BRIGHTNESS);
            } break;
            case R.id.llContrast: {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_102), getString(R.string.action_102));
                setFilterMode(FilterMode.CONTRAST);
            } break;
            case R.id.llTemperature: {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_102), getString(R.string.action_103));
                setFilterMode(FilterMode.TEMPERATURE);
            } break;
            case R.id.llSaturation: {
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_102), getString(R.string.action_104));
                setFilterMode(FilterMode.SATURATION);
            } break;
            case R.id.ivAdjustCancel: {
                // Mode is set to NONE first, so applyColorFilter ignores the 0 and takes every
                // value from the stored fields, putting back the last confirmed look.
                setFilterMode(FilterMode.NONE);
                applyColorFilter(0);
            } break;
            case R.id.ivAdjustConfirm: {

                // Slider progress is a double and is cut toward zero, e.g. 12.7 becomes 12.
                int value = (int) seekBar.getProgress();
                switch (filterMode) {
                    case BRIGHTNESS:
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_260), getString(R.string.action_101));
                        brightness = value;
                        break;
                    case CONTRAST:
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_260), getString(R.string.action_102));
                        contrast = value;
                        break;
                    case TEMPERATURE:
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_260), getString(R.string.action_103));
                        temperature = value;
                        break;
                    case SATURATION:
                        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_260), getString(R.string.action_104));
                        saturation = value;
                        break;
                }
                // The filter already on screen matches the newly stored value, so only the panels
                // and indicators need updating.
                setFilterMode(FilterMode.NONE);
            } break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/fragments/PhotoRetouchingFragment", "onClick");
    }

    /**
     * createBitmap can hand back the same object for a full-size crop; the original is recycled
     * only when a new bitmap was made, so callers must not touch it afterwards.
     */
    public final Bitmap cropBitmap(Bitmap original, int x, int y, int width, int height) {
        Bitmap result = Bitmap.createBitmap(original, x, y, width, height);
        if (result != original) {
            // Let's recycle the original bitmap so as to keep only the result
            original.recycle();
        }
        return result;
    }

    /**
     * Removes the preview filter from the view without changing any stored value.
     */
    public final void clearImageFilter() {
        imageView.clearColorFilter();
    }

    public final ColorFilter createColorFilter() {
        // Maps the stored values to the generator's inputs, e.g. contrast 90 gives 1.5,
        // temperature 110 gives 110 / 2 / 220 = 0.25 and saturation 50 gives 1.5; brightness is
        // passed as is.
        float c = contrast / 180f + 1f; // 0 ~ 2;
        float temper = temperature / 2.0f / 220.0f;
        float s = saturation / 100f + 1f; // 0 ~ 2
        return ColorFilterGenerator.adjustFilter(brightness, c, temper, s);
    }

    /**
     * Same mapping as createColorFilter, but the value for the active mode comes from the slider;
     * e.g. in CONTRAST mode value 36 gives c = 1.2 while the other three stay at their stored
     * values.
     */
    public final void applyColorFilter(int value) {
        int b = filterMode == FilterMode.BRIGHTNESS ? value : brightness;
        float c = filterMode == FilterMode.CONTRAST ? value : contrast;
        float temper = filterMode == FilterMode.TEMPERATURE ? value : temperature;
        int s = filterMode == FilterMode.SATURATION ? value : saturation;

        c = c / 180f + 1f; // 0 ~ 2;
        temper = temper / 2.0f / 220.0f;
        float sat = s / 100f + 1f; // 0 ~ 2

        imageView.setColorFilter(ColorFilterGenerator.adjustFilter(b, c, temper, sat));
    }

    /**
     * Rebuilds the displayed bitmap from sourceBitmap at the current rotation and rescales the
     * view matrix so the zoom stays the same relative to the new fit scale.
     */
    public final void updateImageMatrix(boolean currentPositionToCenter) {
        if (imageView == null) return;
        final Matrix matrix = imageView.getMatrixData();
        float[] matrixValue = new float[9];
        matrix.getValues(matrixValue);
        // Converts the view centre back to bitmap coordinates by undoing translation and scale:
        // (view centre − translate) / scale.
        float realX = (-matrixValue[2] + viewWidth / 2.0f) / matrixValue[0];
        float realY = (-matrixValue[5] + viewHeight / 2.0f) / matrixValue[4];
        // 현재 중심의 '실제' 좌표를 계산
        final Bitmap bitmap = createRotatedBitmap();
        // Without a source bitmap nothing changes, neither image nor matrix.
        if (bitmap == null) return;

        imageView.setImageBitmap(bitmap);
        // Fit scale of the new bitmap, e.g. a 1080 x 1500 view and a 3000 x 4000 bitmap give
        // min(0.36, 0.375) = 0.36.
        float tempMIN_ZOOM = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
        // Ratio of the new fit scale to the previous one; e.g. 0.36 after 0.5 gives 0.72, which
        // shrinks the current scale by the same amount.
        float zoomAdjust = tempMIN_ZOOM / imageView.getMIN_ZOOM();
        matrixValue[0] *= zoomAdjust;
        matrixValue[4] *= zoomAdjust;
        if (currentPositionToCenter) {
            // A quarter turn clockwise moves the point (x, y) to (newWidth − y, x), where newWidth
            // is the old height; the translation puts that point at the view centre, so this holds
            // only for one 90 degree step.
            matrixValue[2] = -((bitmap.getWidth() - realY) * matrixValue[0] - viewWidth / 2.0f);
            matrixValue[5] = -(realX * matrixValue[4] - viewHeight / 2.0f);
        }
        matrix.setValues(matrixValue);
        imageView.setMatrixData(matrix);
        // Stored so the next call computes its ratio against this fit scale.
        imageView.setMIN_ZOOM(tempMIN_ZOOM);
    }

    /**
     * Switches between the four adjust buttons and the slider panel, tells the host whether
     * adjusting is active and reports the screen; the image's color filter is not changed here.
     */
    public final void setFilterMode(FilterMode mode) {
        filterMode = mode;
        adjustListener.onFilterAdjustMode(filterMode != FilterMode.NONE);

        String actionName = "";
        if (filterMode == FilterMode.NONE) {
            filterBtnArea.setVisibility(View.VISIBLE);
            adjustArea.setVisibility(View.GONE);
            // Indicators reflect only confirmed values, so a cancelled change leaves them as they
            // were.
            brightnessIndicator.setVisibility(brightness == 0 ? View.INVISIBLE : View.VISIBLE);
            contrastIndicator.setVisibility(contrast == 0 ? View.INVISIBLE : View.VISIBLE);
            temperatureIndicator.setVisibility(temperature == 0 ? View.INVISIBLE : View.VISIBLE);
            saturationIndicator.setVisibility(saturation == 0 ? View.INVISIBLE : View.VISIBLE);

            actionName = mContext.getString(R.string.screen_129);

            GlobalApplication.getmGaUtils().screenName(
                    mContext.getString(R.string.screen_129),
                    actionName
            );
        } else {
            filterBtnArea.setVisibility(View.GONE);
            adjustArea.setVisibility(View.VISIBLE);
            switch (filterMode) {
                case BRIGHTNESS: {
                    actionName = mContext.getString(R.string.action_101);
                    filterNameView.setText(R.string.action_101);
                    filterValueView.setText(String.valueOf(brightness));
                    // Loads the stored value into the slider so the adjustment continues from the
                    // last confirmed one.
                    seekBar.setProgress(brightness);
                } break;
                case CONTRAST: {
                    actionName = mContext.getString(R.string.action_102);

                    filterNameView.setText(R.string.action_102);
                    filterValueView.setText(String.valueOf(contrast));
                    seekBar.setProgress(contrast);

                } break;
                case TEMPERATURE: {
                    actionName = mContext.getString(R.string.action_103);

                    filterNameView.setText(R.string.action_103);
                    filterValueView.setText(String.valueOf(temperature));
                    seekBar.setProgress(temperature);
                } break;
                case SATURATION: {
                    actionName = mContext.getString(R.string.action_104);

                    filterNameView.setText(R.string.action_104);
                    filterValueView.setText(String.valueOf(saturation));
                    seekBar.setProgress(saturation);
                } break;
            }

            GlobalApplication.getmGaUtils().screenName(
                    mContext.getString(R.string.screen_130),
                    mContext.getString(R.string.page_130 , actionName)
            );
        }
    }

    /**
     * Affects only the report sent from onResume.
     */
    public void setGaScreenSendFlag(boolean flag) {
        gaScreenSendFlag = flag;
    }

    /**
     * Returns rotation and all adjustments to 0 and refits the unrotated bitmap, keeping the
     * current translation.
     */
    public final void resetImage() {
        if (workingBitmap == null || imageView == null) return;
        rotation = 0;
        resetAdjustments();
        final Matrix matrix = imageView.getMatrixData();
        float[] matrixValue = new float[9];
        matrix.getValues(matrixValue);
        final Bitmap bitmap = createRotatedBitmap();
        // Same fit scale and zoom ratio as in updateImageMatrix, but the pan is not recentred
        // here.
        float tempMIN_ZOOM = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
        float zoomAdjust = tempMIN_ZOOM / imageView.getMIN_ZOOM();
        matrixValue[0] *= zoomAdjust;
        matrixValue[4] *= zoomAdjust;
        matrix.setValues(matrixValue);
        imageView.setMatrixData(matrix);
        imageView.setMIN_ZOOM(tempMIN_ZOOM);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Clears both the preview and the stored values; the slider is left alone because
     * setFilterMode reloads it on the next mode change.
     */
    public final void resetAdjustments() {
        imageView.clearColorFilter();
        brightness = 0;
        contrast = 0;
        temperature = 0;
        saturation = 0;

        brightnessIndicator.setVisibility(View.INVISIBLE);
        contrastIndicator.setVisibility(View.INVISIBLE);
        temperatureIndicator.setVisibility(View.INVISIBLE);
        saturationIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the export image at full resolution from the stored values only, so a slider change
     * that was never confirmed is left out; returns null without a source bitmap.
     */
    public final Bitmap createFilteredBitmap() {
        if (sourceBitmap == null) return null;
        Bitmap result = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorFilter filter = createColorFilter();
        paint.setColorFilter(filter);
        // The source is drawn through the filter onto a mutable copy of itself, then turned by the
        // current rotation so it lines up with the displayed bitmap.
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return rotate(result, rotation);
    }

    /**
     * Full-resolution copy of the source turned to the current rotation, matching what
     * updateImageMatrix and resetImage display.
     */
    public final Bitmap createRotatedBitmap() {
        if (sourceBitmap == null) return null;
        Bitmap result = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        return rotate(result, rotation);
    }

    public static Bitmap rotate(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The final true asks for filtered sampling; at 90 or 270 degrees width and height swap.
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * Width comes from the display and height from the image view, which reads 0 before layout;
     * the smaller ratio wins so the whole image fits.
     */
    public final void fitImageToView(Bitmap bitmap) {
        if (bitmap == null || imageView == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        viewWidth = dm.widthPixels;
        viewHeight = imageView.getHeight();
        final int imageWidth = bitmap.getWidth(), imageHeight = bitmap.getHeight();
        // E.g. a 1080 px display width, a 1500 px view height and a 2000 x 2000 bitmap give 0.54
        // against 0.75, so the width limits: scale 0.54 and a fitted size of 1080 x 1080.
        if (viewWidth / (float) imageWidth < viewHeight / (float) imageHeight) {
            scale = (float) viewWidth / (float) imageWidth;
            fitWidth = viewWidth;
            fitHeight = (int)(imageHeight * scale);
        } else {
            scale = (float) viewHeight / (float) imageHeight;
            fitHeight = viewHeight;
            fitWidth = (int)(imageWidth * scale);
        }
    }

    /**
     * Crops the filtered, rotated full-size bitmap to the part visible in the view, using the view
     * matrix to map the screen rectangle into bitmap pixels.
     */
    public Bitmap getImageBitmap() {
        final Matrix matrix = imageView.getMatrixData();
        float[] matrixValue = new float[9];
        matrix.getValues(matrixValue);
        float scaleX = matrixValue[0], scaleY = matrixValue[4];

        // When the image is smaller than the view the translation is positive, so these go
        // negative and are clamped to 0 in the crop below.
        float x = -matrixValue[2] / scaleX;    // screen region X of left(start of screen view)
        float y = -matrixValue[5] / scaleY;   // screen region Y of top(start of screen view)
        Bitmap filteredBitmap = createFilteredBitmap();
        // Subtracts twice a positive translation, taking the image as centred, e.g. a 1080 view,
        // translate 90 and scale 0.5 give (1080 − 180) / 0.5 = 1800, capped at the bitmap width.
        int width = Math.min((int) ((viewWidth - Math.max(0, matrixValue[2] * 2)) / scaleX), filteredBitmap.getWidth());
        int height = Math.min((int) ((viewHeight - Math.max(0, matrixValue[5] * 2)) / scaleY), filteredBitmap.getHeight());
        // cropBitmap recycles the full filtered bitmap whenever it returns a smaller one; a
        // negative height is swapped for a value computed from viewHeight / scaleY.
        return cropBitmap(filteredBitmap, (int) Math.max(0, x), (int) Math.max(0, y), width, height < 0 ? Math.max((int) (viewHeight / scaleY - Math.max(0, matrixValue[5] * 2)), filteredBitmap.getHeight()) : height);
    }

    /**
     * Captures the view as it is drawn on screen, at screen size, and encodes it with ImageUtils;
     * returns null if any step throws.
     */
    @Nullable
    public byte[] getResultDisplayImageBitmap() {
        byte[] result = null;
        try
        {
            // Destroying first makes the rebuild capture the current state instead of an older
            // cached frame.
            imageView.destroyDrawingCache();
            imageView.buildDrawingCache();
            Bitmap tempBitmap2 = imageView.getDrawingCache();
            result = ImageUtils.changeImageQuality(tempBitmap2, ImageUtils.IMAGE_CATEGORY.PHOTO_PICKING);
            // The cache bitmap is recycled right after encoding, since only the returned bytes are
            // kept.
            tempBitmap2.recycle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
