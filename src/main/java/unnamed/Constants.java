package unnamed;

/**
 * Y/N 플래그 값 (AppConstants.YES/NO 와 같은 값).
 */
public class Constants {
    public static final String YES = "Y";
    public static final String NO = "N";
}
