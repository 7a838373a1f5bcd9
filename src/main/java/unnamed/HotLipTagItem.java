/*
 * Holds one weekly hot-lip tag's name, code and selection flag. Only the flag has a setter, so
 * name and code change only by writing the public fields.
 */
package unnamed;

/**
 * 위클리 핫립 태그 (이름, 코드, 선택 여부)
 */
public class HotLipTagItem {
    public String tagName;
    public String tagCode;
    public boolean selected;

    public HotLipTagItem(String tagName, String tagCode, boolean selected) {
        this.tagName = tagName;
        this.tagCode = tagCode;
        this.selected = selected;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagCode() {
        return tagCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
