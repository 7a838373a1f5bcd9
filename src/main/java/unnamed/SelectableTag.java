/*
 * Holds a tag's display name, code and selection state. All three are set at construction, and
 * only the selection state has a setter.
 */
package unnamed;

public class SelectableTag {

    public String tagName;
    public String tagCode;
    public boolean selected;


    public SelectableTag(String tagName, String tagCode, boolean isSelected) {
        this.tagName = tagName;
        this.tagCode = tagCode;
        this.selected = isSelected;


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
