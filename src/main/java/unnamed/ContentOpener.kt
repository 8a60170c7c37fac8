/*
 * Opens a file by name as a SqliteConnection; support defaults to false.
 */
package unnamed

interface ContentOpener
{
    fun open(fileName: String): SqliteConnection

    fun isSupported(): Boolean = false
}
