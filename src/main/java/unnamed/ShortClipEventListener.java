package unnamed;

import com.alvobex.colortailor.module.network.gson.Media;

/**
 * 미디어 썸네일의 삭제(클릭) 이벤트
 */
public interface ShortClipEventListener {
    void onClick(Media media);
}
