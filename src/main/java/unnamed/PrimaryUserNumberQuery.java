/*
 * Runs the query for the user number row with isPrimary = 1 on the given SQLiteConnection and maps
 * that row to a NumberEntity, or returns null when no row matches. All column indexes are resolved
 * by name before stepping. Reading the row turns stored integers into booleans and ints, and turns
 * stored text or ints into enums through EnumConverters. The statement is closed in finally, and
 * any Throwable, checked or not, is rethrown unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class PrimaryUserNumberQuery implements Function1 {

    /**
     * Only its converters field is read, and only for a getClass call; the actual conversions go
     * through static EnumConverters methods.
     */
    public final UserNumberDao repository;

    public PrimaryUserNumberQuery(UserNumberDao userNumberDao) {
        this.repository = userNumberDao;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            UserNumberDao this$0 = this.repository;
            SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM UserNumberDb WHERE isPrimary = 1");
            try {
                // getColumnIndexOrThrow throws when a named column is absent, so a table lacking
                // any of these 22 columns fails before any row is read.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                int _columnIndexOfNumberProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberProvider");
                int _columnIndexOfActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active");
                int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                int _columnIndexOfExpirationDateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expirationDateMillis");
                int _columnIndexOfSetupDateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setupDateMillis");
                int _columnIndexOfPool = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pool");
                int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
                int _columnIndexOfPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefix");
                int _columnIndexOfVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice");
                int _columnIndexOfSms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sms");
                int _columnIndexOfMms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mms");
                int _columnIndexOfVoiceMail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceMail");
                int _columnIndexOfVoiceMailEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceMailEnabled");
                int _columnIndexOfVoiceMailGreetingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceMailGreetingId");
                int _columnIndexOfShouldVerify = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldVerify");
                int _columnIndexOfAddressType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressType");
                int _columnIndexOfTariffId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffId");
                int _columnIndexOfTariffCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffCode");
                int _columnIndexOfTariffGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffGroup");
                int _columnIndexOfIsPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPrimary");
                // Stays null when step finds no matching row.
                NumberEntity _result = null;
                // step is called only once, so only the first matching row is read and any other
                // row with isPrimary = 1 is ignored. Without an ORDER BY, SQLite decides which row
                // comes first.
                if (_stmt.step()) {
                    long _tmpId = _stmt.getLong(_columnIndexOfId);
                    String _tmpNumber = _stmt.getText(_columnIndexOfNumber);
                    String _tmpNumberProvider = _stmt.getText(_columnIndexOfNumberProvider);
                    // getClass throws NullPointerException when converters is null, and this
                    // happens before any value is converted.
                    this$0.converters.getClass();
                    // numberProvider is stored as text and mapped to ProviderType.
                    ProviderType _tmpNumberProvider_2 = EnumConverters.toProviderType(_tmpNumberProvider);
                    // Booleans are stored as integers: the long is narrowed to int and any
                    // non-zero value reads as true, so 1 or 2 gives true and 0 gives false.
                    boolean _tmpActive = ((int) _stmt.getLong(_columnIndexOfActive)) != 0;
                    // status is stored as an integer and mapped to CallStatus.
                    CallStatus _tmpStatus = EnumConverters.toCallStatus((int) _stmt.getLong(_columnIndexOfStatus));
                    long _tmpExpirationDateMillis = _stmt.getLong(_columnIndexOfExpirationDateMillis);
                    long _tmpSetupDateMillis = _stmt.getLong(_columnIndexOfSetupDateMillis);
                    boolean _tmpPool = ((int) _stmt.getLong(_columnIndexOfPool)) != 0;
                    String _tmpCountry = _stmt.getText(_columnIndexOfCountry);
                    String _tmpPrefix = _stmt.getText(_columnIndexOfPrefix);
                    boolean _tmpVoice = ((int) _stmt.getLong(_columnIndexOfVoice)) != 0;
                    boolean _tmpSms = ((int) _stmt.getLong(_columnIndexOfSms)) != 0;
                    boolean _tmpMms = ((int) _stmt.getLong(_columnIndexOfMms)) != 0;
                    boolean _tmpVoiceMail = ((int) _stmt.getLong(_columnIndexOfVoiceMail)) != 0;
                    boolean _tmpVoiceMailEnabled = ((int) _stmt.getLong(_columnIndexOfVoiceMailEnabled)) != 0;
                    // This is the only column checked with isNull, so a NULL greeting id becomes
                    // null instead of the 0 that getLong returns for NULL.
                    Long _tmpVoiceMailGreetingId = _stmt.isNull(_columnIndexOfVoiceMailGreetingId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfVoiceMailGreetingId));
                    boolean _tmpShouldVerify = ((int) _stmt.getLong(_columnIndexOfShouldVerify)) != 0;
                    // addressType is stored as text and mapped to NumberRegion.
                    NumberRegion _tmpAddressType = EnumConverters.toRegion(_stmt.getText(_columnIndexOfAddressType));
                    // tariffId and, below, tariffGroup are read as longs and narrowed to int.
                    int _tmpTariffId = (int) _stmt.getLong(_columnIndexOfTariffId);
                    String _tmpTariffCode = _stmt.getText(_columnIndexOfTariffCode);
                    int _tmpTariffGroup = (int) _stmt.getLong(_columnIndexOfTariffGroup);
                    boolean _tmpIsPrimary = ((int) _stmt.getLong(_columnIndexOfIsPrimary)) != 0;
                    // Arguments are positional, so their order must follow NumberEntity's
                    // constructor; adding a column means changing both the index list and this
                    // call.
                    _result = new NumberEntity(_tmpId, _tmpNumber, _tmpNumberProvider_2, _tmpActive, _tmpStatus, _tmpExpirationDateMillis, _tmpSetupDateMillis, _tmpPool, _tmpCountry, _tmpPrefix, _tmpVoice, _tmpSms, _tmpMms, _tmpVoiceMail, _tmpVoiceMailEnabled, _tmpVoiceMailGreetingId, _tmpShouldVerify, _tmpAddressType, _tmpTariffId, _tmpTariffCode, _tmpTariffGroup, _tmpIsPrimary);
                }
                return _result;
            } finally {
                // Runs when a row is mapped, when none is found and when mapping throws.
                _stmt.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable leave invoke unchanged, and the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
