/*
 * Serves a list of saved servers from a prebuilt SQLite file, stream_vpn_n.db, which
 * copyDatabaseFromAssets copies out of the app's assets into the databases directory. Reads and
 * writes bypass SQLiteOpenHelper: executeSql, createTable and query each open the file by path on
 * first use, then share that one handle in the database field. toggleServer asks hasServer whether
 * a city is already stored, then inserts or deletes its row. getServers turns every row into a
 * ServerListModel. The file must exist before the first of these calls, so copyDatabaseFromAssets
 * has to run first.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belsalia.app.model.ServerListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ServerDatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    public SQLiteDatabase database;
    public String databasePath;
    public PreferenceStore preferences;



    public ServerDatabaseHelper(Context context) {
        super(context, "stream_vpn_n.db", null, 1);
        this.context = context;
        // Directory that holds the database file, with a trailing slash so the file name can be
        // appended directly.
        this.databasePath = context.getDatabasePath("stream_vpn_n.db").getParent() + "/";
        this.preferences = new PreferenceStore(context);
    }

    /**
     * Creates no tables; the schema arrives with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            String db_path =  this.databasePath + "stream_vpn_n.db";
            // Only checks the given handle; the opened database is not kept
            if (db == null) {
                SQLiteDatabase.openDatabase(db_path, null, 0);
            }

        }
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal
    private static String escape(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Adds the server when no row has its city and returns true; otherwise it deletes every row
     * with that city and returns false. Because city is the key, two servers in one city cannot
     * both be stored.
     */
    public Boolean toggleServer(ServerListModel serverListModel) {
        if (!hasServer(serverListModel.getServer_city())) {
            executeSql("insert into servers_db1 (sip,country_name,city,dns,ovpn,code,status) values ('" + escape(serverListModel.getServer_ip()) + "','" + escape(serverListModel.getServer_country()) + "','" + escape(serverListModel.getServer_city()) + "','" + escape(serverListModel.getServer_dns()) + "','" + escape(serverListModel.getServer_ovpn()) + "', '" + escape(serverListModel.getServer_country_code()) + "', '" + serverListModel.getStatus() + "')");
            return true;
        }
        executeSql("delete from servers_db1 where city = '" + escape(serverListModel.getServer_city()) + "'");
        return false;
    }

    /**
     * Maps each row of servers_db1 into a ServerListModel, reading columns by name; an empty table
     * gives an empty list.
     */
    public ArrayList<ServerListModel> getServers() {
        ArrayList<ServerListModel> arrayList = new ArrayList<>();
        Cursor query = query("SELECT  * FROM servers_db1");
        if (query.moveToFirst()) {
            do {
                arrayList.add(new ServerListModel(query.getString(query.getColumnIndex("sip")), query.getString(query.getColumnIndex("country_name")), query.getString(query.getColumnIndex("city")), query.getString(query.getColumnIndex("dns")), query.getString(query.getColumnIndex("ovpn")), query.getString(query.getColumnIndex("code")), query.getInt(query.getColumnIndex("status"))));
            } while (query.moveToNext());
        }
        query.close();
        return arrayList;
    }

    public void createTable(String sql) {
        String path = this.databasePath + "stream_vpn_n.db";
        if (this.database == null) {
            this.database = SQLiteDatabase.openDatabase(path, null, 0);
        }
        try {
            this.database.execSQL(sql);
            // The TableCreated flag is saved only when execSQL returns without throwing.
            this.preferences.saveBoolean("TableCreated", true);
        } catch (Exception e) {
        }
    }

    public Boolean hasServer(String city) {
        boolean found;
        Cursor query = query("SELECT  * FROM servers_db1 where city = '" + escape(city) + "'");
        // A null cursor, which comes from a failed open or query, counts as not found.
        if (query == null || query.getCount() <= 0) {
            found = false;
        } else {
            found = true;
        }
        if (query != null) {
            query.close();
        }
        return Boolean.valueOf(found);
    }

    public void executeSql(String sql) {
        String path = this.databasePath + "stream_vpn_n.db";
        if (this.database == null) {
            this.database = SQLiteDatabase.openDatabase(path, null, 0);
        }
        try {
            this.database.execSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Reuses the open handle if there is one. Returns null when opening or the query throws.
     */
    public Cursor query(String sql) {
        String path = this.databasePath + "stream_vpn_n.db";
        Cursor cursor = null;
        try {
            if (this.database == null) {
                this.database = SQLiteDatabase.openDatabase(path, null, 0);
            }
            cursor = this.database.rawQuery(sql, null);
        } catch (Exception e) {
        }
        return cursor;
    }

    /**
     * Copies the asset only when no file exists at the target path, so an existing database is
     * never replaced.
     */
    public void copyDatabaseFromAssets() throws IOException {
        if (!new File(this.databasePath + "stream_vpn_n.db").exists()) {
            // getReadableDatabase makes the helper create the databases directory and a file in
            // it, so the FileOutputStream below can open the path; the copy then overwrites that
            // file.
            getReadableDatabase();
            InputStream open = this.context.getAssets().open("stream_vpn_n.db");
            FileOutputStream fileOutputStream = new FileOutputStream(this.databasePath + "stream_vpn_n.db");
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            open.close();
        }
    }
}
