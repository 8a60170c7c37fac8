/*
 * Carries a test name and user segment pair, compared by both strings, with equals, hashCode and
 * toString written out as a data class would generate them.
 */
package unnamed

class AppsFlyersABTestEvent(val testName: String, val userSegment: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsFlyersABTestEvent) return false
        
        if (testName != other.testName) return false
        if (userSegment != other.userSegment) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = testName.hashCode()
        result = 31 * result + userSegment.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "AppsFlyersABTestEvent(testName=$testName, userSegment=$userSegment)"
    }
}
