/*
 * Abstract interface of single-letter operations, most of them taking a String id, that return
 * counts, lists, vp8 or so8 values, or nothing. Only c and q declare nullable results.
 */
package unnamed

import android.annotation.SuppressLint

/**
 * Suppresses lint's UnknownNullness check, so the unannotated parameter and return types here are
 * not flagged.
 */
@SuppressLint("UnknownNullness")
interface wp8 {
    fun A(id: String): Int

    fun a(id: String)

    fun b(id: String): List<String>

    fun c(id: String): so8?

    fun d(id: String): Int

    fun e(id: String): List<androidx.work.b>

    fun f(): List<*>

    fun g(time: Long, id: String)

    fun h(): List<vp8>

    fun i(id: String): Int

    fun j(): Int

    fun k(id: String)

    fun l(time: Long, id: String): Int

    fun m(time: Long): List<vp8>

    fun n(state: so8, id: String): Int

    fun o(value: Int, id: String)

    fun p(): List<vp8>

    fun q(id: String): vp8?

    fun r(item: vp8)

    fun s(): Int

    fun t(): List<*>

    fun u(id: String): List<vp8.a>

    fun v(): wo2

    fun w(value: Int): List<vp8>

    fun x(data: androidx.work.b, id: String)

    fun y(): List<vp8>

    fun z(value: Int, id: String)
}
