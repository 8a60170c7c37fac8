package unnamed

/** The part of the banner library's services that EmptyComponent stands for. */
interface ComponentFactory4
