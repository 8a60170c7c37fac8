/*
 * A Kotlin coroutine state machine that fetches settings for a phone number, then runs the
 * returned block against the sync context of the captured state. The label field records where to
 * resume: 0 starts the fetch, 1 resumes after the fetch suspended, and 2 resumes after the block
 * suspended. create builds a fresh copy bound to a new completion, and invoke uses that copy, so
 * each run starts at label 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchSettingsCoroutine extends CoroutineLambda implements Function2 {
   public SettingsState state;
   public int label;
   public final SettingsState initialState;
   public final SettingsRepository repository;
   public final String phoneNumber;
   public final SettingsRequest request;

   public FetchSettingsCoroutine(
      SettingsState initialState, SettingsRepository repository, String phoneNumber, SettingsRequest request, Continuation2 completion
   ) {
      super(2, completion);
      this.initialState = initialState;
      this.repository = repository;
      this.phoneNumber = phoneNumber;
      this.request = request;
   }

   @Override
   public Continuation2 create(Object value, Continuation2 completion) {
      SettingsState initialState = this.initialState;
      SettingsRepository repository = this.repository;
      String phoneNumber = this.phoneNumber;
      SettingsRequest request = this.request;
      return (Continuation2)(new FetchSettingsCoroutine(initialState, repository, phoneNumber, request, completion));
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      // The incoming value is cast to CoroutineHolder but is not used by the new instance; only
      // the continuation matters here.
      return ((FetchSettingsCoroutine)this.create((CoroutineHolder)value, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineStates coroutineSuspendedMarker = CoroutineStates.COROUTINE_SUSPENDED;
      SettingsState state;
      switch (this.label) {
         case 0:
            ResultUtils.throwOnFailure(result);
            state = this.initialState;
            // The state is kept in a field so it is still available if the fetch suspends and the
            // machine later resumes at case 1.
            this.state = state;
            this.label = 1;
            result = this.repository.fetch(this.phoneNumber, this.request);
            // COROUTINE_SUSPENDED means the fetch will resume this continuation later with its
            // real result, which arrives in case 1.
            if (result == coroutineSuspendedMarker) {
               return coroutineSuspendedMarker;
            } else {
               break;
            }
         case 1:
            state = this.state;
            ResultUtils.throwOnFailure(result);
            break;
         // Label 2 is reached when the block resumes; its result is checked for failure and
         // returned as the final value.
         default:
            ResultUtils.throwOnFailure(result);
            return result;
      }

      FunctionHolder functionHolder = (FunctionHolder)result;
      // The saved state is cleared before the last suspension point, because only its context is
      // needed from here on.
      this.state = null;
      this.label = 2;
      SyncContext syncContext = state.context;
      result = functionHolder.block.invoke(syncContext, this);
      if (result == coroutineSuspendedMarker) {
         return coroutineSuspendedMarker;
      } else {
         return result;
      }
   }
}
