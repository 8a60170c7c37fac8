package unnamed

/**
 * What a view model's launchAction hands on: plain text, an audio file, or a link to open.
 */
enum class TextType {
    TEXT,
    AUDIO,
    LINK_URL
}
