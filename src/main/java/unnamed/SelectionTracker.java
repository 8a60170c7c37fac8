/*
 * Wires multi-item selection onto a RecyclerView. Builder collects the view, its adapter, a
 * non-blank key, an IdIndexer and optional handlers, and build() creates a SelectionTrackerImpl
 * and connects it to the adapter's change events and to the view's touch stream. Input is routed
 * by InputSourceKey through two TouchListenerRouters and a GestureDispatcher's tool-handler map to
 * a touch handler, a mouse handler, a drag helper and, when enabled, a band selector. Every
 * stateful piece is gathered in one ResetCoordinator.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.R;

public abstract class SelectionTracker<K> {
    /**
     * Every callback has an empty body, so a subclass overrides only the ones it needs.
     */
    public static abstract class SelectionObserver<K> {
        public void a(Object key) {
        }

        public void b() {
        }

        public void c() {
        }
    }

    public static abstract class SelectionPredicate<K> {
        /**
         * build() checks a() together with the storage scope to decide whether to create band
         * selection.
         */
        public abstract boolean a();

        public abstract boolean b(Object key);
    }

    public static final class Builder<K> {
        public final RecyclerView recyclerView;
        public final RecyclerViewTouchResolver itemDetailsSource;
        public final AutoScroller.Scroller autoScroller;
        public final RecyclerView.Adapter<?> adapter;
        public final int[] primaryTypes;
        public final String key;
        public final SelectionState selectionState;
        public final IdIndexer storage;
        public final BandPredicate bandPredicate;
        public final SelectionStorage.Strategy callbacks;
        public final Context context;
        public final int bandOverlay = R.drawable.selection_band_overlay;
        /**
         * Tool types that are mapped to the mouse handler. This array and the predicate below are
         * read only inside build(), so any change must happen before build() is called.
         */
        public int[] secondaryTypes = {3};
        public SelectionPredicate<K> selectionPredicate = (SelectionPredicate<K>) new DefaultSelectionPredicate();
        /**
         * The lookup, key provider and details source stay null unless a caller sets them; build()
         * replaces each null with a default and writes it back, so a second build() reuses that
         * default.
         */
        public SelectionLookup selectionLookup;
        public ItemKeyProvider<K> itemKeyProvider;
        public ItemDetailsSource itemDetailsLookup;

        public Builder(String key, RecyclerView recyclerView, IdIndexer idIndexer, RecyclerViewTouchResolver recyclerViewTouchResolver, SelectionStorage.Strategy callbacks) {
            this.primaryTypes = new int[]{1};
            this.callbacks = callbacks;
            this.selectionState = new SelectionState();
            this.bandPredicate = new BandPredicate();
            boolean hasAdapter = false;
            // The key must contain non-whitespace text; for example "  " trims to "", so
            // checkArgument receives false.
            DeviceFingerprintWriter.checkArgument(!key.trim().isEmpty());
            this.key = key;
            this.recyclerView = recyclerView;
            Context context = recyclerView.getContext();
            this.context = context;
            // The adapter is captured here, so it must be set on the RecyclerView before this
            // Builder is created. A null adapter fails the check below, and an adapter set later
            // is never seen by build().
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null) {
                hasAdapter = true;
            }
            DeviceFingerprintWriter.checkArgument(hasAdapter);
            this.adapter = adapter;
            this.itemDetailsSource = recyclerViewTouchResolver;
            this.storage = idIndexer;
            this.autoScroller = new AutoScroller.Scroller(recyclerView, recyclerViewTouchResolver);
        }

        /**
         * Each call registers a new adapter observer and three new item touch listeners on the
         * RecyclerView, so calling it twice on one Builder doubles that wiring.
         */
        public final SelectionTrackerImpl build() {
            SelectionPredicate<K> selectionPredicate = this.selectionPredicate;
            SelectionStorage.Strategy callbacks = this.callbacks;
            String key = this.key;
            IdIndexer idIndexer = this.storage;
            SelectionTrackerImpl tracker = new SelectionTrackerImpl<>(key, idIndexer, selectionPredicate, callbacks);
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewPoster poster = new RecyclerViewPoster(recyclerView);
            RecyclerView.Adapter<?> adapter = this.adapter;
            new TrackerAdapterBridge<>(tracker, idIndexer, adapter, poster);
            adapter.registerAdapterDataObserver(tracker.adapterObserver);
            ViewScroller.Host scrollHost = new ViewScroller.Host(recyclerView);
            // This single ViewScroller is shared by the drag helper and, when one is created, the
            // band selector.
            ViewScroller viewScroller = new ViewScroller(scrollHost);
            GestureDispatcher gestureDispatcher = new GestureDispatcher<>();
            GestureDetector gestureDetector = new GestureDetector(this.context, gestureDispatcher);
            SelectionPredicate<K> selectionPredicate2 = this.selectionPredicate;
            DragSelectionHelper.ViewDelegate viewDelegate = new DragSelectionHelper.ViewDelegate(recyclerView);
            SelectionState selectionState = this.selectionState;
            DragSelectionHelper dragHelper = new DragSelectionHelper(tracker, selectionPredicate2, viewDelegate, viewScroller, selectionState);
            TouchListenerRouter touchListenerRouter = new TouchListenerRouter();
            GestureTouchListener gestureTouchListener = new GestureTouchListener(gestureDetector);
            TouchListenerRouter touchListenerRouter2 = new TouchListenerRouter();
            StateHolder stateHolder = new StateHolder();
            StateTouchFilter stateTouchFilter = new StateTouchFilter(stateHolder);
            touchListenerRouter2.register(new InputSourceKey(0), stateTouchFilter);
            // RecyclerView offers events to item touch listeners in the order they were added, so
            // the first router sees input before the gesture listener and the state router.
            recyclerView.addOnItemTouchListener(touchListenerRouter);
            recyclerView.addOnItemTouchListener(gestureTouchListener);
            recyclerView.addOnItemTouchListener(touchListenerRouter2);
            ResetCoordinator resetCoordinator = new ResetCoordinator<>();
            // The coordinator listens to the tracker and to key 0 on the first router, then
            // collects each stateful component built so far; the band selector joins later, and
            // only if it is created.
            tracker.addListener(resetCoordinator.selectionListener);
            touchListenerRouter.register(new InputSourceKey(0), resetCoordinator.touchListener);
            resetCoordinator.add(tracker);
            resetCoordinator.add(this.selectionState.resetHandler);
            resetCoordinator.add(dragHelper);
            resetCoordinator.add(gestureTouchListener);
            resetCoordinator.add(touchListenerRouter);
            resetCoordinator.add(touchListenerRouter2);
            resetCoordinator.add(stateHolder);
            resetCoordinator.add(stateTouchFilter);
            SelectionLookup selectionLookup = this.selectionLookup;
            if (selectionLookup == null) {
                selectionLookup = new DefaultSelectionLookup();
            }
            this.selectionLookup = selectionLookup;
            ItemKeyProvider<K> itemKeyProvider = this.itemKeyProvider;
            if (itemKeyProvider == null) {
                itemKeyProvider = (ItemKeyProvider<K>) new NoOpListener3();
            }
            this.itemKeyProvider = itemKeyProvider;
            ItemDetailsSource itemDetailsSource = this.itemDetailsLookup;
            if (itemDetailsSource == null) {
                itemDetailsSource = new DefaultItemDetailsSource();
            }
            this.itemDetailsLookup = itemDetailsSource;
            SelectionPredicate<K> selectionPredicate3 = this.selectionPredicate;
            DragStartAction dragStartAction = new DragStartAction(dragHelper, 1);
            SelectionLookup selectionLookup2 = this.selectionLookup;
            ItemKeyProvider<K> itemKeyProvider2 = this.itemKeyProvider;
            BuilderCallback builderCallback = new BuilderCallback(this);
            StateResetCallback stateResetCallback = new StateResetCallback(stateHolder);
            // A single TouchHandler serves every primary tool type. It reaches the drag helper
            // through DragStartAction, this Builder through BuilderCallback and the state holder
            // through StateResetCallback.
            TouchHandler touchHandler = new TouchHandler<>(tracker, this.storage, this.itemDetailsSource, selectionPredicate3, dragStartAction, selectionLookup2, itemKeyProvider2, this.bandPredicate, builderCallback, stateResetCallback);
            // finger input
            int[] primaryTypes = this.primaryTypes;
            int length = primaryTypes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                int type = primaryTypes[i];
                InputSourceKey typeKey = new InputSourceKey(type);
                ToolHandlerMap toolHandlers = gestureDispatcher.toolHandlers;
                // With the default primaryTypes {1} the loop runs once: InputSourceKey(1) maps to
                // touchHandler in the dispatcher and to dragHelper on the first router.
                toolHandlers.handlers.put(typeKey, touchHandler);
                touchListenerRouter.register(typeKey, dragHelper);
                i++;
            }
            ItemDetailsSource itemDetailsSource2 = this.itemDetailsLookup;
            MouseHandler mouseHandler = new MouseHandler<>(tracker, this.storage, this.itemDetailsSource, itemDetailsSource2, this.itemKeyProvider, this.bandPredicate);
            // mouse tool types, then the mouse input source
            for (int type : this.secondaryTypes) {
                InputSourceKey typeKey = new InputSourceKey(type);
                ToolHandlerMap toolHandlers = gestureDispatcher.toolHandlers;
                toolHandlers.handlers.put(typeKey, mouseHandler);
            }
            // Besides the per-tool keys, this two-argument key also maps to the mouse handler and,
            // below, to the drag interceptor.
            InputSourceKey mouseKey = new InputSourceKey(1, 8194);
            ToolHandlerMap toolHandlers = gestureDispatcher.toolHandlers;
            toolHandlers.handlers.put(mouseKey, mouseHandler);
            BandSelector bandSelector = null;
            // Band selection is built only when the storage scope is 0 and a() returns true;
            // otherwise bandSelector stays null and the interceptor is given null.
            if (this.storage.scope == 0 && this.selectionPredicate.a()) {
                BandHost bandHost = new BandHost<>(recyclerView, this.bandOverlay, this.storage, this.selectionPredicate);
                AutoScroller.Scroller scroller = this.autoScroller;
                IdIndexer idIndexer2 = this.storage;
                SelectionState selectionState2 = this.selectionState;
                BandSelector bandSelector2 = new BandSelector<>(bandHost, viewScroller, idIndexer2, tracker, scroller, this.bandPredicate, selectionState2);
                resetCoordinator.add(bandSelector2);
                bandSelector = bandSelector2;
            }
            PointerDragInterceptor dragInterceptor = new PointerDragInterceptor(this.itemDetailsSource, this.selectionLookup, bandSelector);
            // Key 3 matches the default secondaryTypes entry, so that tool type reaches
            // mouseHandler through the dispatcher and dragInterceptor through the first router.
            touchListenerRouter.register(new InputSourceKey(3), dragInterceptor);
            touchListenerRouter.register(mouseKey, dragInterceptor);
            return tracker;
        }
    }
}
