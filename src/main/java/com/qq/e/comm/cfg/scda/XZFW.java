/*
 * Keeps two maps under the bus's own lock: event type to subscriptions, and subscriber (by
 * identity) to the types it registered, so unregistering visits only those lists. Registration
 * scans each class once through a cache; posting walks the event's cached type hierarchy and hands
 * each subscription to deliver(), which picks the thread; invoke() then calls the method
 * reflectively unless the subscription was deactivated. Each posting thread has its own queue in a
 * ThreadLocal, which turns nested posts into later deliveries. List references are fetched under
 * the lock, then iterated as copy-on-write snapshots without it.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's event bus. iL() is the default instance; iL(o) registers o, kE(o) unregisters it, xs(o)
 * says whether o is registered and pR(event) posts.
 *
 * A registered object receives every posted event through each of its public one-parameter methods
 * marked {@link dzof} (or its readable names {@link Subscribe} and {@link Subscriber}), its
 * superclasses' included, whose parameter type is the event's class, a superclass or an interface of
 * it. The method runs on the thread its threadMode names: POSTING on the poster's thread; MAIN on the
 * main thread, at once when posted there, else queued there for whoever is registered by then;
 * MAIN_ORDERED queued on the main thread; BACKGROUND on the
 * bus's background thread when posted from the main thread, else on the poster's; ASYNC on a pool
 * thread. Events posted from inside a subscriber are delivered after the current one, in order.
 * A subscriber that throws is logged and the others still get the event.
 *
 * EventBus2, AppEventBus and core.EventBus2 are other names of this bus and post here.
 */
public class XZFW {

    private static final String TAG = "XZFW";

    /**
     * Volatile so the double-checked creation in iL() publishes a fully built bus to other
     * threads.
     */
    private static volatile XZFW defaultInstance;

    /** Subscriber methods per class, found once. */
    private static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
    /** Each event class with its superclasses and interfaces, found once. */
    private static final Map<Class<?>, List<Class<?>>> EVENT_TYPE_CACHE = new ConcurrentHashMap<>();

    /**
     * A plain HashMap guarded by synchronized(this); its lists are copy-on-write so one thread can
     * iterate while another adds or removes.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    /**
     * Identity map: two subscribers that are equals() still register separately, and the key is
     * the exact object later passed to kE.
     */
    private final Map<Object, List<Class<?>>> typesBySubscriber = new IdentityHashMap<>();

    /**
     * Per-thread queue and flags; a fresh state is made the first time each thread posts.
     */
    private final ThreadLocal<PostingState> postingState = new ThreadLocal<PostingState>() {
        @Override
        protected PostingState initialValue() {
            return new PostingState();
        }
    };

    /** One thread, so BACKGROUND subscribers get their events one after another. */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(new BusThreadFactory("XZFW-background"));
    /**
     * A cached pool: each ASYNC call gets a free or new thread, so such calls may run concurrently
     * and in any order.
     */
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool(new BusThreadFactory("XZFW-async"));

