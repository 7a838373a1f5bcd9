package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 이미지 모서리를 둥글게 (반경 px)
 */
public class CornerTransform extends RoundedCorners {
    public CornerTransform(int radius) {
        super(radius);
    }
}
