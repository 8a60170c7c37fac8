/*
 * Call-adapter factory that answers only for ApiCall return types, building an ExecutorCallAdapter
 * from the response type and an executor. ExecutorCallbackCall wraps a delegate ApiCall: it
 * forwards cancel, isCanceled and request, keeps its executor through clone, and in enqueue hands
 * each response or failure to that executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor executor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final CallAdapter get(Type type, Annotation[] annotationArr) {
        // Returning null tells the caller this factory does not handle the type.
        if (TypeUtils.getRawType(type) != ApiCall.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // A raw ApiCall with no type argument skips this branch, logs and returns null.
            Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            Executor executor;
            // Methods annotated with SkipCallbackExecutor get a null executor instead of the
            // factory's.
            if (TypeUtils.isAnnotationPresent(annotationArr, SkipCallbackExecutor.class)) {
                executor = null;
            } else {
                executor = this.executor;
            }
            return new ExecutorCallAdapter(responseType, executor);
        }
        Logger2.error("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }

    public static final class ExecutorCallbackCall<T> implements ApiCall<T> {
        public final Executor callbackExecutor;
        public final ApiCall<T> delegate;

        public ExecutorCallbackCall(Executor executor, ApiCall<T> delegate) {
            this.callbackExecutor = executor;
            this.delegate = delegate;
        }

        @Override
        public final void cancel() {
            this.delegate.cancel();
        }

        @Override
        public final ApiCall<T> clone() {
            // The copy wraps the delegate's clone with the same executor, so callbacks on it are
            // dispatched the same way.
            ApiCall<T> clone = this.delegate.clone();
            return new ExecutorCallbackCall<>(this.callbackExecutor, clone);
        }

        @Override
        public final boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public final void enqueue(ApiCallback<T> apiCallback) {
            // The delegate reports to this wrapper, which posts each outcome to callbackExecutor
            // as a FailureDispatch or ResponseDispatch carrying the caller's callback.
            ApiCallback<T> callbackWrapper = new ApiCallback<T>() {
                @Override
                public final void onFailure(ApiCall<T> call, Throwable th) {
                    ExecutorCallbackCall.this.callbackExecutor.execute(new FailureDispatch(this, apiCallback, th));
                }

                @Override
                public final void onResponse(ApiCall<T> call, ApiResponse<T> response) {
                    ExecutorCallbackCall.this.callbackExecutor.execute(new ResponseDispatch(this, apiCallback, response));
                }
            };
            this.delegate.enqueue(callbackWrapper);
        }

        @Override
        public final HttpRequest request() {
            return this.delegate.request();
        }
    }
}
