/*
 * Holds the editing settings for one short clip: trim start and end, duration, input URI and path,
 * mute, rotation, filter index and output location. Output files are tracked as a stack:
 * getOutputPath pushes a path, getLastOutputPath reads the newest one and removeLastOutputPath
 * pops it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class ShortClipInfo {
    /**
     * -1 marks a bound that has not been set.
     */
    public long startTimeMs = -1, endTimeMs = -1;
    public long durationMSec = 0;
    public Uri inputUri = null;
    public String inputPath = null;
    public String outputDir = null;
    public ArrayList<String> inputPaths = new ArrayList<>();
    public ArrayList<String> outputPaths = new ArrayList<>();

    public boolean mute = false;
    /**
     * Rotation in degrees. Starting from 0, 90, 180 or 270, the no-argument setRotate keeps it
     * within those values, while setRotate(int) stores any value.
     */
    public int rotate = 0;

    public int glFilterIdx = 0;

    public long getDurationMSec() {
        return durationMSec;
    }

    public void setDurationMSec(long durationMSec) {
        this.durationMSec = durationMSec;
    }

    public long getStartTimeMSec() {
        return this.startTimeMs;
    }
    public long getEndTimeMSec() {
        return this.endTimeMs;
    }

    public  void setInputPath(String inputPath) {
        this.inputPath = inputPath;
        NetworkLog.d("inputPath : " + this.inputPath);
    }

    public String getInputPath() {
        return this.inputPath;
    }

    /**
     * The URI is always stored, but inputPath changes only when MediaUtils.getPath resolves it;
     * otherwise the previous path stays.
     */
    public void setInputUri(Context context, Uri uri) {
        inputUri = uri;
        String path = MediaUtils.getPath(context, inputUri);
        if(path != null) {
            setInputPath(path);
        }
    }

    public int getGlFilterIdx() {
        return glFilterIdx;
    }

    public void setGlFilterIdx(int glFilterIdx) {
        this.glFilterIdx = glFilterIdx;
    }

    public void setStartTimeMs(long startTimeMsec) {
        this.startTimeMs = startTimeMsec;
    }
    public void setEndTimeMs(long endTimeMsec) {
        this.endTimeMs = endTimeMsec;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return this.mute;
    }

    public int getRotate() { return this.rotate; }
    public void setRotate(int rotate) { this.rotate = rotate; }
    /**
     * Steps by 90 and wraps, so 270 becomes 360 and then 0.
     */
    public int setRotate() {
        this.rotate += 90;
        this.rotate %= 360;
        return this.rotate;
    }

    public final void addOutputPath(String outputPath) {
        outputPaths.add(outputPath);
    }

    public boolean removeLastOutputPath() {
        if(outputPaths == null || outputPaths.size() <= 0)  return  false;
        outputPaths.remove(outputPaths.size() -1);
        return  true;

    }
    public String getLastOutputPath() {
        if(outputPaths != null && outputPaths.size() > 0)
            return outputPaths.get(outputPaths.size() - 1);

        return null;
    }

    /**
     * Lazily resolves and caches a ColorTailor folder under the public Movies directory. If the
     * folder is missing and cannot be created, null is returned and nothing is cached, so the next
     * call tries again.
     */
    public String getOutputDir() {
        if(outputDir != null) return outputDir;

        File exDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File myFile = new File(exDir, "ColorTailor");

        if(!myFile.exists() && !myFile.mkdirs())
            return null;

        outputDir = myFile.getAbsolutePath();
        return outputDir;
    }

    public void setOutputDir(String dir) {
        this.outputDir = dir;
    }

    /**
     * Every call returns the same file name and also pushes it, so two calls leave two identical
     * entries on the stack.
     */
    public String getOutputPath() {
        String dir = getOutputDir();
        if(dir == null) return null;
        String outputPath = dir + "/CT_shortclip_edit_temp.mp4";
        NetworkLog.d("outputPath : " + outputPath);
        addOutputPath(outputPath);

        return outputPath;
    }
}
