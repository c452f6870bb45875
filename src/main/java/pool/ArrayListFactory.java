/*
 * Supplies a new empty ArrayList whenever a pool has none free.
 */
package pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
