package unnamed;

/**
 * Y/N flag values of the talk data (the same values as AppConstants.YES / NO).
 */
public class MediaTypes {
    public static final String YES = "Y";
    public static final String NO = "N";
}
