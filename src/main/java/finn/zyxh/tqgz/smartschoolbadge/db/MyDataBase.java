/*
 * Stores and reads step counts in a local SQLite table, keyed by user name, Bluetooth MAC, step
 * type and date. One instance wraps MyDataBaseHelper, and every public method is synchronized.
 * Each one opens the database, runs a single query or write, and closes the database again in a
 * finally block, so calls on this instance run one at a time and none sees a connection another is
 * closing. InsertStep acts as an upsert: it looks for a row with the same four key values and
 * updates it, and inserts a new row otherwise. InsertStep reports back through the
 * InotifyDBhasChange callback, while the query methods return lists or strings directly.
 */
package finn.zyxh.tqgz.smartschoolbadge.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:数据库操作
 */
public class MyDataBase {

    private static MyDataBase myDisplacementBase;
    /**
     * 日志TAG
     */
    private static final String TAG = "MyDataBase";
    private static MyDataBaseHelper databaseHelper;

    private MyDataBase(Context context) {
        databaseHelper = new MyDataBaseHelper(context);
    }

    /**
     * The application context is passed down so the open helper does not keep the calling
     * component alive.
     */
    public static MyDataBase getInstance(Context context) {
        if (myDisplacementBase == null) {
            myDisplacementBase = new MyDataBase(context.getApplicationContext());
        }
        return myDisplacementBase;
    }

    /**
     * Callback for InsertStep: onChange receives the written StepInfo on success, and err is
     * called with no codes when the write throws.
     */
    public interface InotifyDBhasChange {
        int CODE_ERR_REPET = 0;

        void onChange(Object... info);

        void err(int... errcode);
    }

