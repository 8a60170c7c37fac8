package unnamed

/** Fragment-result key of the number-bought alert of number selection. */
object CongratsBoughtNumberRequestKey : ScreenKey<Unit>("CongratsBoughtNumberRequestKey")

/** The same key under the name the v2 number selection uses. */
typealias CongratsBoughtNumberResult = CongratsBoughtNumberRequestKey
