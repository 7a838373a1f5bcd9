/*
 * Registers a Glide request manager as a listener on its own lifecycle when the task runs.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

public class GlideLifecycleTask implements Runnable {

    public final RequestManager manager;

    public GlideLifecycleTask(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.lifecycle.addListener(manager);
    }
}
