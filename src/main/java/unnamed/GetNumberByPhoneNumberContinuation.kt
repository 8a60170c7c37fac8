package unnamed

class GetNumberByPhoneNumberContinuation(phoneDao: UserNumberLocalDataSourceImpl, completion: s71?) : s71(completion) {
    val dataSource = phoneDao
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // Sets the top bit of labelBits, then re-enters getNumberByPhoneNumber with a null
        // argument.
        this.labelBits = (this.labelBits or Integer.MIN_VALUE);
        return dataSource.getNumberByPhoneNumber(null, this)
    }
}
