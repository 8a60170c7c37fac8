package unnamed

/** A titled block of the settings menu and its entries, in display order. */
data class SettingsSection(
    val type: Type,
    val items: List<SettingsItem>
) {
    enum class Type {
        GENERAL,
        HELP,
        /** A block without its own title, nested in a group. */
        NONE
    }
}
