/*
 * Background loop that periodically closes expired connections, and idle ones too when a positive
 * idle limit is set, until its thread is interrupted or a call throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class IdleConnectionReaper implements Runnable {
    public final ConnectionEvictor owner;
    public final ConnectionManager connectionManager;

    public IdleConnectionReaper(ConnectionEvictor owner, ConnectionManager connectionManager){
        this.owner = owner;
        this.connectionManager = connectionManager;
    }

    @Override
    public void run(){
        try{
            while(!Thread.currentThread().isInterrupted()){
                Thread.sleep(ConnectionEvictor.getSleepTimeMs(owner));
                connectionManager.closeExpiredConnections();
                // A limit of zero or less skips the idle pass.
                if(ConnectionEvictor.getMaxIdleTimeMs(owner) > 0L){
                    connectionManager.closeIdleConnections(ConnectionEvictor.getMaxIdleTimeMs(owner), TimeUnit.MILLISECONDS);
                }
            }
        } catch(Exception exception){
            ConnectionEvictor.setException(owner, exception);
        }
    }
}
