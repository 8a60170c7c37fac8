/*
 * Passes the androidx credentials hierarchy-request-error type string to its base class.
 */
package unnamed

class HierarchyRequestErrorType : n42("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")
