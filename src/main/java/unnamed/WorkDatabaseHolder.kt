package unnamed

import androidx.work.impl.WorkDatabase

/** Обертка над [WorkDatabase] */
class WorkDatabaseHolder(val workDatabase: WorkDatabase)
