/*
 * Orders nodes so that each comes after everything it depends on, using a map from each node to
 * its dependency list and a depth-first walk that detects cycles. The sorted and visited fields
 * can be passed into visit as the shared output list and in-progress set.
 */
package app.graph;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T> {
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10);
    /**
     * A null value means the node has no dependencies, and visit then skips its loop.
     */
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    public void addNode(T node) {
        boolean exists = graph.indexOfKey(node) >= 0;
        if (!exists) {
            graph.put(node, null);
        }
    }

    // Depth-first visit: a node is added to the list only after all of its dependencies.
    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        // A node already emitted is finished, so reaching it again through another path is not a
        // cycle.
        if (sorted.contains(node)) {
            return;
        }

        // visited holds only the nodes on the current recursion path, so meeting one again means a
        // dependency chain leads back to itself.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visited.add(node);

        ArrayList<T> dependencies = graph.get(node);
        if (dependencies != null) {
            final int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                T dependency = dependencies.get(i);
                visit(dependency, sorted, visited);
            }
        }

        // Removing the node before emitting it keeps visited equal to the current path; with A
        // depending on B, B is emitted first, then A.
        visited.remove(node);
        sorted.add(node);
    }
}
