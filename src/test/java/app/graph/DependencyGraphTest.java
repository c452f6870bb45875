/*
 * Drives DependencyGraph's depth-first visit by hand over an edge map filled directly, checking
 * both the order produced and the refusal of a cycle.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    @Test
    public void ordersNodesAfterTheirDependenciesAndRefusesACycle() {
        DependencyGraph<String> graph = new DependencyGraph<>();
        graph.addNode("app");
        graph.graph.put("app", new ArrayList<>(Arrays.asList("ui", "net")));
        graph.graph.put("ui", new ArrayList<>(Arrays.asList("net")));
        graph.visit("app", graph.sorted, graph.visited);
        // Each node must be listed after what it depends on: net is reached through ui and listed
        // only once, and app comes last.
        assertEquals(Arrays.asList("net", "ui", "app"), graph.sorted);

        graph.graph.put("net", new ArrayList<>(Arrays.asList("app")));
        // Adding net to app closes a cycle. A fresh list and set are passed so the walk does not
        // start from the earlier visit's marks.
        assertThrows(RuntimeException.class,
                () -> graph.visit("app", new ArrayList<>(), new HashSet<>()));
    }
}
