package unnamed

import com.sollebex.lib.banner.utils.LoggerImpl

/** Where the banner config comes from: ConfigLoadJob reads it from the config URL and logs here. */
class ConfigRepositoryImpl(val logger: LoggerImpl)
