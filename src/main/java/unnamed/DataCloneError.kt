package unnamed

/** Credential error of type `androidx.credentials.TYPE_DATA_CLONE_ERROR`. */
class DataCloneError : DomErrorBase("androidx.credentials.TYPE_DATA_CLONE_ERROR")
