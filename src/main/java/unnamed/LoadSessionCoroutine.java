/*
 * Kotlin-style suspend lambda state machine. It builds a SettingsLoadBlock from the delay, key,
 * options and source, wraps the block in a FunctionHolder, and then invokes the block with the
 * captured scope. stateLabel tracks progress: 0 before the first step, 1 after the holder is made,
 * and 2 once the block has been called. currentScope carries the scope across a resume. create
 * copies every captured value into a fresh instance, which invoke then runs with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadSessionCoroutine extends se7 implements Function2 {

    public final SettingsRepository source;
    public final SettingsRequest options;
    public SyncContext currentScope;
    public int stateLabel;
    public final long delayMillis;
    public final String key;
    public final SyncContext scope;

    public LoadSessionCoroutine(SyncContext scope, SettingsRepository source, String key,
            SettingsRequest options,
            long delayMillis, Continuation2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.source = source;
        this.key = key;
        this.options = options;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new LoadSessionCoroutine(scope, source, key, options, delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object data, Object error) {
        return ((LoadSessionCoroutine) create((CoroutineHolder) data, (Continuation2) error))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FunctionHolder holder;
        cb1 flag = cb1.COROUTINE_SUSPENDED;
        int label = stateLabel;
        SyncContext scope;
        if (label != 0) {
            if (label != 1) {
                // Label 2 means the block's call has finished, so the value it resumed with goes
                // through we6.b and is returned as the final result.
                we6.b(result);
                return result;
            }
            scope = currentScope;
            we6.b(result);
        } else {
            we6.b(result);
            scope = this.scope;
            currentScope = scope;
            stateLabel = 1;
            SettingsLoadBlock block = new SettingsLoadBlock(delayMillis, null, key, options, source);
            result = new FunctionHolder(block);
            // A newly created FunctionHolder can never be the suspension marker, so this branch
            // does not return in practice.
            if (result == flag) {
                return flag;
            }
        }
        holder = (FunctionHolder) result;
        // Cleared before the call so the instance no longer holds the scope once stateLabel
        // reaches 2.
        currentScope = null;
        stateLabel = 2;
        Object value = holder.block.invoke(scope, this);
        // If the block suspends, the marker goes back to the caller, and the later resume
        // re-enters with label 2.
        return (value == flag) ? flag : value;
    }
}
