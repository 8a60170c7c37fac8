/*
 * A no-argument callback that performs a long click on the given binding's message layout, so that
 * layout's own long-click handling runs; it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongClickAction implements Function0 {
	public final IncomingMessageBinding holder;

	public LongClickAction(IncomingMessageBinding holder) {
		this.holder = holder;
	}

   @Override
	public Object invoke() {
		this.holder.messageLayout.performLongClick();
		return Unit.INSTANCE;
	}
}
