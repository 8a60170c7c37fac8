/*
 * Extension that simply delegates to the data source's getFreeNumber call.
 */
package unnamed

private suspend fun SelectNumberRemoteDataSourceImpl.getFreeNumberContinuation(): Result<GetFreeNumberResponseDto> = getFreeNumber()
