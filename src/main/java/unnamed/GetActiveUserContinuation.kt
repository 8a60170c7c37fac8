/*
 * Member resolution picks UserLocalDataSourceImpl's own getActiveUser, so this suspends on that
 * member.
 */
package unnamed

private suspend fun UserLocalDataSourceImpl.getActiveUser(): Any? = this.getActiveUser()
