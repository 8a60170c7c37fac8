package unnamed

/**
 * Open delegate of a database, holding its schema version and identity hashes.
 */
public abstract class RoomDelegate(
    public val version: Int,
    public val identityHash: String,
    public val legacyHash: String,
) : OpenDelegateMarker {

    /**
     * Result of a schema check.
     * 
     * @property valid Whether the check passed
     * @property message Optional message describing the failure
     */
    public class ValidationResult(val valid: Boolean, val message: String?)

    /**
     * All hooks run against the connection passed in.
     */
    public abstract fun onCreate(connection: SqliteConnection)

    public abstract fun onPreMigrate(connection: SqliteConnection)

    public abstract fun onPostMigrate(connection: SqliteConnection)

    public abstract fun onOpen(connection: SqliteConnection)
    
    /**
     * Mismatches come back through ValidationResult. message may be null whether or not valid is
     * set.
     */
    public abstract fun onValidateSchema(connection: SqliteConnection): ValidationResult
  
    /**
     * Drop and create are separate, so callers choose when to rebuild the schema.
     */
    public abstract fun dropAllTables(connection: SqliteConnection)
    
    public abstract fun createAllTables(connection: SqliteConnection)
}
