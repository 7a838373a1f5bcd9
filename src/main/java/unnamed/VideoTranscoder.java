/*
 * Re-encodes one video track. Extractor samples feed a decoder that renders to a GL surface, and
 * the renderer draws each frame with filter, rotation, size, fill and flip settings onto the
 * encoder's input surface. Encoded output is written to the muxer. configure must run first;
 * transcode is then called repeatedly and returns whether any step made progress. isEncoderDone
 * reports when the encoder has emitted end of stream, and release frees the codecs and GL objects.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Size;

import com.alvobex.shorclip.composer.FillMode;
import com.alvobex.shorclip.composer.MuxRender;
import com.alvobex.shorclip.composer.Rotation;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoTranscoder {
    public final MediaExtractor extractor;
    public final MuxRender muxer;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public final int trackIndex;
    public final MediaFormat inputFormat;
    /**
     * Extractor sample times are divided by this before queueing; with 2, a sample at 1,000,000 µs
     * is queued at 500,000 µs.
     */
    public final int timeDivisor;

    public MediaCodec decoder;
    public MediaCodec encoder;
    public EglCore inputSurfaceHolder;
    public GlFrameRenderer renderer;
    public MediaFormat outputFormat;

    /**
     * Tracked so release stops only codecs that were started.
     */
    public boolean decoderStarted;
    public boolean encoderStarted;

    /**
     * Set once the encoder emits end of stream; it ends drainEncoder and is returned by
     * isEncoderDone.
     */
    public boolean encoderOutputDone;

    /**
     * encoderInputEos is set after decoder end of stream has been signalled to the encoder and
     * stops drainDecoder; decoderInputEos is set once the end marker is queued to the decoder and
     * stops feedDecoder.
     */
    public boolean encoderInputEos;
    public boolean decoderInputEos;

    public ByteBuffer[] decoderInputBuffers;
    public ByteBuffer[] encoderOutputBuffers;
    /**
     * Presentation time in microseconds of the last sample written to the muxer.
     */
    public long lastPresentationTimeUs;

    public VideoTranscoder(MediaExtractor extractor, int trackIndex,
                           MediaFormat inputFormat, MuxRender muxer, int timeDivisor) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.inputFormat = inputFormat;
        this.muxer = muxer;

        this.timeDivisor = timeDivisor;
    }

    /**
     * Order matters here. The encoder is created and its input surface wrapped and made current
     * before the renderer is built and configured, and the decoder is configured last to output
     * onto the renderer's surface. bFilp sets the vertical flip and bFlipH the horizontal one.
     */
    public void configure(GlFilter filter, Rotation mRotation, Size mSize, Size mViewSize, FillMode mFillMode, ComposeListener customTransform, boolean bFilp, boolean bFlipH) {
        extractor.selectTrack(trackIndex);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            encoder = MediaUtils.configEncoder(inputFormat);
        } else {
            try {
                encoder = MediaCodec.createEncoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            } catch (IOException e) {
                e.printStackTrace();
            }

            encoder.configure(inputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }

        inputSurfaceHolder = new EglCore(encoder.createInputSurface());
        inputSurfaceHolder.makeCurrent();
        encoder.start();
        encoderStarted = true;
        encoderOutputBuffers = encoder.getOutputBuffers();

        MediaFormat decoderInputFormat = extractor.getTrackFormat(trackIndex);
        if (decoderInputFormat.containsKey("rotation-degrees")) {
            // rotation is applied by the renderer instead of the decoder
            decoderInputFormat.setInteger("rotation-degrees", 0);
        }

        renderer = new GlFrameRenderer(filter);
        renderer.setRotation(mRotation);
        renderer.setFrameSize(mSize);
        renderer.setViewSize(mViewSize);
        renderer.setFillMode(mFillMode);
        renderer.setCustomTransform(customTransform);
        renderer.setFlipHorizontal(bFlipH);
        renderer.setFlipVertical(bFilp);
        renderer.configure();

        // If MediaUtils.configDecoder returns null, a decoder is created by MIME type and pointed
        // at the renderer's surface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decoder = MediaUtils.configDecoder(decoderInputFormat, renderer.getSurface());
            if (decoder == null) {
                try {
                    decoder = MediaCodec.createDecoderByType(decoderInputFormat.getString(MediaFormat.KEY_MIME));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                decoder.configure(decoderInputFormat, renderer.getSurface(), null, 0);
            }
        } else {
            try {
                decoder = MediaCodec.createDecoderByType(decoderInputFormat.getString(MediaFormat.KEY_MIME));
            } catch (IOException e) {
                e.printStackTrace();
            }
            decoder.configure(decoderInputFormat, renderer.getSurface(), null, 0);
        }

        decoder.start();
        decoderStarted = true;
        // These legacy buffer arrays are indexed by the buffer index the codec returns.
        decoderInputBuffers = decoder.getInputBuffers();
    }

    /**
     * Works from the output end back to the input: drain the encoder, then the decoder, then feed
     * the decoder. Encoder draining and feeding loop until they report NONE. Decoder draining
     * repeats only while it asks for an immediate retry, so at most one decoded frame is drawn per
     * call.
     */
    public boolean transcode() {
        boolean busy = false;

        int v;
        while (drainEncoder() != DRAIN_STATE_NONE) busy = true;
        do {
            v = drainDecoder();
            if (v != DRAIN_STATE_NONE) busy = true;
        } while (v == DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY);
        while (feedDecoder() != DRAIN_STATE_NONE) busy = true;

        return busy;
    }

    /**
     * The renderer and EGL holder are freed first, then the decoder and encoder. Each is set to
     * null, so a second call does nothing.
     */
    public void release() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }

        if (inputSurfaceHolder != null) {
            inputSurfaceHolder.release();
            inputSurfaceHolder = null;
        }

        if (decoder != null) {
            decoder.reset();
            if (decoderStarted) decoder.stop();
            decoder.release();
            decoder = null;
        }

        if (encoder != null) {
            encoder.reset();
            if (encoderStarted) encoder.stop();
            encoder.release();
            encoder = null;
        }
    }

    public boolean isEncoderDone() {
        return encoderOutputDone;
    }

    public long getPresentationTimeUs() {
        return lastPresentationTimeUs;
    }

    /**
     * NONE means nothing can be done now. SHOULD_RETRY_IMMEDIATELY means a format, buffer or
     * config event was handled and another call may succeed. CONSUMED means a buffer was
     * processed.
     */
    static final int DRAIN_STATE_NONE = 0;
    static final int DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY = 1;
    static final int DRAIN_STATE_CONSUMED = 2;

    public final int drainEncoder() {
        if (encoderOutputDone) return DRAIN_STATE_NONE;

        // A timeout of 0 polls without blocking.
        int result = encoder.dequeueOutputBuffer(bufferInfo, 0);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;
            // The first format change passes the video format to the muxer; a second one throws. A
            // data buffer arriving before any format change throws below.
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (outputFormat != null) {
                    throw new RuntimeException("Video output format changed twice.");
                }
                outputFormat = encoder.getOutputFormat();
                muxer.setOutputFormat(MuxRender.SampleType.VIDEO, outputFormat);
                muxer.onSetOutputFormat();
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                encoderOutputBuffers = encoder.getOutputBuffers();
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        if (outputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        // On end of stream the size, offset and time are zeroed but the flags are kept, so the
        // final muxer write carries the flag with no data.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            encoderOutputDone = true;
            bufferInfo.set(0, 0, 0, bufferInfo.flags);
        }

        // Codec config buffers are released without being written to the muxer.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            encoder.releaseOutputBuffer(result, false);
            return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        muxer.writeSampleData(MuxRender.SampleType.VIDEO, encoderOutputBuffers[result], bufferInfo);
        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
        encoder.releaseOutputBuffer(result, false);
        return DRAIN_STATE_CONSUMED;
    }

    public final int drainDecoder() {
        if (encoderInputEos) return DRAIN_STATE_NONE;

        int result = decoder.dequeueOutputBuffer(bufferInfo, 0);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        // Decoder end of stream is passed on through signalEndOfInputStream, because the encoder
        // takes input from a surface. The size is zeroed so the end marker is not rendered.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            encoder.signalEndOfInputStream();
            encoderInputEos = true;
            bufferInfo.size = 0;
        }

        boolean doRender = (bufferInfo.size > 0);

        // Releasing with render true sends the frame to the renderer's surface. The renderer then
        // draws it onto the encoder surface, stamped in nanoseconds (µs × 1000), before
        // swapBuffers submits it.
        decoder.releaseOutputBuffer(result, doRender);
        if (doRender) {
            renderer.updateFrame();
            renderer.drawFrame();
            inputSurfaceHolder.setPresentationTime(bufferInfo.presentationTimeUs * 1000);
            inputSurfaceHolder.swapBuffers();
        }

        return DRAIN_STATE_CONSUMED;
    }

    public final int feedDecoder() {
        if (decoderInputEos) return DRAIN_STATE_NONE;

        // If the next sample belongs to another track, nothing is fed and the extractor is not
        // advanced. A negative index means the extractor has no more samples.
        int sampleTrackIndex = extractor.getSampleTrackIndex();
        if (sampleTrackIndex >= 0 && sampleTrackIndex != trackIndex) {
            return DRAIN_STATE_NONE;
        }

        int result = decoder.dequeueInputBuffer(0);
        if (result < 0) return DRAIN_STATE_NONE;

        // Once the extractor runs out, an empty end-of-stream buffer is queued.
        if (sampleTrackIndex < 0) {
            decoderInputEos = true;
            decoder.queueInputBuffer(result, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return DRAIN_STATE_NONE;
        }

        int sampleSize = extractor.readSampleData(decoderInputBuffers[result], 0);
        // Sync samples are passed to the decoder flagged as key frames.
        boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        decoder.queueInputBuffer(result, 0, sampleSize, extractor.getSampleTime() / timeDivisor, isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        extractor.advance();

        return DRAIN_STATE_CONSUMED;
    }
}