    /**
     * Releases SQLite's spare memory and closes the connection; the next getWritableDatabase or
     * getReadableDatabase call opens it again.
     */
    synchronized void closeSQLDB(SQLiteDatabase sqLiteDatabase) {
        SQLiteDatabase.releaseMemory();
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen())
            sqLiteDatabase.close();
    }

    /**
     * 插入步数
     *
     * @param info
     * @param notifyDBhasChange
     */
    public synchronized void InsertStep(StepInfo info, MyDataBase.InotifyDBhasChange notifyDBhasChange) {
        ToolsLog.LogE(TAG, "Insert用户名=" + info.getUserStr() + "蓝牙地址MAC=" + info.getMacStr() + "行走类型=" + info.getStepTypeStr() + "步数=" + info.getStepint());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        /**
         * 根据用户名、地址、行走类型、日期查询是否已有记录，有则更新，否则插入。
         */
        Cursor cursor = db.query(MyDataBaseHelper.TABLE_DEVICE_USER, new String[]{MyDataBaseHelper.USER_ID},
                MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper.DEVICE_MAC + " = ? and " + MyDataBaseHelper
                        .DEVICE_TYPE + " = ? and " + MyDataBaseHelper.DEVICE_DATE + " = ? " ,
                new String[]{info.getUserStr(), info.getMacStr(), String.valueOf(info.getStepTypeStr()),
                        info.getDateStr()}, null, null, null);

        // Stays -1 when no row matches, which selects the insert branch below; any existing row id
        // selects the update.
        int userId = -1;
        if (cursor.moveToNext()) {
            userId = cursor.getInt(cursor.getColumnIndex(MyDataBaseHelper.USER_ID));//-1为新的，否则为已经存在
        }
        cursor.close();
        /**
         * 添加分类步数数据库添加
         */
        ContentValues values = new ContentValues();
        values.put(MyDataBaseHelper.DEVICE_USER, info.getUserStr());
        values.put(MyDataBaseHelper.DEVICE_MAC, info.getMacStr());
        // The step type goes in as an integer into a TEXT column, where SQLite stores it as text,
        // so the String.valueOf comparison in the lookup above matches it.
        values.put(MyDataBaseHelper.DEVICE_TYPE, Integer.valueOf(info.getStepTypeStr()));
        values.put(MyDataBaseHelper.DEVICE_STEP, Integer.valueOf(info.getStepint()));
        values.put(MyDataBaseHelper.DEVICE_DATE, info.getDateStr());
        try {
            if (userId == -1) {
                db.insert(MyDataBaseHelper.TABLE_DEVICE_USER, null, values);
            } else {//已存在则更新
                // The update uses the same four-field filter as the lookup, so every row sharing
                // those values is overwritten, not only the one whose id was read.
                db.update(MyDataBaseHelper.TABLE_DEVICE_USER, values, MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper
                        .DEVICE_MAC + " = ? and " + MyDataBaseHelper.DEVICE_TYPE + " = ? and " + MyDataBaseHelper
                        .DEVICE_DATE + " = ? ", new String[]{info.getUserStr(), info.getMacStr(), String.valueOf(info.getStepTypeStr()),info.getDateStr()});
            }
        } catch (Exception e) {
            // On failure the caller gets err() instead of onChange, and the finally block still
            // closes the database before returning.
            notifyDBhasChange.err();
            return;
        } finally {
            closeSQLDB(db);
        }
        notifyDBhasChange.onChange(info);
    }

    /**
     * 查询
     */
    public synchronized List<String> QueryStep(String user, String MacSir) {
        // Collects the date of every row for this user and MAC, across all step types and ordered
        // by USER_ID, so one date can appear once per step type. A read error is printed and the
        // dates read so far are returned.
        List<String> stepinfolist = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(MyDataBaseHelper.TABLE_DEVICE_USER, null,
                MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper.DEVICE_MAC + " = ? "
                , new String[]{user, MacSir},
                null, null, MyDataBaseHelper.USER_ID, null);

        try {
            int StepType_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_DATE);
            while (cursor.moveToNext()) {
                String DateStr = cursor.getString(StepType_indexStr);
                stepinfolist.add(DateStr);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeSQLDB(db);
        }
        return stepinfolist;
    }

    /**
     * 查询
     *
     * @param stepInfo
     */
    public synchronized List<StepInfo> QueryListStep(StepInfo stepInfo) {
        ToolsLog.LogE(TAG, "QueryListStep用户名=" + stepInfo.getUserStr() + "蓝牙地址MAC=" + stepInfo.getMacStr() + "行走类型=" + stepInfo.getStepTypeStr() + "步数=" + stepInfo
                .getStepint());
        // Holds rows matching all four key fields in USER_ID order. InsertStep updates on a match
        // instead of inserting, so rows it writes give at most one entry here. Each result has
        // TimerStr 0 because that value is not stored.
        List<StepInfo> stepinfolist = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(MyDataBaseHelper.TABLE_DEVICE_USER, null,
                MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper.DEVICE_MAC + " = ? and " + MyDataBaseHelper
                        .DEVICE_TYPE + " = ? and " + MyDataBaseHelper.DEVICE_DATE + " = ? ",
                new String[]{stepInfo.getUserStr(), stepInfo.getMacStr(), String.valueOf(stepInfo.getStepTypeStr()),stepInfo.getDateStr()},
                null, null, MyDataBaseHelper.USER_ID, null);

        try {
            int UserStr_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_USER);
            int MacStr_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_MAC);
            int StepType_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_TYPE);
            int Step_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_STEP);
            int DateStr_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_DATE);
            while (cursor.moveToNext()) {
                String UserStr = cursor.getString(UserStr_indexStr);//用户名
                String MacStr = cursor.getString(MacStr_indexStr);//设备地址
                int StepTypeStr = cursor.getInt(StepType_indexStr);//行走类型
                int Stepint = cursor.getInt(Step_indexStr);//步数
                String DateStr = cursor.getString(DateStr_indexStr);//日期时间
                StepInfo stepInfo1 = new StepInfo(UserStr, MacStr, StepTypeStr, Stepint, DateStr, 0);
                stepinfolist.add(stepInfo1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeSQLDB(db);
        }
        return stepinfolist;
    }

    /**
     * 查询日期
     *
     * @param stepInfo
     */
    public synchronized String QueryStepDate(StepInfo stepInfo) {
        ToolsLog.LogE(TAG, "QueryStep用户名=" + stepInfo.getUserStr() + "蓝牙地址MAC=" + stepInfo.getMacStr() + "行走类型=" + stepInfo.getStepTypeStr() + "步数=" + stepInfo
                .getStepint());
        // Returns the date column of the last matching row, or the empty string when nothing
        // matches. The date is part of the filter, so a hit always equals stepInfo.getDateStr(),
        // and the result works as an existence check.
        String userid = "";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(MyDataBaseHelper.TABLE_DEVICE_USER, null,
                MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper.DEVICE_MAC + " = ? and " + MyDataBaseHelper
                        .DEVICE_TYPE + " = ? and " + MyDataBaseHelper.DEVICE_DATE + " = ? ",
                new String[]{stepInfo.getUserStr(), stepInfo.getMacStr(), String.valueOf(stepInfo.getStepTypeStr()),stepInfo.getDateStr()},
                null, null, MyDataBaseHelper.USER_ID, null);

        try {
            int StepType_indexStr = cursor.getColumnIndex(MyDataBaseHelper.DEVICE_DATE);
            while (cursor.moveToNext()) {
                userid = cursor.getString(StepType_indexStr);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeSQLDB(db);
        }
        return userid;
    }

    /**
     * 删除设备
     *
     * @param User
     */
    public synchronized void DeletDeviceList(final String User) {
        // Removes every row for this user, whatever the device; exceptions are swallowed and
        // nothing is reported back.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            db.delete(MyDataBaseHelper.TABLE_DEVICE_USER,
                    MyDataBaseHelper.DEVICE_USER + " = ? ", new String[]{User});
        } catch (Exception e) {
            return;
        } finally {
            closeSQLDB(db);
        }
    }

    /**
     * 删除设备
     *
     * @param macaddress
     */
    public synchronized void DeletDevice(final String user, final String macaddress) {
        ToolsLog.LogE(TAG, "删除" + macaddress + "设备user==" + user);
        // Removes only the rows for this user and MAC, across all step types and dates.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            db.delete(MyDataBaseHelper.TABLE_DEVICE_USER,
                    MyDataBaseHelper.DEVICE_USER + " = ? and " + MyDataBaseHelper.DEVICE_MAC + " = ? ", new String[]{user, macaddress});
        } catch (Exception e) {
            return;
        } finally {
            closeSQLDB(db);
        }
    }
}
