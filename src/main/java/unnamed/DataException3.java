/*
 * A checked exception with no message; the second constructor ignores its int code.
 */
package unnamed;

public final class DataException3 extends Exception {
   public DataException3() {
   }

   public DataException3(int code) {
   }
}
