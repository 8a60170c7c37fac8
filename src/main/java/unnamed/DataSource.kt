/*
 * A SourceInfo that can also hand out its BaseEntry on request.
 */
package unnamed

interface DataSource : SourceInfo {

    fun getSource(): BaseEntry
}
