/*
 * Holds a mutable, initially empty ArrayList of Item objects that callers modify directly.
 */
package unnamed

import java.util.ArrayList

class ItemHolder {
    val items = ArrayList<Item>()
}
