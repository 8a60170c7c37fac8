/*
 * Decides, for each lifecycle observer class, whether its callbacks go through generated adapter
 * constructors or through reflection, and caches that answer. resolveObserverType first looks for
 * a class in the same package named after the observer with a _LifecycleAdapter suffix. If there
 * is none, it scans for OnLifecycleEvent methods and then combines the adapters of the observer's
 * supertypes. The answer goes to callbackCounts and the constructors go to callbackInfo.
 * instantiateAdapter later builds an adapter from one of those constructors.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Resolves and caches how lifecycle observer classes receive their callbacks. */
object ObserverAdapterLookup {
    /**
     * Maps each resolved class to REFLECTIVE (1) or GENERATED_CALLBACK (2) and is checked first on
     * every lookup.
     */
    @JvmField
    val callbackCounts = HashMap<Class<*>, Int>()

    /**
     * Holds the constructors only for classes resolved as GENERATED_CALLBACK: one for a class with
     * its own adapter, or those combined from its supertypes.
     */
    @JvmField
    val callbackInfo = HashMap<Class<*>, List<Constructor<*>>>()

    @JvmStatic
    fun resolveObserverType(klass: Class<*>): Int {
        val observerType = callbackCounts[klass]
        if (observerType != null) {
            return observerType
        }
        // Anonymous and local classes have no canonical name, so they skip every search and are
        // cached as REFLECTIVE.
        val canonicalName = klass.canonicalName
        var type = REFLECTIVE
        if (canonicalName != null) {
            var handlers: MutableList<Constructor<*>>? = null
            var adapter: Constructor<*>?
            try {
                val pkg = klass.`package`
                val pkgName = pkg?.name ?: ""
                // Example: com.a.Outer.Inner in package com.a gives Outer.Inner, so the lookup is
                // com.a.Outer_Inner_LifecycleAdapter.
                val name = if (pkgName.isNotEmpty()) canonicalName.substring(pkgName.length + 1) else canonicalName
                val adapterName = name.replace(".", "_") + "_LifecycleAdapter"

                val adapterClass = Class.forName(if (pkgName.isNotEmpty()) "$pkgName.$adapterName" else adapterName)
                adapter = adapterClass.getDeclaredConstructor(klass)
                if (!adapter.isAccessible) {
                    adapter.isAccessible = true
                }
            } catch (e: ClassNotFoundException) {
                // that's ok, ignore; it means that there is no adapter for that class
                adapter = null
            } catch (e: NoSuchMethodException) {
                // The adapter class exists but has no constructor taking the observer; after
                // ExceptionUtils.propagate, 0 is returned and nothing is cached.
                ExceptionUtils.propagate(e)
                return 0
            }

            if (adapter != null) {
                callbackInfo[klass] = listOf(adapter)
                type = GENERATED_CALLBACK
            } else {
                val infoCache = ClassesInfoCache.sInstance
                val hasLifecycleMethodsCache = infoCache.mHasLifecycleMethods
                val cached = hasLifecycleMethodsCache[klass]
                val hasLifecycleMethods: Boolean
                // The OnLifecycleEvent scan runs once per class; a negative result is stored as
                // false here, and a positive one is left to infoCache.createInfo.
                if (cached == null) {
                    val methods: Array<Method> = try {
                        klass.declaredMethods
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalArgumentException(
                            "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                            e
                        )
                    }
                    var found = false
                    for (method in methods) {
                        if (method.getAnnotation(OnLifecycleEvent::class.java) != null) {
                            infoCache.createInfo(klass, methods)
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        hasLifecycleMethodsCache[klass] = false
                    }
                    hasLifecycleMethods = found
                } else {
                    hasLifecycleMethods = cached
                }

                // Only classes without annotated methods can inherit adapters; if any observer
                // supertype resolves to REFLECTIVE, this class is cached as REFLECTIVE as well.
                if (!hasLifecycleMethods) {
                    val superclass = klass.superclass
                    if (superclass != null && LifecycleObserver::class.java.isAssignableFrom(superclass)) {
                        if (resolveObserverType(superclass) == REFLECTIVE) {
                            callbackCounts[klass] = type
                            return type
                        }
                        handlers = ArrayList(callbackInfo[superclass]!!)
                    }

                    for (intrface in klass.interfaces) {
                        if (intrface != null && LifecycleObserver::class.java.isAssignableFrom(intrface)) {
                            if (resolveObserverType(intrface) == REFLECTIVE) {
                                callbackCounts[klass] = type
                                return type
                            }
                            if (handlers == null) {
                                handlers = ArrayList()
                            }
                            handlers.addAll(callbackInfo[intrface]!!)
                        }
                    }
                    // When no supertype is an observer, handlers stays null and the class remains
                    // REFLECTIVE.
                    if (handlers != null) {
                        callbackInfo[klass] = handlers
                        type = GENERATED_CALLBACK
                    }
                }
            }
        }
        callbackCounts[klass] = type
        return type
    }

    @JvmStatic
    fun instantiateAdapter(constructor: Constructor<*>, observer: LifecycleObserver): GeneratedAdapter? {
        try {
            return constructor.newInstance(observer) as GeneratedAdapter
        } catch (e: IllegalAccessException) {
            ExceptionUtils.propagate(e)
            return null
        } catch (e: InstantiationException) {
            ExceptionUtils.propagate(e)
            return null
        } catch (e: InvocationTargetException) {
            ExceptionUtils.propagate(e)
            return null
        }
    }

    private const val GENERATED_CALLBACK: Int = 2

    private const val REFLECTIVE: Int = 1
}
