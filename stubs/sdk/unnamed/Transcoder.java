// Stand-in for the transcoder engine's task holder (the engine itself, MediaCodec + GL, can't run off a device).
package unnamed;

public class Transcoder {
    public interface Task {
        void cancel();

        void shutdown();
    }

    public Task task;
    public int count;
}
