/*
 * Abstract DAO base that offers a shared, immutable empty list.
 */
package app.counters;

import java.util.Collections;
import java.util.List;

public abstract class BaseTimestampDao implements EntityDao {
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }
}
