/*
 * Holds an exclusive file lock on a file under a given directory as long as the object lives. The
 * constructor opens the file read-write and takes a non-blocking lock through reflection. If the
 * lock fails, it cleans up and throws. The release method undoes everything in reverse order: it
 * releases the lock, closes the file and deletes it. When ClassAvailability does not report
 * java.nio.channels.FileLock, the constructor only records the file path and returns without a
 * lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

public class FileLockHolder
{

    /**
     * Set to null whenever the lock is not ours, so release will not delete a file it does not
     * own.
     */
    public File file;
    public RandomAccessFile randomAccessFile;
    /**
     * Kept as Object and used only through reflection, so no java.nio lock type is referenced
     * directly.
     */
    public Object fileLock;
    
    public FileLockHolder(File baseDir, String fileName) throws Exception
    {
        this.file = new File(baseDir, fileName);
        if(ClassAvailability.isClassAvailable("java.nio.channels.FileLock"))
        {
            boolean lockSuccess = false;
            try
            {
                randomAccessFile = new RandomAccessFile(this.file,"rw");
                Class<?> randomAccessFileClass = randomAccessFile.getClass();
                Method getChannelMethod = randomAccessFileClass.getMethod("getChannel");
                Object randomAccessChannel = getChannelMethod.invoke(randomAccessFile);
                Class<?> accessChannelClass = randomAccessChannel.getClass();
                Method tryLockMethod = accessChannelClass.getMethod("tryLock");
                // FileChannel.tryLock returns null, not an exception, when another program already
                // holds an overlapping lock. The null check below handles that case.
                fileLock = tryLockMethod.invoke(randomAccessChannel);
                lockSuccess = true;
            }
            catch (NoSuchMethodException e)
            {
            }
            catch (IllegalArgumentException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            finally
            {
                // Covers the three caught reflection errors and any exception that escapes. The
                // file is nulled before release, so cleanup closes the stream but does not delete
                // the file.
                if(!lockSuccess)
                {
                    fileLock = null;
                    file = null;
                    release();
                }
            }
            // Reached after a caught reflection error or a null result from tryLock, and turns
            // both into one exception for the caller.
            if(fileLock == null)
            {
                file = null;
                release();
                throw new Exception("Problem obtaining file lock");
            }
        }
    }
    /**
     * Every field is nulled as it is cleaned up, so a second call does nothing. A failed lock
     * release is ignored, and closing still goes ahead.
     */
    public void release()
    {
        try
        {
            if(fileLock != null)
            {
                    Class<?> randomAccessFileClass = fileLock.getClass();
                    Method getChannelMethod = randomAccessFileClass.getMethod("release");
                    getChannelMethod.invoke(fileLock);
                    fileLock = null;
            }
        }
        catch (Exception ex)
        {
        }
        if(randomAccessFile != null)
        {
            try
            {
                randomAccessFile.close();
            }
            catch (IOException e)
            {
            }
            randomAccessFile = null;
        }
        // Deletion happens only while file is still set, which means only after a successful lock,
        // or when the lock class was not available.
        if(file != null && file.exists())
        {
            file.delete();
        }
        file = null;
    }
    
    
}
