/*
 * Derives an int cache id from a bucket and a file by taking the hashCode of the MD5 of a
 * formatted key.
 */
package unnamed;

public class HashIdGenerator implements CacheKeys.CacheKeyGenerator {

    @Override
    public int generateId(String bucket, String file, boolean isBinary) {
        if (isBinary) {
            // For example, bucket "a" and file "b" give "apb@dir" here and "apb" for the
            // non-binary key.
            String binaryKey = StringUtils.formatString("%sp%s@dir", bucket, file);
            return StringUtils.md5(binaryKey).hashCode();
        } else {
            String objectKey = StringUtils.formatString("%sp%s", bucket, file);
            return StringUtils.md5(objectKey).hashCode();
        }
    }

    @Override
    public int transOldId(int originId, String bucket, String file, boolean isBinary) {
        // The original id is not consulted. The id is recomputed from the key parts, so it equals
        // the generateId result.
        return generateId(bucket, file, isBinary);
    }
}
