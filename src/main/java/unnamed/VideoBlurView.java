/*
 * Surface view that plays video from a MediaPlayer through a VideoRenderer, with a tone-curve
 * filter and a rotation. The view holds one player at a time: initMediaPlayer and setMediaPlayer
 * release the old one and pass the new one to the renderer. A reported video size triggers a
 * layout request, and each measure pass runs adjustLayout to size the ConstraintLayout params so
 * the rotated video fits the parent. setVideoURI must run before start, and after onPause the
 * player is gone, so a new one must be set before playback.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.shorclip.composer.Rotation;

import java.io.IOException;

public class VideoBlurView extends GLSurfaceView implements MediaPlayer.OnVideoSizeChangedListener {
	public static final String TAG = "fC";
	public float videoAspect = 1.f;
	public MediaPlayer mediaPlayer;
	public final VideoRenderer renderer;


	public int rotation = 0;

	public Context context  = null;

	private void setGlFilter(final GlFilter filter) {
		renderer.setFilter(filter);
	}

	public int getCurrentPosition() {
		if(mediaPlayer != null){
			return mediaPlayer.getCurrentPosition();
		}
		// -1 means there is no player to ask.
		return  -1;
	}

	public boolean isPlaying(){
		if(mediaPlayer != null){
			return mediaPlayer.isPlaying();
		}
		return false;
	}


	public final void initMediaPlayer(){
		// The old player is released first so only one native player is held.
		if (mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnVideoSizeChangedListener(this);
		renderer.setMediaPlayer(mediaPlayer);
	}

	public VideoBlurView(final Context context) {
		this(context, null);
	}

	public VideoBlurView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// GLSurfaceView needs the context factory and config chooser set before setRenderer, which
		// also starts the render thread.
		setEGLContextFactory(new FixedPoolExecutor());
		setEGLConfigChooser(new EglConfigChooser(false));
		renderer = new VideoRenderer(this);
		setRenderer(this.renderer);
		initMediaPlayer();
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int viewWidth = getMeasuredWidth();
		int viewHeight = getMeasuredHeight();

		NetworkLog.d(TAG, "onMeasure viewWidth = " + viewWidth +
				" viewHeight = " + viewHeight);

		setMeasuredDimension(viewWidth, viewHeight);
		// The layout params are recomputed from the stored rotation on every measure pass.
		adjustLayout(rotation);
	}

	@Override
	public void onPause() {
		super.onPause();
		if(this.renderer != null)
			this.renderer.onPause();
		if(mediaPlayer != null)
			mediaPlayer.release();
		// With the player null, the playback methods return early until a new player is set.
		mediaPlayer = null;
	}


	@Override
	public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
		// The callback width divided by the player's own video width; when the two match the ratio
		// is 1.
		final float pixelRatio = (float)width/mp.getVideoWidth();
		NetworkLog.e(TAG, "width = " + width + " height = " + height +
				" pixelWidthHeightRatio = " + pixelRatio);
		// For example 1920 by 1080 with a ratio of 1 gives an aspect of about 1.78.
		videoAspect = ((float) width / height) * pixelRatio;
		NetworkLog.d(TAG, "videoAspect = " + videoAspect);
		requestLayout();
	}

	public VideoBlurView setMediaPlayer(MediaPlayer ins) {
		if(mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = ins;
		// The argument must not be null; registering this view means its size changes reach
		// onVideoSizeChanged.
		mediaPlayer.setOnVideoSizeChangedListener(this);
		renderer.setMediaPlayer(mediaPlayer);
		return this;
	}


	public void setVideoRotation(int rotationValue){
		Rotation _rotation = Rotation.NORMAL;
		this.rotation = rotationValue;
		// Any value other than 90, 180 or 270 leaves NORMAL for the renderer, yet the raw value is
		// still stored and used by adjustLayout.
		switch (this.rotation) {
			case 90:
				_rotation = Rotation.ROTATION_90;
				break;
			case 180:
				_rotation = Rotation.ROTATION_180;
				break;
			case 270:
				_rotation = Rotation.ROTATION_270;
				break;
		}
		this.renderer.setRotation(_rotation);
		requestLayout();
	}


	public int setVideoURI(Uri video) {
		// Stays -1 when there is no player or when setDataSource or prepare throws an IOException.
		int duration = -1;
		NetworkLog.d("VideoBlurView : setVideoURI( )");
		try {
			if (mediaPlayer != null) {
				NetworkLog.d("VideoBlurView : setVideoURI() : setDataSource");
				mediaPlayer.setDataSource(this.context, Uri.parse(String.valueOf(video)));
				// prepare blocks until the source is ready, so the duration read next is valid.
				mediaPlayer.prepare();
				duration = mediaPlayer.getDuration();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return duration;
	}

	public void setGlFilteridx(int itemidx) {
		final ToneCurveFilter filter = new ToneCurveFilter(itemidx);
		setGlFilter(filter);
	}

	public void setMute(boolean mute){
		if(mediaPlayer == null)
			return;
		if(mute)
			mediaPlayer.setVolume(0, 0);
		else
			mediaPlayer.setVolume(1, 1);
	}

	public boolean start() {
		NetworkLog.d("VideoBlurView : start( )");

		if(mediaPlayer != null) {
			mediaPlayer.start();
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	public boolean pause() {
		NetworkLog.d("VideoBlurView : pause( )");
		if(mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			return mediaPlayer.isPlaying();
		}
		return false;
	}
	public boolean stop() {
		NetworkLog.d("VideoBlurView : stop( )");
		if(mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	public void seekTo(int msec) {
		if(mediaPlayer != null)
			mediaPlayer.seekTo(msec);
	}

	// Fits the view inside its parent while keeping the video's aspect ratio
	public final void adjustLayout(int rotation) {
		if (mediaPlayer == null)
			return;
		// The cast requires the parent to give ConstraintLayout params.
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
		int width = mediaPlayer.getVideoWidth();
		int height = mediaPlayer.getVideoHeight();

		// A quarter turn swaps the video's width and height before fitting.
		if(rotation == 90 || rotation == 270) {
			width = mediaPlayer.getVideoHeight();
			height = mediaPlayer.getVideoWidth();
		}

		int screenWidth = 0;
		int screenHeight = 0;

		// Parent sizes are only read when params exist, and a zero size falls back to the display
		// size.
		if (params != null) {
			screenWidth = ((ViewGroup)getParent()).getWidth();
			screenHeight = ((ViewGroup)getParent()).getHeight();
		}

		if (screenWidth == 0) {
			screenWidth = MediaUtils.getDiplayWidth();
		}
		if (screenHeight == 0) {
			screenHeight = getResources().getDisplayMetrics().heightPixels;
		}

		NetworkLog.d("videoPrepared() videosize: " +width + " / " + height) ;
		NetworkLog.d("videoPrepared() screensize: " + screenWidth + " / " + screenHeight) ;

		// Landscape fills the width: a 1920 by 1080 video in a 1080 wide parent gets 1080 by 607;
		// square or portrait fills the height.
		if (height < width) {
			params.width = screenWidth;
			params.height = (int)(screenWidth * ((float)height / (float)width));
		}
		else {
			params.height = screenHeight;
			params.width = (int)(screenHeight * ((float)width / (float)height));
		}

		// For example a 1000 by 1000 video in an 800 by 1200 parent first gets 1200 by 1200, then
		// the smaller ratio, 800/1200, shrinks it to 800 by 800.
		if (params.height > screenHeight || params.width > screenWidth) {
			float ratio = Math.min((float)screenHeight/(float)params.height, (float)screenWidth/(float)params.width);
			// The compound assignment truncates the scaled size to an int.
			params.width *= ratio;
			params.height *= ratio;
		}

		// Pinning all four sides to the parent centers the view inside it.
		params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
		params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
		params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
		params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

		setLayoutParams(params);
		NetworkLog.e("videoPrepared() layout size: " + params.width + " / " + params.height) ;
	}
}
