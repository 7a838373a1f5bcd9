/*
 * Model whose configuration is extended, after the base setup, with a converter for Uri values.
 */
package unnamed;

import io.requery.android.UriConverter;

public class UriEnabledModel extends ModelBase {

    public UriEnabledModel(ModelConfiguration configuration) {
        super(configuration);

        addConverter(new UriConverter());
    }
}
