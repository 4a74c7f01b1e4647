/*
 * Keeps a map from integer ids to child entries, each pairing a child component with a handle and
 * a listener made for that id, and passes lifecycle calls on to every child. addChild registers
 * the listener on both of the child's dispatchers, wrapping the primary one with the container's
 * handler, then attaches the child using the container's parent context and state. removeAll
 * undoes that registration and empties the map, while subclasses supply child binding and result
 * mapping.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class ComponentContainer extends Component {
    public Handler handler;
    /**
     * Raw map from child id (Integer) to ChildEntry; addChild keeps each id unique.
     */
    public final HashMap entries = new HashMap();

    @Override
    public final void startAll() {
        // HashMap iteration order is unspecified, so children start in no fixed order.
        for( ChildEntry entry : (Collection<ChildEntry>) entries.values() ) {
            entry.component.start(entry.handle);
        }
    }

    @Override
    public final void stopAll() {
        for( ChildEntry entry : (Collection<ChildEntry>) entries.values() ) {
            entry.component.stop(entry.handle);
        }
    }

    @Override
    public void removeAll() {
        for( ChildEntry entry : (Collection<ChildEntry>) entries.values() ) {
            entry.component.detach(entry.handle);
            entry.component.removeEventListener(entry.listener);
            entry.component.removeSecondaryListener(entry.listener);
        }
        // Clearing only after the loop keeps the map unchanged while its values are iterated.
        entries.clear();
    }

    @Override
    public void releaseAll() {
        for( ChildEntry entry : (Collection<ChildEntry>) entries.values() ) {
            entry.component.releaseAll();
        }
    }

    public final void addChild(Integer id, Component component) {
        // A duplicate id fails here, before any handle or listener is built.
        Preconditions.checkArgument(!entries.containsKey(id));
        ChildHandle childHandle = new ChildHandle(this, id);
        ChildListener childListener = new ChildListener(this, id);
        entries.put(id, new ChildEntry(component, childHandle, childListener));
        // handler, parentContext and parentState must be set before addChild; each getClass call
        // throws NullPointerException on null.
        this.handler.getClass();
        ObserverList observerList = component.eventDispatcher;
        observerList.getClass();
        ObserverAdapter observerAdapter = new ObserverAdapter(this.handler, childListener);
        observerList.listeners.add(observerAdapter);
        this.handler.getClass();
        ObserverList observerList2 = component.secondaryDispatcher;
        observerList2.getClass();
        Observer observer = new Observer(childListener);
        observerList2.listeners.add(observer);
        this.parentContext.getClass();
        this.parentState.getClass();
        component.attach(childHandle, this.parentContext, this.parentState);
        // A container with no active handles keeps its new child stopped
        if( activeHandles.isEmpty() ) {
            component.stop(childHandle);
        }
    }

    public abstract void bindChild(Object obj, Component component, ChildCallback childCallback);

    public void onChildEvent(long j, Object obj) {
    }

    public abstract MappedResult mapResult(Object obj, MappedResult mappedResult);

    public void onChildAttached(Object obj) {
    }
}
