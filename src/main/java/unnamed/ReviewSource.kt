package unnamed

/**
 * The type the billing repository is also bound under in Koin (ModuleInitializer2); no caller
 * reads a member of it.
 */
interface ReviewSource
