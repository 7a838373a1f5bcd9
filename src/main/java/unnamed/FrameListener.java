/*
 * Callback that receives one preview frame as a byte array.
 */
package unnamed;

public interface FrameListener {
	void previewFrame( byte[] frameData );	
}
