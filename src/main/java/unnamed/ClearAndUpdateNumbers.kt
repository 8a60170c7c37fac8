package unnamed

import java.util.ArrayList

// Transaction body of UserNumberDao_Impl.clearAndUpdateNumbers, delegating to UserNumberDao.clearAndUpdateNumbers
fun clearAndUpdateNumbersBlock(
    dao: UserNumberDaoImpl,
    numbers: ArrayList<AppNumberUi>,
): suspend () -> Unit = {
    UserNumberDao.clearAndUpdateNumbers(dao, numbers)
}
