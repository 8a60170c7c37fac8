package unnamed

/** Read-only list of enum values. */
interface EnumList<E : Enum<E>> : List<E>, Marker
