// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.EventBus (the implementation behind IEventBus).
package net.minecraftforge.eventbus;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Listeners are kept in registration order; a post calls those of the event's class and its
 * superclasses, superclass listeners first, skipping cancelled events unless a listener asked for them.
 */
public class EventBus implements IEventBus {
    /** name: Class.method of a @SubscribeEvent method, the consumer's class for an added one. */
    private record Listener(Class<?> type, boolean receiveCanceled, String name, Consumer<Event> call) {}

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Class<?>, List<Listener>> byEvent = new ConcurrentHashMap<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Method m : owner.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation. It has "
                        + m.getParameterCount() + " arguments, but event handler methods require a single argument only.");
            }
            Class<?> type = m.getParameterTypes()[0];
            if (!Event.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Method " + m
                        + " has @SubscribeEvent annotation, but takes an argument that is not an Event subtype : " + type);
            }
            m.setAccessible(true);
            Object instance = statics ? null : target;
            add(new Listener(type, m.getAnnotation(SubscribeEvent.class).receiveCanceled(), owner.getSimpleName() + "." + m.getName(),
                    event -> invoke(m, instance, event)));
        }
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Unlike Forge, which reads the event type from the consumer object itself, this stub
        // reads it from the bytecode of the first caller outside this class, so it throws when
        // that caller's line holds no Consumer-making lambda or method reference, or holds several
        // with different event types.
        StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(s -> s.filter(f -> f.getDeclaringClass() != EventBus.class).findFirst()).orElseThrow();
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) listenerType(caller);
        addListener(type, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, false, consumer.getClass().getSimpleName(), event -> consumer.accept((T) event)));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        byEvent.clear();
    }

    @Override
    public boolean post(Event event) {
        return post(event, (name, call) -> call.run());
    }

    /** Posts as {@link #post(Event)} does, but hands each listener's call to around, with the listener's name. */
    public boolean post(Event event, BiConsumer<String, Runnable> around) {
        for (Listener l : byEvent.computeIfAbsent(event.getClass(), this::listenersOf)) {
            if (!event.isCanceled() || l.receiveCanceled()) around.accept(l.name(), () -> l.call().accept(event));
        }
        return event.isCancelable() && event.isCanceled();
    }

    /**
     * Matching listeners are ordered only by how deep their event type sits in the class tree,
     * superclass types first and registration order within one depth; unlike Forge, there is no
     * EventPriority, so a listener cannot ask to run earlier or later.
     */
    private synchronized List<Listener> listenersOf(Class<?> eventClass) {
        List<Listener> out = new ArrayList<>();
        for (Listener l : listeners) if (l.type().isAssignableFrom(eventClass)) out.add(l);
        out.sort(Comparator.comparingInt(l -> depth(l.type())));
        return List.copyOf(out);
    }

    private static int depth(Class<?> c) {
        int d = 0;
        for (; c != null; c = c.getSuperclass()) d++;
        return d;
    }

    /**
     * The event type of a lambda or method reference passed to addListener(Consumer): read from the
     * calling method's bytecode, the Consumer-making invokedynamic on the caller's line.
     */
    private static Class<?> listenerType(StackWalker.StackFrame caller) {
        Class<?> owner = caller.getDeclaringClass();
        List<Type> found = new ArrayList<>();
        try (InputStream in = owner.getClassLoader().getResourceAsStream(owner.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] ex) {
                    if (!method.equals(caller.getMethodName())) return null;
                    return new MethodVisitor(Opcodes.ASM9) {
                        private int line;

                        @Override
                        public void visitLineNumber(int at, Label start) {
                            line = at;
                        }

                        @Override
                        public void visitInvokeDynamicInsn(String n, String d, Handle bsm, Object... args) {
                            if (line == caller.getLineNumber() && d.endsWith(")Ljava/util/function/Consumer;")
                                    && args.length > 2 && args[2] instanceof Type t && !found.contains(t.getArgumentTypes()[0])) {
                                found.add(t.getArgumentTypes()[0]);
                            }
                        }
                    };
                }
            }, 0);
            if (found.size() == 1) return Class.forName(found.get(0).getClassName(), false, owner.getClassLoader());
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            throw new IllegalArgumentException("Cannot read the listener added at " + caller, e);
        }
        throw new IllegalArgumentException("Cannot tell the event type of the listener added at " + caller);
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }
}
