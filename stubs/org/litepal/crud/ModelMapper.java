// Stand-in for LitePal (its table mapping and SQLite access): class -> table (binary name without
// the package, lower case), field -> column (lower case), "id" -> INTEGER PRIMARY KEY AUTOINCREMENT.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ModelMapper {
    private static Helper sHelper;

    private ModelMapper() {
    }

    /** Called by LitePal.initialize; the tables are made when the database is first opened. */
    public static synchronized void open(Context context, String dbName, int version, List<String> classNames) {
        if (sHelper != null) {
            sHelper.close();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames) {
            try {
                classes.add(Class.forName(name, false, context.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
            }
        }
        sHelper = new Helper(context, dbName, version, classes);
    }

    public static synchronized SQLiteDatabase database() {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        return sHelper.getWritableDatabase();
    }

    public static String tableName(Class<?> modelClass) {
        String name = modelClass.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy, String limit) {
        Map<String, Field> fields = columns(modelClass);
        Field idField = idField(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database().query(tableName(modelClass), null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i).toLowerCase(Locale.ROOT);
                    if (column.equals("id")) {
                        long id = cursor.getLong(i);
                        if (model instanceof LitePalSupport) {
                            ((LitePalSupport) model).baseObjId = id;
                        }
                        if (idField != null) {
                            setNumber(model, idField, id);
                        }
                    } else if (fields.containsKey(column)) {
                        readColumn(cursor, i, model, fields.get(column));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + modelClass.getName(), e);
        }
        return result;
    }

    static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        String table = tableName(modelClass);
        Field idField = idField(modelClass);
        ContentValues values = new ContentValues();
        long id;
        try {
            for (Map.Entry<String, Field> entry : columns(modelClass).entrySet()) {
                putValue(values, entry.getKey(), entry.getValue().get(model));
            }
            Object idValue = idField == null ? null : idField.get(model);
            id = idValue != null ? ((Number) idValue).longValue() : model.baseObjId;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        SQLiteDatabase db = database();
        if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            model.baseObjId = id;
            return true;
        }
        if (id > 0) {
            values.put("id", id);
        }
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        model.baseObjId = rowId;
        if (idField != null) {
            try {
                setNumber(model, idField, rowId);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set the id of " + modelClass.getName(), e);
            }
        }
        return true;
    }

    /** Stored fields by lower-case column name, the id field left out. */
    private static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> map = new LinkedHashMap<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || isIdName(field.getName())) {
                    continue;
                }
                String column = field.getName().toLowerCase(Locale.ROOT);
                if (!map.containsKey(column)) {
                    field.setAccessible(true);
                    map.put(column, field);
                }
            }
        }
        return map;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && isIdName(field.getName())
                        && (type == int.class || type == long.class || type == Integer.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean isIdName(String name) {
        return name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id");
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        // Any other field type, such as java.util.Date, gives null, and columns() then leaves that
        // field out of the table. LitePal itself stores Date fields.
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static void readColumn(Cursor cursor, int i, Object model, Field field) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(i)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(model, cursor.getString(i));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(i) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(i));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(i));
        } else {
            setNumber(model, field, cursor.getLong(i));
        }
    }

    private static void setNumber(Object model, Field field, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else {
            field.set(model, value);
        }
    }

    /**
     * The no-arg constructor, else the shortest one that accepts placeholder arguments (0, false,
     * "" or null); the fields are then filled from the row.
     */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?>[] constructors = modelClass.getDeclaredConstructors();
        Arrays.sort(constructors, (a, b) -> a.getParameterCount() - b.getParameterCount());
        ReflectiveOperationException last = new NoSuchMethodException(modelClass.getName() + ".<init>");
        for (Constructor<?> constructor : constructors) {
            if (constructor.isSynthetic()) {
                continue;
            }
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = placeholder(types[i]);
            }
            try {
                constructor.setAccessible(true);
                return modelClass.cast(constructor.newInstance(args));
            } catch (ReflectiveOperationException | RuntimeException e) {
                last = e instanceof ReflectiveOperationException
                        ? (ReflectiveOperationException) e : new ReflectiveOperationException(e);
            }
        }
        throw last;
    }

    private static Object placeholder(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return false;
        } else if (type == int.class || type == Integer.class) {
            return 0;
        } else if (type == long.class || type == Long.class) {
            return 0L;
        } else if (type == float.class || type == Float.class) {
            return 0f;
        } else if (type == double.class || type == Double.class) {
            return 0d;
        } else if (type == String.class) {
            return "";
        }
        return null;
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final List<Class<?>> mClasses;

        Helper(Context context, String name, int version, List<Class<?>> classes) {
            super(context, name, null, version);
            mClasses = classes;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // On a version change this only creates tables that are missing, so a field added to a
            // model whose table already exists gets no column here, while LitePal itself alters
            // existing tables to add the new columns.
            createTables(db);
        }

        /** Creates missing tables; existing rows stay. */
        private void createTables(SQLiteDatabase db) {
            for (Class<?> modelClass : mClasses) {
                String table = tableName(modelClass);
                Map<String, Field> fields = columns(modelClass);
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                        .append(table).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Map.Entry<String, Field> entry : fields.entrySet()) {
                    sql.append(", \"").append(entry.getKey()).append("\" ")
                            .append(sqlType(entry.getValue().getType()));
                }
                db.execSQL(sql.append(')').toString());
            }
        }
    }
}
