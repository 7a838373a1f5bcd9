/*
 * Builds one path animation and one opacity animation for each mask, in lists parallel to masks,
 * so index i in every list refers to the same mask. The getters hand out these same lists rather
 * than copies.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {

    public final List<Mask> masks;

    public final List<BaseKeyframeAnimation<ShapeData, Path>> maskAnimations;
    public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

    public MaskAnimations(List<Mask> masks) {
        this.masks = masks;
        maskAnimations = new ArrayList<>(masks.size());
        opacityAnimations = new ArrayList<>(masks.size());

        // Keeps the order of masks; an empty mask list gives two empty animation lists.
        for (int i = 0; i < masks.size(); i++) {
            maskAnimations.add(masks.get(i).getMaskPath().createAnimation());
            opacityAnimations.add(masks.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskAnimations() {
        return maskAnimations;
    }

    public List<Mask> getMasks() {
        return masks;
    }


    public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        return opacityAnimations;
    }
}
