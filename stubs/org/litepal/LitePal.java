// Stand-in for LitePal (org.litepal.LitePal): reads assets/litepal.xml, keeps the mapped tables in
// SQLite and runs the finds and deletes the app calls, every value bound as a parameter.
package org.litepal;

import android.content.Context;
import android.util.Xml;

import org.litepal.crud.ModelMapper;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    /** Reads dbname, version and the mapped classes from assets/litepal.xml. */
    public static void initialize(Context context) {
        String dbName = "litepal";
        int version = 1;
        List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                String mappingClass = parser.getAttributeValue(null, "class");
                switch (parser.getName()) {
                    case "dbname":
                        dbName = value.trim();
                        break;
                    case "version":
                        version = Integer.parseInt(value.trim());
                        break;
                    case "mapping":
                        classNames.add(mappingClass.trim());
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        ModelMapper.open(context.getApplicationContext(), dbName, version, classNames);
    }

    /** conditions[0] is the WHERE clause with '?' placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        if (conditions != null && conditions.length > 0) {
            query.whereClause = conditions[0];
            query.whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return query;
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, int id) {
        List<T> rows = ModelMapper.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelMapper.query(modelClass, null, null, "id", null);
    }

    /** Deletes the rows matching conditions (all rows when none) and returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return ModelMapper.database().delete(ModelMapper.tableName(modelClass), where, args);
    }
}
