package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Generated Key Reader
 */
public interface GeneratedKeyReader {

    /**
     * Generated column name(s)
     * @return generated column name
     */
    String[] generatedColumns();

    /**
     * 쿼리된 키
     *
     * @param index index
     * @param results result set
     * @throws SQLException SQL exception
     */
    void read(int index, ResultSet results) throws SQLException;
}
