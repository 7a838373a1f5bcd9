/*
 * A tag entry of the hot-lip personal colour list, holding a name, a code and a selected flag.
 * Only the flag has a setter, but all three fields are public and can also be written directly.
 */
package unnamed;

public class HotLipPersonalColorTagItem {
    public String tagName;
    public String tagCode;
    public boolean selected;
    public HotLipPersonalColorTagItem(String tagName, String tagCode, boolean selected) {
        this.tagName = tagName;
        this.tagCode = tagCode;
        this.selected = selected;
    }

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