    /** The default bus. */
    public static XZFW iL() {
        // Double-checked locking: the unsynchronized read is the fast path, and the second read
        // under the class lock stops two threads creating two buses.
        XZFW instance = defaultInstance;
        if (instance == null) {
            synchronized (XZFW.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new XZFW();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    /** Registers subscriber; registering it again changes nothing. */
    public void iL(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        // Method lookup runs outside the lock because reflection can be slow and its result is
        // cached per class anyway.
        List<SubscriberMethod> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            // Checked under the lock so two concurrent registrations of the same object cannot
            // both add subscriptions.
            if (typesBySubscriber.containsKey(subscriber)) {
                Log.w(TAG, "Subscriber " + subscriber.getClass().getName() + " is already registered");
                return;
            }
            List<Class<?>> types = new ArrayList<>();
            for (SubscriberMethod method : methods) {
                CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(method.eventType);
                if (subscriptions == null) {
                    subscriptions = new CopyOnWriteArrayList<>();
                    subscriptionsByEventType.put(method.eventType, subscriptions);
                }
                // One subscription per method, so a subscriber with two methods for the same type
                // is called twice per event.
                subscriptions.add(new Subscription(subscriber, method));
                // Each event type is kept once, so kE visits each subscription list once.
                if (!types.contains(method.eventType)) {
                    types.add(method.eventType);
                }
            }
            // A subscriber with no annotated methods is still recorded, so xs() reports it as
            // registered and kE succeeds.
            typesBySubscriber.put(subscriber, types);
        }
        if (methods.isEmpty()) {
            Log.w(TAG, "Subscriber " + subscriber.getClass().getName() + " has no @dzof methods");
        }
    }

    /** Whether subscriber is registered. */
    public synchronized boolean xs(Object subscriber) {
        return subscriber != null && typesBySubscriber.containsKey(subscriber);
    }

    /** Unregisters subscriber; events already queued for it are dropped. */
    public synchronized void kE(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        // Removing first means a second kE for the same object finds nothing and only logs.
        List<Class<?>> types = typesBySubscriber.remove(subscriber);
        if (types == null) {
            Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass().getName());
            return;
        }
        for (Class<?> type : types) {
            CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(type);
            if (subscriptions == null) {
                continue;
            }
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    // Clearing active stops deliveries already queued on the main handler or
                    // executors, because invoke() checks it; removal from the list alone would not
                    // reach them.
                    subscription.active = false;
                    // Removing while iterating works because the copy-on-write iterator walks a
                    // snapshot.
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    /** Posts event to every registered subscriber of its type, its supertypes and interfaces. */
    public void pR(Object event) {
        if (event == null) {
            Log.w(TAG, "Null event not posted");
            return;
        }
        // The queue belongs to this thread only, so it needs no lock.
        PostingState state = postingState.get();
        state.queue.add(event);
        // For example, a subscriber posting B while handling A appends B behind A, and the outer
        // loop takes B once every subscriber of A is done.
        if (state.posting) {
            // Posted from inside a subscriber: the outer loop delivers it next.
            return;
        }
        state.posting = true;
        // Captured once per outer post; nested posts on the same thread reuse it.
        state.mainThread = isMainThread();
        try {
            while (!state.queue.isEmpty()) {
                // remove(0) is cheap on the LinkedList and keeps FIFO order.
                postSingle(state.queue.remove(0), state.mainThread);
            }
        } finally {
            // Reset in finally so an exception escaping postSingle does not leave the thread
            // marked as posting; events still queued stay and go out with this thread's next post.
            state.posting = false;
        }
    }

    private void postSingle(final Object event, boolean onMainThread) {
        if (!onMainThread) {
            // MAIN subscribers of a post from another thread are looked up on the main thread, so a
            // screen that sends a request and then registers in the same step still gets the answer.
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // This runs later on the main thread, so it sees the subscriptions registered
                    // by then rather than those present at post time.
                    for (Class<?> type : eventTypesOf(event.getClass())) {
                        CopyOnWriteArrayList<Subscription> subscriptions;
                        synchronized (XZFW.this) {
                            subscriptions = subscriptionsByEventType.get(type);
                        }
                        // A type with no subscriptions gives an empty list, so the loop does
                        // nothing.
                        for (Subscription subscription : subscriptions == null
                                ? new CopyOnWriteArrayList<Subscription>() : subscriptions) {
                            // Only MAIN here; deliver() skips MAIN off the main thread, so each
                            // MAIN subscriber is called exactly once per event.
                            if (subscription.method.threadMode == ThreadMode.MAIN) {
                                invoke(subscription, event);
                            }
                        }
                    }
                }
            });
        }
        boolean found = false;
        // Visits the event's own class and all its supertypes; for an XEJ, the lists of XEJ,
        // ScrapCardEvent and their supertypes are all used.
        for (Class<?> type : eventTypesOf(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(type);
            }
            // found only drives the debug log and reflects subscriptions at post time.
            if (subscriptions == null || subscriptions.isEmpty()) {
                continue;
            }
            found = true;
            for (Subscription subscription : subscriptions) {
                deliver(subscription, event, onMainThread);
            }
        }
        if (!found) {
            Log.d(TAG, "No subscribers registered for event " + event.getClass().getName());
        }
    }

