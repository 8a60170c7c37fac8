package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AppContactLoader implements Function1 {

    public final ContactDao contactDao;

    @Override
    public final Object invoke(Object o) {
        try {
            ContactDao contactDao = this.contactDao;
            SqliteConnection sQLite = (SqliteConnection)o;
            sQLite.getClass();
            SqliteStatement prepare = sQLite.compileStatement("SELECT * FROM AppContactDb");
            try {
                int columnIndex = CursorColumns.getColumnIndex(prepare, "");
                int columnIndex2 = CursorColumns.getColumnIndex(prepare, "firstName");
                int columnIndex3 = CursorColumns.getColumnIndex(prepare, "lastName");
                int columnIndex4 = CursorColumns.getColumnIndex(prepare, "phoneNumbers");
                int columnIndex5 = CursorColumns.getColumnIndex(prepare, "photoPath");
                int columnIndex6 = CursorColumns.getColumnIndex(prepare, "isRemoteContact");
                int columnIndex7 = CursorColumns.getColumnIndex(prepare, "canReceiveMessages");
                int columnIndex8 = CursorColumns.getColumnIndex(prepare, "isSystem");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    contactDao.converters.getClass();
                    arrayList.add(new AppContactDb(prepare.getLong(columnIndex), prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2), prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3), PhoneNumbersConverter.fromString(prepare.getText(columnIndex4)), prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5), (int)prepare.getLong(columnIndex6) != 0, (int)prepare.getLong(columnIndex7) != 0, (int)prepare.getLong(columnIndex8) != 0));
                }
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public AppContactLoader(ContactDao contactDao) {
        this.contactDao = contactDao;
    }
}
