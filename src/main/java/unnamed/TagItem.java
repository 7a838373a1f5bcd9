/*
 * Holds one tag's display name, code and selection flag; only the flag has a setter, though all
 * three fields are public and can be changed directly.
 */
package unnamed;

public class TagItem {
  public String tagName;
  public String tagCode;
  public boolean selected;

  public TagItem(String tagName, String tagCode, boolean selected) {
    this.tagName = tagName;
    this.tagCode = tagCode;
    this.selected = selected;
  }

  public String getTagCode() {
    return this.tagCode;
  }

  public String getTagName() {
    return this.tagName;
  }

  public boolean isSelected() {
    return this.selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
