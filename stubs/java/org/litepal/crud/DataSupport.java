// Stand-in for LitePal's DataSupport (library not served): a small ORM on SQLite. Each model class has
// a table of its own name in "litepal.db", with an "id" key and one column per non-static,
// non-transient field (String, primitives and their boxes, Date) found by reflection. save() inserts
// (or updates its row while that still exists), findFirst() reads the first row back, deleteAll() deletes rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

/**
 * Tables here are built from each model's fields on first use, through CREATE TABLE IF NOT EXISTS
 * in a file fixed as litepal.db at version 1 with empty onCreate and onUpgrade, so a field added
 * to a model after its table exists never gets a column; LitePal itself takes the database name,
 * version and mapped classes from litepal.xml and alters the tables when that version is raised.
 */
public class DataSupport {

    private static final String ID = "id";
    private static DbHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();

    /** Row id once saved or read back; 0 before. */
    private long baseObjId;

    public boolean save() {
        synchronized (DataSupport.class) {
            return saveLocked();
        }
    }

    private boolean saveLocked() {
        try {
            SQLiteDatabase db = table(getClass());
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            boolean updated = baseObjId > 0 && db.update(tableName(getClass()), values, ID + " = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0;
            if (!updated) {
                long id = db.insert(tableName(getClass()), null, values);
                if (id == -1) {
                    return false;
                }
                baseObjId = id;
                Field idField = idField(getClass());
                if (idField != null) {
                    setNumber(idField, this, id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static synchronized <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, ID + " ASC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            ((DataSupport) model).baseObjId = id;
            Field idField = idField(modelClass);
            if (idField != null) {
                setNumber(idField, model, id);
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    readValue(cursor, index, field, model);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
    }

    /** conditions: none (every row) or a where clause followed by its arguments. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(tableName(modelClass), null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return db.delete(tableName(modelClass), conditions[0], args);
    }

    // ---- mapping ----

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static boolean mappable(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Date.class
                || Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class;
    }

    /** The model's columns: mappable instance fields up to DataSupport, without the id field. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || !mappable(field.getType()) || ID.equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && ID.equalsIgnoreCase(field.getName())
                        && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String || value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == String.class) {
            field.set(model, cursor.getString(index));
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            field.set(model, s.isEmpty() ? '\0' : s.charAt(0));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(model, cursor.getLong(index) != 0);
        } else if (t == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else if (t == float.class || t == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            setNumber(field, model, cursor.getLong(index));
        }
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(model, (int) value);
        } else if (t == short.class || t == Short.class) {
            field.set(model, (short) value);
        } else if (t == byte.class || t == Byte.class) {
            field.set(model, (byte) value);
        } else {
            field.set(model, value);
        }
    }

    // ---- database ----

    private static SQLiteDatabase table(Class<?> modelClass) {
        Context context = LitePal.getContext();
        if (sHelper == null || sHelper.context != context) {
            sHelper = new DbHelper(context);
            sCreatedTables.clear();
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String table = tableName(modelClass);
        if (!sCreatedTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            sCreatedTables.add(table);
        }
        return db;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        final Context context;

        DbHelper(Context context) {
            super(context, "litepal.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
