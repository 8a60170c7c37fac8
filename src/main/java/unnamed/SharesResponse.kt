package unnamed

/** A contact as ContactRepository.findContact / findByNumber return it. */
typealias SharesResponse = FullContactInfo
