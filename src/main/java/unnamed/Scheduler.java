/*
 * A callback that receives a request together with its response and its error.
 */
package unnamed;

public interface Scheduler {
   void onResult(AdRequest2 request, AdResponse response, AdError error);
}
