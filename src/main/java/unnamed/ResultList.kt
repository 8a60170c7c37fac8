/*
 * Holds, as a read-only property, the Entry list it was built with.
 */
package unnamed

class ResultList {
    val items: List<Entry>
    constructor(items: List<Entry>) {
        this.items = items
    }
}