    private void deliver(final Subscription subscription, final Object event, boolean onMainThread) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscription, event);
            }
        };
        switch (subscription.method.threadMode) {
            case MAIN:
                // Off the main thread nothing happens here, because postSingle already queued a
                // main-thread lookup for MAIN subscribers.
                if (onMainThread) {
                    invoke(subscription, event);
                }
                break;
            case MAIN_ORDERED:
                // Always queued, even from the main thread, so the subscriber runs after the
                // current post returns, in posting order.
                mainHandler().post(call);
                break;
            case BACKGROUND:
                // From the main thread the call moves to the single background thread; from any
                // other thread it runs inline, so BACKGROUND never runs on the main thread.
                if (onMainThread) {
                    backgroundExecutor.execute(call);
                } else {
                    invoke(subscription, event);
                }
                break;
            case ASYNC:
                asyncExecutor.execute(call);
                break;
            case POSTING:
            // POSTING and any other mode run synchronously on the poster's thread, so a slow
            // subscriber delays the poster.
            default:
                invoke(subscription, event);
                break;
        }
    }

    private void invoke(Subscription subscription, Object event) {
        // Checked at call time, so work queued before kE is skipped once the subscriber is gone.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is logged as the cause and not rethrown, so the
            // remaining subscriptions still run.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e(TAG, "Could not dispatch event: " + event.getClass().getName() + " to subscribing class "
                    + subscription.subscriber.getClass().getName(), cause);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Could not call " + subscription.method.method, e);
        }
    }

    /** A fresh handler each time, so a test run that replaces the main looper is still followed. */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private static boolean isMainThread() {
        Looper main = Looper.getMainLooper();
        // Compares loopers, so a background thread with its own Looper still counts as off the
        // main thread.
        return main != null && main == Looper.myLooper();
    }

    /** Subscriber methods of clazz and its superclasses; an overriding method hides the one it overrides. */
    private static List<SubscriberMethod> findSubscriberMethods(Class<?> clazz) {
        // Two threads may both miss the cache and scan; each builds an equal list and the later
        // put wins.
        List<SubscriberMethod> cached = METHOD_CACHE.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<SubscriberMethod> found = new ArrayList<>();
        // Keys are name plus parameter type; since the scan starts at the subclass, an override is
        // found first and the superclass's version is skipped.
        Set<String> signatures = new HashSet<>();
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            String name = current.getName();
            // Framework classes end the climb, so their methods are never scanned.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            Method[] methods;
            // Set when the fallback is used, since getMethods() already includes inherited public
            // methods and climbing further would scan them again.
            boolean lastClass = false;
            try {
                methods = current.getDeclaredMethods();
            } catch (Throwable t) {
                // A missing class in some signature: fall back to the public methods, inherited ones
                // included, and stop climbing.
                lastClass = true;
                try {
                    methods = current.getMethods();
                } catch (Throwable t2) {
                    Log.e(TAG, "Could not look up the methods of " + name, t2);
                    methods = new Method[0];
                }
            }
            for (Method method : methods) {
                ThreadMode mode = threadModeOf(method);
                if (mode == null) {
                    continue;
                }
                int modifiers = method.getModifiers();
                Class<?>[] params = method.getParameterTypes();
                // Bridge and synthetic methods are skipped so a generic override is not registered
                // a second time with its erased parameter type.
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                        || method.isBridge() || method.isSynthetic() || params.length != 1) {
                    Log.w(TAG, "Ignored subscriber method (must be public, non-static, one parameter): " + method);
                    continue;
                }
                // For example, onEvent(XEJ) declared in a subclass and its parent give the same
                // key, so only the subclass's method is kept.
                if (!signatures.add(method.getName() + '>' + params[0].getName())) {
                    continue;
                }
                try {
                    // Public methods of non-public classes (anonymous, package-private) need this.
                    method.setAccessible(true);
                } catch (SecurityException ignored) {
                }
                // The declared parameter type is the event type, so an event reaches this method
                // when that type is its class or one of its supertypes.
                found.add(new SubscriberMethod(method, mode, params[0]));
            }
            if (lastClass) {
                break;
            }
        }
        List<SubscriberMethod> result = Collections.unmodifiableList(found);
        // Stored unmodifiable so the shared cached list cannot be changed by a caller.
        METHOD_CACHE.put(clazz, result);
        return result;
    }

    private static ThreadMode threadModeOf(Method method) {
        // When a method carries several annotations, the first found in the order dzof, Subscribe,
        // Subscriber decides the mode.
        dzof a = method.getAnnotation(dzof.class);
        if (a != null) {
            return a.threadMode();
        }
        Subscribe b = method.getAnnotation(Subscribe.class);
        if (b != null) {
            return b.threadMode();
        }
        Subscriber c = method.getAnnotation(Subscriber.class);
        if (c != null) {
            return c.threadMode();
        }
        return null;
    }

    private static List<Class<?>> eventTypesOf(Class<?> eventClass) {
        List<Class<?>> types = EVENT_TYPE_CACHE.get(eventClass);
        if (types != null) {
            return types;
        }
        List<Class<?>> all = new ArrayList<>();
        // The event's class and then each superclass up to Object are added, each followed by its
        // interfaces.
        for (Class<?> c = eventClass; c != null; c = c.getSuperclass()) {
            // contains() keeps each type once, so an interface met twice in the hierarchy does not
            // make its subscribers run twice.
            if (!all.contains(c)) {
                all.add(c);
            }
            addInterfaces(all, c.getInterfaces());
        }
        types = Collections.unmodifiableList(all);
        EVENT_TYPE_CACHE.put(eventClass, types);
        return types;
    }

    private static void addInterfaces(List<Class<?>> all, Class<?>[] interfaces) {
        for (Class<?> i : interfaces) {
            if (!all.contains(i)) {
                all.add(i);
                // Recurses into super-interfaces only when the interface is new, so shared parents
                // are not walked twice.
                addInterfaces(all, i.getInterfaces());
            }
        }
    }

    private static final class SubscriberMethod {
        final Method method;
        final ThreadMode threadMode;
        final Class<?> eventType;

        SubscriberMethod(Method method, ThreadMode threadMode, Class<?> eventType) {
            this.method = method;
            this.threadMode = threadMode;
            this.eventType = eventType;
        }
    }

    /**
     * One subscriber paired with one method; active is volatile because kE clears it on one thread
     * while queued deliveries read it on another.
     */
    private static final class Subscription {
        final Object subscriber;
        final SubscriberMethod method;
        volatile boolean active = true;

        Subscription(Object subscriber, SubscriberMethod method) {
            this.subscriber = subscriber;
            this.method = method;
        }
    }

    private static final class PostingState {
        final List<Object> queue = new LinkedList<>();
        /**
         * True while this thread's outer pR loop is running.
         */
        boolean posting;
        boolean mainThread;
    }

    private static final class BusThreadFactory implements ThreadFactory {
        private final String name;
        private int count;

        BusThreadFactory(String name) {
            this.name = name;
        }

        /**
         * Synchronized so the counter stays unique when the pool starts threads concurrently.
         */
        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + (++count));
            // Daemon threads do not keep the process alive for pending background or async work.
            thread.setDaemon(true);
            return thread;
        }
    }
}
