/*
 * Builds values that pair an integer code with a list of p1 parameters and later hand both to an
 * s1 target. Each factory in the nested groups a, d and c takes one constant from its group's
 * object b and wraps it, with the given arguments, in l1.b. Calling a(target) on the result
 * forwards the stored code and list unchanged. The groups keep separate ranges: 401–411 for a,
 * 101–113 for d and 201–207 for c.
 */
package com.ironsource

interface l1 {

    /**
     * Delivers this value's contents to target; nothing is returned.
     */
    fun a(target: s1)

    class b(
        private val a: Int,
        private val b: List<p1>
    ) : l1 {

        override fun a(
            target: s1
        ) {
            // Code first, then the list; factories without parameters pass an empty list, never
            // null.
            target.a(a, b)
        }
    }

    class a {

        companion object {
            /**
             * Here a bare b names the nested constants object, not the class, which is therefore
             * written l1.b; a.a() gives code 406 with an empty list.
             */
            @JvmStatic
            fun a(): l1 = l1.b(
                b.f,
                ArrayList()
            )

            /**
             * a(true) stores 410, a(false) stores 411.
             */
            @JvmStatic
            fun a(flag: Boolean): l1 =
                l1.b(
                    if (flag) b.j else b.k,
                    ArrayList()
                )

            /**
             * Putting first and second in a List<p1> requires both to be p1; this fixed-arity
             * overload beats the vararg one for these types, giving 403.
             */
            @JvmStatic
            fun a(first: o1.j, second: o1.k): l1 =
                l1.b(
                    b.c,
                    mutableListOf(first, second)
                )

            /**
             * The spread copies params into a new list, so later writes to the caller's array do
             * not reach it; a call with no arguments picks a() above (406) instead of this 407.
             */
            @JvmStatic
            fun a(vararg params: p1): l1 =
                l1.b(
                    b.g,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun b(vararg params: p1): l1 =
                l1.b(
                    b.d,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun c(vararg params: p1): l1 =
                l1.b(
                    b.i,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun d(vararg params: p1): l1 =
                l1.b(
                    b.b,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun e(vararg params: p1): l1 =
                l1.b(
                    b.h,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun f(vararg params: p1): l1 =
                l1.b(
                    b.e,
                    mutableListOf(*params)
                )
        }

        object b {
            const val b = 401
            const val c = 403
            const val d = 404
            const val e = 405
            const val f = 406
            const val g = 407
            const val h = 408
            const val i = 409
            const val j = 410
            const val k = 411
        }
    }

    /**
     * Same pattern with codes 101–113: d.a() yields 101, and a single argument typed p1 resolves
     * to the one-parameter overload (111), not the vararg one (102).
     */
    class d {

        companion object {
            @JvmStatic
            fun a(): l1 = l1.b(
                b.b,
                ArrayList()
            )

            @JvmStatic
            fun a(vararg params: p1): l1 =
                l1.b(
                    b.c,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun a(param: o1.f): l1 =
                l1.b(
                    b.d,
                    mutableListOf(param)
                )

            @JvmStatic
            fun a(
                first: o1.j,
                second: o1.k,
                third: o1.f,
                fourth: o1.l
            ): l1 =
                l1.b(
                    b.e,
                    mutableListOf(first, second, third, fourth)
                )

            /**
             * Returns the concrete l1.b type rather than l1; the value is still code 105 with an
             * empty list.
             */
            @JvmStatic
            fun c(): l1.b =
                l1.b(
                    b.f,
                    ArrayList()
                )

            @JvmStatic
            fun a(first: o1.j, second: o1.k): l1 =
                l1.b(
                    b.g,
                    mutableListOf(first, second)
                )

            @JvmStatic
            fun b(vararg params: p1): l1 =
                l1.b(
                    b.h,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun a(param: p1): l1 =
                l1.b(
                    b.i,
                    mutableListOf(param)
                )

            @JvmStatic
            fun b(): l1 =
                l1.b(
                    b.j,
                    ArrayList()
                )

            @JvmStatic
            fun a(param: o1.k): l1 =
                l1.b(
                    b.k,
                    mutableListOf(param)
                )
        }

        object b {
            const val b = 101
            const val c = 102
            const val d = 103
            const val e = 104
            const val f = 105
            const val g = 109
            const val h = 110
            const val i = 111
            const val j = 112
            const val k = 113
        }
    }

    /**
     * Codes 201–207; by overload resolution c.a() gives 201, c.a(x) with one p1 gives 202, and
     * c.a(x, y) gives 204.
     */
    class c {

        companion object {
            @JvmStatic
            fun a(param: o1.l): l1 =
                l1.b(
                    b.h,
                    mutableListOf(param)
                )

            @JvmStatic
            fun a(vararg params: p1): l1 =
                l1.b(
                    b.e,
                    mutableListOf(*params)
                )

            @JvmStatic
            fun a(first: o1.j, second: o1.k, third: o1.f): l1 =
                l1.b(
                    b.d,
                    mutableListOf(first, second, third)
                )

            @JvmStatic
            fun a(): l1 =
                l1.b(
                    b.b,
                    ArrayList()
                )

            @JvmStatic
            fun a(param: p1): l1 =
                l1.b(
                    b.c,
                    mutableListOf(param)
                )

            @JvmStatic
            fun b(): l1 =
                l1.b(
                    b.g,
                    ArrayList()
                )
        }

        object b {
            const val b = 201
            const val c = 202
            const val d = 203
            const val e = 204
            const val f = 205
            const val g = 206
            const val h = 207
        }
    }
}
