/*
 * Callback whose b forwards each key and source, together with the held cacheEntity list, to
 * query.q; a does nothing.
 */
package unnamed

import java.util.ArrayList

class CacheLookupCallback(
    val query: v<Any?, v.a<Any?>>, val cacheEntity: ArrayList<Any?>): k14.c {
    override fun a() {
        return
    }

    override fun b(key: lr0, source: s76): k14.a? {
        return query.q(key, source, cacheEntity)
    }
}
