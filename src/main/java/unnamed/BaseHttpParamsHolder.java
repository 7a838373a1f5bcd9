/*
 * Abstract holder whose constructor passes the yZ to QZ.notNull, labelled "HTTP parameters",
 * before keeping it in a public final field.
 */
package unnamed;

@Deprecated
public abstract class BaseHttpParamsHolder {
    public final yZ params;

    public BaseHttpParamsHolder(yZ params) {
        QZ.notNull(params, "HTTP parameters");
        this.params = (yZ) params;
    }
}
