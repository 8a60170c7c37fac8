package unnamed

/**
 * Stores a list of strings in one text column, joined with ';' (read back with
 * SemicolonListUtils.splitBySemicolon).
 */
class JsonListConverter {

    companion object {
        fun joinWithSemicolon(list: List<String>): String = SemicolonListUtils.joinWithSemicolon(list)
    }
}
