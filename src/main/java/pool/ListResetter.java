/*
 * Empties a pooled list on release; the object must be a List.
 */
package pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object object) {
        ((List) object).clear();
    }
}
