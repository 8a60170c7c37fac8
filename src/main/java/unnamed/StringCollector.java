/*
 * Appends each string it is invoked with to the list given at construction, so the caller's list
 * fills as the function is applied. A null input throws at getClass before anything is added.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCollector implements Function1 {
   public final ArrayList collected;

   public StringCollector(ArrayList arrayList) {
      this.collected = arrayList;
   }

   @Override
   public Object invoke(Object value) {
      String s = (String)value;
      s.getClass();
      this.collected.add(s);
      return Unit.INSTANCE;
   }
}
