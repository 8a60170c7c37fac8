package unnamed

/**
 * The messages tab's repository is the messages repository (MessagesRepositoryImpl, bound as
 * MessagesRepository): its conversations, and their deletion when the tab's delete alert is
 * confirmed.
 */
typealias MessageRepository = MessagesRepository
