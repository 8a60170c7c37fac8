/*
 * Interface exposing a messages value and a dispatcher, plus one default instance held in its
 * companion.
 */
package unnamed

public interface CallModule : u14 {

    val messages: pi5

    val dispatcher: y14

    companion object {

        val DEFAULT_SERVICE: h65 = h65(y14.a.b)
    }
}
