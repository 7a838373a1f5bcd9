package unnamed;

/**
 * Y/N 플래그 값
 */
public class YesNo {
    public static final String YES = "Y";
    public static final String NO = "N";
}
