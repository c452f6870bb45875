/*
 * One-method callback that carries the chosen server's model to the listener.
 */
package app.listener;

import com.belsalia.app.model.ServerListModel;

/**
 * Told when a server is chosen from a list; the screen hosting the server lists implements it.
 */
public interface ServerSelectionListener {
    void onServerSelected(ServerListModel server);
}
