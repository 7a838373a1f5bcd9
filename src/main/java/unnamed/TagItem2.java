package unnamed;

public class TagItem2 {
    public String tagName;
    public String tagCode;
    /**
     * selected is the only field with a setter; name and code have getters only.
     */
    public boolean selected;
    public TagItem2(String tagName, String tagCode, boolean selected) {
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
