/*
 * Runs a raw SQL query whose text is the first argument and whose remaining arguments are string
 * selection arguments, and returns every row as a list of column values. It reads through the open
 * helper's readable database and returns null when the holder has no connection.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SqlQueryExecutor implements QueryExecutor {

    @NotNull
    public final DatabaseHolder helper;

    public SqlQueryExecutor(@NotNull DatabaseHolder helper) {
        this.helper = helper;
    }

    @Override
    @Nullable
    public final Object execute(@NotNull Object... objArr) {
        // objArr must hold at least the SQL string: an empty array throws
        // ArrayIndexOutOfBoundsException, and any argument that is not a String throws
        // ClassCastException.
        Object obj = objArr[0];
        String str = (String) obj;
        // every argument after the SQL text is a selection argument
        IntRange range = RangesKt.until(1, objArr.length);
        // For three arguments the range is 1 until 3, indexes 1 and 2, and copyOfRange takes first
        // through last plus one; with only the SQL text the range is empty and the shared empty
        // list is used.
        Iterable iterable = (Iterable) (range.isEmpty() ? EmptyCollections.LIST : ArrayHelpers.asList(ArrayHelpers.copyOfRange(objArr, range.getFirst(), range.getLast() + 1)));
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (Object obj2 : iterable) {
            arrayList.add((String) obj2);
        }
        String[] selectionArgs = (String[]) arrayList.toArray(new String[0]);
        DatabaseConnection connection = this.helper.connection;
        // A missing connection yields no cursor, so the method returns null rather than an empty
        // list.
        Cursor rawQuery = connection != null ? connection.openHelper.getReadableDatabase().rawQuery(str, selectionArgs) : null;
        if (rawQuery == null) {
            return null;
        }
        // Each row becomes a list with one entry per column, in column order.
        ArrayList arrayList2 = new ArrayList<>();
        try {
        while (rawQuery.moveToNext()) {
            ArrayList row = new ArrayList<>();
            int columnCount = rawQuery.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                // Cursor types are 0 null, 1 integer, 2 float, 3 string and 4 blob. Integers are
                // read as long and floats as double, SQLite's 64-bit storage; unknown types give null.
                int type = rawQuery.getType(i);
                Object value;
                if (type != 0) {
                    if (type == 1) {
                        value = rawQuery.getLong(i);
                    } else if (type == 2) {
                        value = rawQuery.getDouble(i);
                    } else if (type == 3) {
                        value = rawQuery.getString(i);
                    } else if (type == 4) {
                        value = rawQuery.getBlob(i);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                row.add(value);
            }
            arrayList2.add(row);
        }
        } finally {
            // The cursor is closed once reading ends, including when reading a row throws.
            rawQuery.close();
        }
        // A query matching no rows returns an empty list, which callers can tell apart from the
        // null returned without a connection.
        return arrayList2;
    }
}
