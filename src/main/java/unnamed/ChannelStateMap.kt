/*
 * Wraps an EnumMap that gives a ModeValue for each PrivacyType key.
 */
package unnamed

import java.util.EnumMap

internal class ChannelStateMap(val stateMap: EnumMap<PrivacyType, ModeValue>)
