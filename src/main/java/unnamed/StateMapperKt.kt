package unnamed

internal fun mapState(state: ResultState): Result4 {
    return when (state) {
        is ResultState.Empty -> Result4.Idle
        is ResultState.Failure -> Result4.Failure(state.throwable)
        is ResultState.Success -> {
            // A success with no numbers maps to Loading; any non-empty list maps to Pending.
            if (state.numbers.isEmpty()) Result4.Loading
            else (Result4.Pending)
        }
    }
}
