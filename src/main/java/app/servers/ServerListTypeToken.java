/*
 * Captures the generic type List<ServerListModel> for Gson; the fragment argument is ignored.
 */
package app.servers;

import app.reflect.TypeCapture;

import com.belsalia.app.model.ServerListModel;

import java.util.List;

public class ServerListTypeToken extends TypeCapture<List<ServerListModel>> {
    public ServerListTypeToken(ServerListFragment fragment) {
    }
}
