package unnamed

/** The settings of one banner URL rotation (RotationConfigFactory makes them). */
class RotationConfig
