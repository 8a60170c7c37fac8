package unnamed

class GetAllCallsCoroutine(private val source: RecentsLocalDataSourceImpl) {

    /**
     * Converts every item from getAll with CallMapper.toCallModel.
     */
    operator fun invoke() = source
        .recentsDao
        .getAll()
        .map(CallMapper::toCallModel)
}
