/*
 * Defines the SQLite file, the schema version and the single step table used by MyDataBase, and
 * creates that table the first time the database is opened. The column-name constants are public
 * so MyDataBase can build its queries from them.
 */
package finn.zyxh.tqgz.smartschoolbadge.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBaseHelper extends SQLiteOpenHelper {
    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "ServiceCOnn.db";//最好是.db为后缀名
    /**
     * 数据库版本号(用于升级）
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_DEVICE_USER = "table_device_list";
    /**
     * Declared INTEGER PRIMARY KEY, so SQLite fills it with the row id on insert; InsertStep never
     * supplies it.
     */
    public static final String USER_ID = "userid_id";
    public static final String DEVICE_USER = "username_device_name";
    public static final String DEVICE_MAC = "device_mac_blue";
    public static final String DEVICE_TYPE = "device_imei_type_step";
    public static final String DEVICE_STEP = "device_imei_step";
    public static final String DEVICE_DATE = "device_tdimei_date";

    public MyDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // User, MAC, type and date must be non-null, so an insert with any of them null fails; the
        // step count defaults to 0.
        db.execSQL("CREATE TABLE " + TABLE_DEVICE_USER + " (" + USER_ID + " INTEGER PRIMARY KEY," + DEVICE_USER + " TEXT NOT NUll," +
                DEVICE_MAC + " TEXT NOT NUll," + DEVICE_TYPE + " TEXT NOT NUll," + DEVICE_STEP + " INTEGER default 0," +
                DEVICE_DATE + " TEXT NOT NUll);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
